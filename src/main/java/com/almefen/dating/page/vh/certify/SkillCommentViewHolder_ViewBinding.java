/*
 * Binds the ten views of a skill review item into the holder's fields by id: avatar, nick, time,
 * the five star images, the text and the tag flow layout. No listeners are attached, so unbind
 * only nulls the fields and marks the instance as used.
 */
package com.almefen.dating.page.vh.certify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SkillCommentViewHolder_ViewBinding implements Unbinder {
  private SkillCommentViewHolder target;

  /**
   * Each lookup throws IllegalStateException naming the field if the id is missing or the view has
   * another type. The item layout must therefore contain all ten ids with matching view types.
   */
  @UiThread
  public SkillCommentViewHolder_ViewBinding(SkillCommentViewHolder target, View source) {
    this.target = target;

    target.ivItemSkillCommentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_skill_comment_avatar, "field 'ivItemSkillCommentAvatar'", ImageView.class);
    target.tvItemSkillCommentNick = Utils.findRequiredViewAsType(source, R.id.tv_item_skill_comment_nick, "field 'tvItemSkillCommentNick'", TextView.class);
    target.tvItemSkillTime = Utils.findRequiredViewAsType(source, R.id.tv_item_skill_time, "field 'tvItemSkillTime'", TextView.class);
    // The star images are bound one by one as score1 to score5, and updateStars in the holder sets
    // all five on every call.
    target.ivItemSkillCommentScore1 = Utils.findRequiredViewAsType(source, R.id.iv_item_skill_comment_score1, "field 'ivItemSkillCommentScore1'", ImageView.class);
    target.ivItemSkillCommentScore2 = Utils.findRequiredViewAsType(source, R.id.iv_item_skill_comment_score2, "field 'ivItemSkillCommentScore2'", ImageView.class);
    target.ivItemSkillCommentScore3 = Utils.findRequiredViewAsType(source, R.id.iv_item_skill_comment_score3, "field 'ivItemSkillCommentScore3'", ImageView.class);
    target.ivItemSkillCommentScore4 = Utils.findRequiredViewAsType(source, R.id.iv_item_skill_comment_score4, "field 'ivItemSkillCommentScore4'", ImageView.class);
    target.ivItemSkillCommentScore5 = Utils.findRequiredViewAsType(source, R.id.iv_item_skill_comment_score5, "field 'ivItemSkillCommentScore5'", ImageView.class);
    target.tvItemSkillCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_item_skill_comment_content, "field 'tvItemSkillCommentContent'", TextView.class);
    target.tflItemSkillCommentTags = Utils.findRequiredViewAsType(source, R.id.tfl_item_skill_comment_tags, "field 'tflItemSkillCommentTags'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied locally and nulled first, so a repeated unbind finds null and throws.
    SkillCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder referring to this item's views after unbind.
    target.ivItemSkillCommentAvatar = null;
    target.tvItemSkillCommentNick = null;
    target.tvItemSkillTime = null;
    target.ivItemSkillCommentScore1 = null;
    target.ivItemSkillCommentScore2 = null;
    target.ivItemSkillCommentScore3 = null;
    target.ivItemSkillCommentScore4 = null;
    target.ivItemSkillCommentScore5 = null;
    target.tvItemSkillCommentContent = null;
    target.tflItemSkillCommentTags = null;
  }
}
