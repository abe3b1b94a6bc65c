/*
 * Looks up the title holder's empty-state image by id when constructed and nulls that field in
 * unbind, which may run only once.
 */
package com.almefen.dating.page.vh.certify;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class SkillCommentTitleViewHolder_ViewBinding implements Unbinder {
  private SkillCommentTitleViewHolder target;

  @UiThread
  public SkillCommentTitleViewHolder_ViewBinding(SkillCommentTitleViewHolder target, View source) {
    this.target = target;

    // Fails at bind time with IllegalStateException if the id is missing or the view found is not
    // an ImageView.
    target.ivItemSkillEmpty = Utils.findRequiredViewAsType(source, R.id.iv_item_skill_empty, "field 'ivItemSkillEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillCommentTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemSkillEmpty = null;
  }
}
