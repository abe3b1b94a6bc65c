/*
 * Connects a SkillViewHolder to its inflated row. The constructor looks up each required view by
 * id and stores it in the holder's field. It also attaches debounced click listeners to the cover,
 * order and root views, and all three call the holder's onViewClicked. unbind reverses this once
 * by clearing the fields and listeners, and a second call throws.
 */
package com.almefen.dating.page.vh.certify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class SkillViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SkillViewHolder target;

  private View skillCoverView;

  private View skillOrderView;

  /**
   * The root view has no field on the holder, so this reference is the only way unbind can reach
   * it to remove its listener.
   */
  private View skillRootView;

  @UiThread
  public SkillViewHolder_ViewBinding(final SkillViewHolder target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used because the same view object serves both as the field and as the
    // click target. A missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.iv_skill_cover, "field 'ivSkillCover' and method 'onViewClicked'");
    target.ivSkillCover = Utils.castView(view, R.id.iv_skill_cover, "field 'ivSkillCover'", ImageView.class);
    skillCoverView = view;
    // The anonymous listener captures target, so the view keeps the holder reachable until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvSkillName = Utils.findRequiredViewAsType(source, R.id.tv_skill_name, "field 'tvSkillName'", TextView.class);
    target.tvSkillLevel = Utils.findRequiredViewAsType(source, R.id.tv_skill_level, "field 'tvSkillLevel'", TextView.class);
    target.tvSkillPrice = Utils.findRequiredViewAsType(source, R.id.tv_skill_price, "field 'tvSkillPrice'", TextView.class);
    target.tvSkillTags = Utils.findRequiredViewAsType(source, R.id.tv_skill_tags, "field 'tvSkillTags'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skill_order, "field 'tvSkillOrder' and method 'onViewClicked'");
    target.tvSkillOrder = Utils.castView(view, R.id.tv_skill_order, "field 'tvSkillOrder'", TextView.class);
    skillOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvSkillOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_skill_order_count, "field 'tvSkillOrderCount'", TextView.class);
    target.tvSkillScore = Utils.findRequiredViewAsType(source, R.id.tv_skill_score, "field 'tvSkillScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_skill_root, "method 'onViewClicked'");
    skillRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSkillCover = null;
    target.tvSkillName = null;
    target.tvSkillLevel = null;
    target.tvSkillPrice = null;
    target.tvSkillTags = null;
    target.tvSkillOrder = null;
    target.tvSkillOrderCount = null;
    target.tvSkillScore = null;

    // These three views are non-null here because the constructor either assigned all of them or
    // threw.
    skillCoverView.setOnClickListener(null);
    skillCoverView = null;
    skillOrderView.setOnClickListener(null);
    skillOrderView = null;
    skillRootView.setOnClickListener(null);
    skillRootView = null;
  }
}
