/*
 * Connects a CertifyAvatarViewHolder to the views of its row and sends clicks on the example
 * image, the avatar and the change-avatar button to the holder's onViewClicked. The constructor
 * finds each required view by id and casts it into the holder's field. For the three clickable
 * views it also keeps a private reference, so unbind can detach their listeners after the holder's
 * fields are cleared. unbind runs once per binding: it nulls the holder's view fields, removes the
 * listeners, and throws on any later call.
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

public class CertifyAvatarViewHolder_ViewBinding implements Unbinder {
  private CertifyAvatarViewHolder target;

  /**
   * Holds the same view as the holder's field, so unbind can still reach it to remove the listener
   * after that field has been nulled.
   */
  private View viewAvatarExample;

  private View viewAvatar;

  private View viewChangeAvatarBtn;

  @UiThread
  public CertifyAvatarViewHolder_ViewBinding(final CertifyAvatarViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout has no such id, so a renamed
    // id fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_certifying_avatar_example, "field 'ivCertifyingAvatarExample' and method 'onViewClicked'");
    target.ivCertifyingAvatarExample = Utils.castView(view, R.id.iv_certifying_avatar_example, "field 'ivCertifyingAvatarExample'", ImageView.class);
    viewAvatarExample = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until its posted re-enable runs, and
    // that flag is shared by every such listener, so a quick double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certifying_avatar, "field 'ivCertifyingAvatar' and method 'onViewClicked'");
    target.ivCertifyingAvatar = Utils.castView(view, R.id.iv_certifying_avatar, "field 'ivCertifyingAvatar'", ImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference is kept here.
    target.tvCertifyingNick = Utils.findRequiredViewAsType(source, R.id.tv_certifying_nick, "field 'tvCertifyingNick'", TextView.class);
    target.tvCertifyingAvatarDesc = Utils.findRequiredViewAsType(source, R.id.tv_certifying_avatar_desc, "field 'tvCertifyingAvatarDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_certifying_change_avatar_btn, "field 'tvCertifyingChangeAvatarBtn' and method 'onViewClicked'");
    target.tvCertifyingChangeAvatarBtn = Utils.castView(view, R.id.tv_certifying_change_avatar_btn, "field 'tvCertifyingChangeAvatarBtn'", TextView.class);
    viewChangeAvatarBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCertifyingUploadingPercentAvatar = Utils.findRequiredViewAsType(source, R.id.tv_certifying_uploading_percent_avatar, "field 'tvCertifyingUploadingPercentAvatar'", TextView.class);
    target.pbCertifyingSkillUploadingAvatar = Utils.findRequiredViewAsType(source, R.id.pb_certifying_skill_uploading_avatar, "field 'pbCertifyingSkillUploadingAvatar'", ProgressBar.class);
    target.ivCertifyingUploadingDoneAvatar = Utils.findRequiredViewAsType(source, R.id.iv_certifying_uploading_done_avatar, "field 'ivCertifyingUploadingDoneAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so a repeated unbind
    // finds null and throws instead of clearing twice.
    CertifyAvatarViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivCertifyingAvatarExample = null;
    target.ivCertifyingAvatar = null;
    target.tvCertifyingNick = null;
    target.tvCertifyingAvatarDesc = null;
    target.tvCertifyingChangeAvatarBtn = null;
    target.tvCertifyingUploadingPercentAvatar = null;
    target.pbCertifyingSkillUploadingAvatar = null;
    target.ivCertifyingUploadingDoneAvatar = null;

    // The anonymous listeners capture the holder, so removing them from the views stops the views
    // from keeping the holder reachable.
    viewAvatarExample.setOnClickListener(null);
    viewAvatarExample = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewChangeAvatarBtn.setOnClickListener(null);
    viewChangeAvatarBtn = null;
  }
}
