/*
 * Binds the appeal fragment's title bar, reason box and evidence container to its fields and sends
 * taps on the commit button to its no-argument onViewClicked. unbind may run once: it clears the
 * target first, so a second call throws, and then it nulls the three fields and detaches the
 * commit listener.
 */
package com.almefen.dating.page.skill;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;

public class SkillOrderAppealFragment_ViewBinding implements Unbinder {
  private SkillOrderAppealFragment target;

  /**
   * Kept only so that unbind can remove the commit listener; the fragment has no field for this
   * view.
   */
  private View commitView;

  @UiThread
  public SkillOrderAppealFragment_ViewBinding(final SkillOrderAppealFragment target, View source) {
    this.target = target;

    target.bcOrderAppeal = Utils.findRequiredViewAsType(source, R.id.bc_order_appeal, "field 'bcOrderAppeal'", BreadCrumb.class);
    target.etOrderAppealReason = Utils.findRequiredViewAsType(source, R.id.et_order_appeal_reason, "field 'etOrderAppealReason'", EditText.class);
    target.llOrderAppealEvidence = Utils.findRequiredViewAsType(source, R.id.ll_order_appeal_evidence, "field 'llOrderAppealEvidence'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_order_appeal_commit, "method 'onViewClicked'");
    commitView = view;
    // The debouncing listener drops a tap that arrives while another click is still being handled,
    // which limits duplicate submits from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SkillOrderAppealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcOrderAppeal = null;
    target.etOrderAppealReason = null;
    target.llOrderAppealEvidence = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
