/*
 * Connects UserCardDialog's annotated fields and click method to the views of its layout, under
 * ButterKnife's Unbinder contract. The constructor looks up each required view in the source tree,
 * casts it and assigns it to the dialog's field. For views with click handling it also attaches a
 * DebouncingOnClickListener that forwards to onViewClicked, and keeps the view in a private field.
 * unbind reverses all of this, clearing the dialog's fields, removing the listeners and dropping
 * its own references, and it can succeed only once per binding.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

public class UserCardDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a second unbind is
   * detected.
   */
  private UserCardDialog target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; for report, message and
   * gift, which have no dialog field, this is the only reference.
   */
  private View avatarView;

  private View followView;

  private View rootView;

  private View managerView;

  private View muteView;

  private View seatUpOrDownView;

  private View lockView;

  private View kickOutView;

  private View reportView;

  private View messageView;

  private View giftView;

  @UiThread
  public UserCardDialog_ViewBinding(UserCardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source layout; the description names
    // the field and method that need the view, for use in that error.
    view = Utils.findRequiredView(source, R.id.av_user_card_avatar, "field 'avUserCardAvatar' and method 'onViewClicked'");
    // castView checks that the view is an AvatarView and reports a mismatch using the field name.
    target.avUserCardAvatar = Utils.castView(view, R.id.av_user_card_avatar, "field 'avUserCardAvatar'", AvatarView.class);
    avatarView = view;
    // The debouncing listener drops taps that come before it has re-enabled itself after the last
    // one, so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_card_follow, "field 'tvUserCardFollow' and method 'onViewClicked'");
    target.tvUserCardFollow = Utils.castView(view, R.id.tv_user_card_follow, "field 'tvUserCardFollow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step and are not kept here, since
    // unbind only needs to null the dialog's fields for them.
    target.tvUserCardNick = Utils.findRequiredViewAsType(source, R.id.tv_user_card_nick, "field 'tvUserCardNick'", TextView.class);
    target.tvUserCardAge = Utils.findRequiredViewAsType(source, R.id.tv_user_card_age, "field 'tvUserCardAge'", TextView.class);
    target.ivUserCardLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_card_level, "field 'ivUserCardLevel'", ImageView.class);
    target.tvUserCardIdAndFollow = Utils.findRequiredViewAsType(source, R.id.tv_user_card_id_and_follow, "field 'tvUserCardIdAndFollow'", TextView.class);
    target.ivUserCardMask = Utils.findRequiredViewAsType(source, R.id.iv_user_card_mask, "field 'ivUserCardMask'", ImageView.class);
    target.pbUserCardLoading = Utils.findRequiredViewAsType(source, R.id.pb_user_card_loading, "field 'pbUserCardLoading'", ProgressBar.class);
    target.tvUserCardMotto = Utils.findRequiredViewAsType(source, R.id.tv_user_card_motto, "field 'tvUserCardMotto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_user_card_root, "field 'clUserCardRoot' and method 'onViewClicked'");
    target.clUserCardRoot = Utils.castView(view, R.id.cl_user_card_root, "field 'clUserCardRoot'", ConstraintLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_card_manager, "field 'tvUserCardManager' and method 'onViewClicked'");
    target.tvUserCardManager = Utils.castView(view, R.id.tv_user_card_manager, "field 'tvUserCardManager'", TextView.class);
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_card_seat_up_or_down, "field 'tvUserCardSeatUpOrDown' and method 'onViewClicked'");
    target.tvUserCardSeatUpOrDown = Utils.castView(view, R.id.tv_user_card_seat_up_or_down, "field 'tvUserCardSeatUpOrDown'", TextView.class);
    seatUpOrDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_card_mute, "field 'tvUserCardMute' and method 'onViewClicked'");
    target.tvUserCardMute = Utils.castView(view, R.id.tv_user_card_mute, "field 'tvUserCardMute'", TextView.class);
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_card_lock, "field 'tvUserCardLock' and method 'onViewClicked'");
    target.tvUserCardLock = Utils.castView(view, R.id.tv_user_card_lock, "field 'tvUserCardLock'", TextView.class);
    lockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_card_kick_out, "field 'tvUserCardKickOut' and method 'onViewClicked'");
    target.tvUserCardKickOut = Utils.castView(view, R.id.tv_user_card_kick_out, "field 'tvUserCardKickOut'", TextView.class);
    kickOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Report, message and gift have only a click binding, so nothing is assigned on the dialog for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_user_card_report, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_card_message, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_card_gift, "method 'onViewClicked'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCardDialog target = this.target;
    // A second call finds target already null and throws, because the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so this binding no longer holds the dialog.
    this.target = null;

    // After this the dialog holds no view references, so any later dialog code that touches these
    // fields will find null.
    target.avUserCardAvatar = null;
    target.tvUserCardFollow = null;
    target.tvUserCardNick = null;
    target.tvUserCardAge = null;
    target.ivUserCardLevel = null;
    target.tvUserCardIdAndFollow = null;
    target.ivUserCardMask = null;
    target.pbUserCardLoading = null;
    target.tvUserCardMotto = null;
    target.clUserCardRoot = null;
    target.tvUserCardManager = null;
    target.tvUserCardSeatUpOrDown = null;
    target.tvUserCardMute = null;
    target.tvUserCardLock = null;
    target.tvUserCardKickOut = null;

    // Each listener is removed so the view no longer holds an object that calls back into the
    // dialog.
    avatarView.setOnClickListener(null);
    avatarView = null;
    followView.setOnClickListener(null);
    followView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    managerView.setOnClickListener(null);
    managerView = null;
    seatUpOrDownView.setOnClickListener(null);
    seatUpOrDownView = null;
    muteView.setOnClickListener(null);
    muteView = null;
    lockView.setOnClickListener(null);
    lockView = null;
    kickOutView.setOnClickListener(null);
    kickOutView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
