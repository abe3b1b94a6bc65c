/*
 * Connects GuardianUserViewHolder to its inflated layout. The constructor looks up each required
 * view by id, casts it into the holder's field, and routes clicks on the avatar and the button to
 * the holder's onViewClicked. unbind reverses this by clearing the fields and detaching both
 * listeners, and it may run only once.
 */
package com.almefen.dating.page.vh.guardian;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

public class GuardianUserViewHolder_ViewBinding implements Unbinder {
  private GuardianUserViewHolder target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the holder's
   * fields are nulled.
   */
  private View avGuardianView;

  private View tvGuardianBtnView;

  @UiThread
  public GuardianUserViewHolder_ViewBinding(final GuardianUserViewHolder target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView and castView throw if the id is missing from the layout or
    // the view has another type, so a layout change fails at bind time, not later.
    target.ivGuardianBg = Utils.findRequiredViewAsType(source, R.id.iv_guardian_bg, "field 'ivGuardianBg'", ImageView.class);
    target.viewGuardianAvatarBg = Utils.findRequiredView(source, R.id.view_guardian_avatar_bg, "field 'viewGuardianAvatarBg'");
    view = Utils.findRequiredView(source, R.id.av_guardian, "field 'avGuardian' and method 'onViewClicked'");
    target.avGuardian = Utils.castView(view, R.id.av_guardian, "field 'avGuardian'", AvatarView.class);
    avGuardianView = view;
    // The debouncing listener drops repeated taps that arrive before it re-enables itself, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGuardianNick = Utils.findRequiredViewAsType(source, R.id.tv_guardian_nick, "field 'tvGuardianNick'", TextView.class);
    target.ivGuardianLevel = Utils.findRequiredViewAsType(source, R.id.iv_guardian_level, "field 'ivGuardianLevel'", ImageView.class);
    target.ivGuardianIcon = Utils.findRequiredViewAsType(source, R.id.iv_guardian_icon, "field 'ivGuardianIcon'", ImageView.class);
    target.tvGuardianValue = Utils.findRequiredViewAsType(source, R.id.tv_guardian_value, "field 'tvGuardianValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guardian_btn, "field 'tvGuardianBtn' and method 'onViewClicked'");
    target.tvGuardianBtn = Utils.castView(view, R.id.tv_guardian_btn, "field 'tvGuardianBtn'", TextView.class);
    tvGuardianBtnView = view;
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
    GuardianUserViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing; target is cleared first so the
    // check holds afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuardianBg = null;
    target.viewGuardianAvatarBg = null;
    target.avGuardian = null;
    target.tvGuardianNick = null;
    target.ivGuardianLevel = null;
    target.ivGuardianIcon = null;
    target.tvGuardianValue = null;
    target.tvGuardianBtn = null;

    // Detaching the listeners drops their references to the holder, which the anonymous classes
    // capture.
    avGuardianView.setOnClickListener(null);
    avGuardianView = null;
    tvGuardianBtnView.setOnClickListener(null);
    tvGuardianBtnView = null;
  }
}
