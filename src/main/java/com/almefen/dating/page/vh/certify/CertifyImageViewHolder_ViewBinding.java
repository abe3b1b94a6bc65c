/*
 * Connects a CertifyImageViewHolder to the views of its row and sends clicks on the example image,
 * the user image slot and the upload button to the holder's onViewClicked. The constructor finds
 * each required view by id and casts it into the holder's field. For the three clickable views it
 * also keeps a private reference, so unbind can remove their listeners. unbind runs once per
 * binding: it nulls the seven view fields, detaches the listeners, and throws on any later call.
 */
package com.almefen.dating.page.vh.certify;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class CertifyImageViewHolder_ViewBinding implements Unbinder {
  private CertifyImageViewHolder target;

  /**
   * Holds the same view as the holder's field, so the listener can still be removed after unbind
   * nulls that field.
   */
  private View viewSkillExample;

  private View viewSkill;

  private View viewUpload;

  @UiThread
  public CertifyImageViewHolder_ViewBinding(final CertifyImageViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, and castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_certifying_skill_example, "field 'ivCertifyingSkillExample' and method 'onViewClicked'");
    target.ivCertifyingSkillExample = Utils.castView(view, R.id.iv_certifying_skill_example, "field 'ivCertifyingSkillExample'", ImageView.class);
    viewSkillExample = view;
    // Clicks pass through ButterKnife's debouncer, whose enabled flag is shared by all such
    // listeners, so a fast double tap on the upload controls requests one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certifying_skill, "field 'ivCertifyingSkill' and method 'onViewClicked'");
    target.ivCertifyingSkill = Utils.castView(view, R.id.iv_certifying_skill, "field 'ivCertifyingSkill'", ImageView.class);
    viewSkill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference to them is
    // kept here.
    target.tvCertifyingSkillDesc = Utils.findRequiredViewAsType(source, R.id.tv_certifying_skill_desc, "field 'tvCertifyingSkillDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_certifying_upload, "field 'tvCertifyingUpload' and method 'onViewClicked'");
    target.tvCertifyingUpload = Utils.castView(view, R.id.tv_certifying_upload, "field 'tvCertifyingUpload'", TextView.class);
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCertifyingUploadingPercent = Utils.findRequiredViewAsType(source, R.id.tv_certifying_uploading_percent, "field 'tvCertifyingUploadingPercent'", TextView.class);
    target.pbCertifyingSkillUploading = Utils.findRequiredViewAsType(source, R.id.pb_certifying_skill_uploading, "field 'pbCertifyingSkillUploading'", ProgressBar.class);
    target.ivCertifyingUploadingDone = Utils.findRequiredViewAsType(source, R.id.iv_certifying_uploading_done, "field 'ivCertifyingUploadingDone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so a second unbind
    // throws instead of running twice.
    CertifyImageViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivCertifyingSkillExample = null;
    target.ivCertifyingSkill = null;
    target.tvCertifyingSkillDesc = null;
    target.tvCertifyingUpload = null;
    target.tvCertifyingUploadingPercent = null;
    target.pbCertifyingSkillUploading = null;
    target.ivCertifyingUploadingDone = null;

    // The anonymous listeners capture the holder, so detaching them keeps the views from holding
    // the holder after unbind.
    viewSkillExample.setOnClickListener(null);
    viewSkillExample = null;
    viewSkill.setOnClickListener(null);
    viewSkill = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
  }
}
