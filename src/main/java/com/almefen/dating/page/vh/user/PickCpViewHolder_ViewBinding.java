/*
 * Binds the nine views of a pick-CP row to their PickCpViewHolder fields, and connects the pick
 * button and the row root to one click handler. unbind reverses the binding. The views are kept in
 * pickView and rootView so their listeners can be removed later.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

/**
 * Binds the views of one pick-CP row; the pick button and the row both go to onViewClicked.
 */
public class PickCpViewHolder_ViewBinding implements Unbinder {
  private PickCpViewHolder target;

  private View pickView;

  private View rootView;

  @UiThread
  public PickCpViewHolder_ViewBinding(final PickCpViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.ivPickCpMedal = Utils.findRequiredViewAsType(source, R.id.iv_pick_cp_medal, "field 'ivPickCpMedal'", ImageView.class);
    target.tvPickCpNumber = Utils.findRequiredViewAsType(source, R.id.tv_pick_cp_number, "field 'tvPickCpNumber'", TextView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.av_pick_cp_avatar, "field 'avatarView'", AvatarView.class);
    target.ivPickCpGuardian = Utils.findRequiredViewAsType(source, R.id.iv_pick_cp_guardian, "field 'ivPickCpGuardian'", ImageView.class);
    target.tvPickCpNick = Utils.findRequiredViewAsType(source, R.id.tv_pick_cp_nick, "field 'tvPickCpNick'", TextView.class);
    target.tvPickCpAge = Utils.findRequiredViewAsType(source, R.id.tv_pick_cp_age, "field 'tvPickCpAge'", TextView.class);
    target.tvPickCpValue = Utils.findRequiredViewAsType(source, R.id.tv_pick_cp_value, "field 'tvPickCpValue'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_pick_cp_pick, "field 'tvPickCpPick' and method 'onViewClicked'");
    target.tvPickCpPick = Utils.castView(view, R.id.tv_pick_cp_pick, "field 'tvPickCpPick'", TextView.class);
    pickView = view;
    // DebouncingOnClickListener ignores a repeat click that comes right after another, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so onViewClicked tells the button from the row by
        // that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_pick_cp_root, "field 'clPickCpRoot' and method 'onViewClicked'");
    target.clPickCpRoot = Utils.castView(view, R.id.cl_pick_cp_root, "field 'clPickCpRoot'", ConstraintLayout.class);
    // Kept so unbind can clear this listener after the target's fields are nulled.
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickCpViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPickCpMedal = null;
    target.tvPickCpNumber = null;
    target.avatarView = null;
    target.ivPickCpGuardian = null;
    target.tvPickCpNick = null;
    target.tvPickCpAge = null;
    target.tvPickCpValue = null;
    target.tvPickCpPick = null;
    target.clPickCpRoot = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the holder.
    pickView.setOnClickListener(null);
    pickView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
