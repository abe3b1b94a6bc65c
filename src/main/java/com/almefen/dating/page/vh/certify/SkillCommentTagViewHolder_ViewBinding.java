/*
 * Binds the tag holder's one field, the flow layout, from the item view by id, and clears it again
 * in unbind.
 */
package com.almefen.dating.page.vh.certify;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SkillCommentTagViewHolder_ViewBinding implements Unbinder {
  private SkillCommentTagViewHolder target;

  @UiThread
  public SkillCommentTagViewHolder_ViewBinding(SkillCommentTagViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or if the view found is not a
    // TagFlowLayout.
    target.tflSkillDetailTag = Utils.findRequiredViewAsType(source, R.id.tfl_skill_detail_tag, "field 'tflSkillDetailTag'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillCommentTagViewHolder target = this.target;
    // A second unbind on the same instance throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tflSkillDetailTag = null;
  }
}
