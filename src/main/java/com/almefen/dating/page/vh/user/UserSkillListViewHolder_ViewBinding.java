/*
 * Connects UserSkillListViewHolder to its row layout: the constructor looks up each view by id,
 * stores it in the holder's fields and attaches click handlers that call onViewClicked, and unbind
 * undoes all of it. Views that get a click handler are also held here, because unbind needs them
 * to detach the handlers after the holder's fields are cleared. The constructor must run on the UI
 * thread before any setViewData or click, and unbind may run only once.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserSkillListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private UserSkillListViewHolder target;

  private View viewUserSkillAvatar;

  private View viewUserSkillBtn;

  private View viewUserSkillRoot;

  @UiThread
  public UserSkillListViewHolder_ViewBinding(final UserSkillListViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, quoting the description in its
    // message, so a layout missing one of these views fails here rather than later in setViewData.
    view = Utils.findRequiredView(source, R.id.iv_user_skill_avatar, "field \'ivUserSkillAvatar\' and method \'onViewClicked\'");
    target.ivUserSkillAvatar = Utils.castView(view, R.id.iv_user_skill_avatar, "field \'ivUserSkillAvatar\'", ImageView.class);
    viewUserSkillAvatar = view;
    // The debouncing listener filters out rapid repeat clicks and passes the view on, so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });;;
    target.tvUserSkillName = Utils.findRequiredViewAsType(source, R.id.tv_user_skill_name, "field \'tvUserSkillName\'", TextView.class);
    target.tvUserSkillLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_skill_level, "field \'tvUserSkillLevel\'", TextView.class);
    target.tvUserSkillScore = Utils.findRequiredViewAsType(source, R.id.tv_user_skill_score, "field \'tvUserSkillScore\'", TextView.class);
    target.tvUserSkillCount = Utils.findRequiredViewAsType(source, R.id.tv_user_skill_count, "field \'tvUserSkillCount\'", TextView.class);
    target.tflUserSkill = Utils.findRequiredViewAsType(source, R.id.tfl_user_skill, "field \'tflUserSkill\'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user_skill_btn, "field \'tvUserSkillBtn\' and method \'onViewClicked\'");
    target.tvUserSkillBtn = Utils.castView(view, R.id.tv_user_skill_btn, "field \'tvUserSkillBtn\'", TextView.class);
    viewUserSkillBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });;;
    target.tvUserSkillSku = Utils.findRequiredViewAsType(source, R.id.tv_user_skill_sku, "field \'tvUserSkillSku\'", TextView.class);
    target.tvUserSkillPrice = Utils.findRequiredViewAsType(source, R.id.tv_user_skill_price, "field \'tvUserSkillPrice\'", TextView.class);
    // The root has no field in the holder; it is kept only here so unbind can remove its handler.
    view = Utils.findRequiredView(source, R.id.cl_user_skill_root, "method \'onViewClicked\'");
    viewUserSkillRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });;;
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSkillListViewHolder target = this.target;
    // target is nulled before the fields are cleared, so any later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserSkillAvatar = null;
    target.tvUserSkillName = null;
    target.tvUserSkillLevel = null;
    target.tvUserSkillScore = null;
    target.tvUserSkillCount = null;
    target.tflUserSkill = null;
    target.tvUserSkillBtn = null;
    target.tvUserSkillSku = null;
    target.tvUserSkillPrice = null;

    // Detaching the handlers stops a later tap from reaching a holder whose view fields are now
    // null.
    viewUserSkillAvatar.setOnClickListener(null);
    viewUserSkillAvatar = null;
    viewUserSkillBtn.setOnClickListener(null);
    viewUserSkillBtn = null;
    viewUserSkillRoot.setOnClickListener(null);
    viewUserSkillRoot = null;
  }
}
