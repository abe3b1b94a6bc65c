/*
 * Connects a CommonGiftDialog to the views inside a given layout root, and later undoes that
 * connection. The constructor looks up each required view by resource id and casts it into the
 * matching dialog field. For clickable views it also installs a debouncing listener that forwards
 * to the dialog's single onViewClicked(View) handler. Those clickable views are kept in this
 * object's own fields, so unbind can detach their listeners after clearing the dialog's fields.
 * The constructor must run before the dialog reads any bound field, and unbind works only once.
 */
package com.almefen.dating.dialog.gift;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommonGiftDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CommonGiftDialog target;

  /**
   * This and each View field below holds a view that got a click listener. They are kept only so
   * unbind can remove that listener, and are separate from the dialog's typed fields.
   */
  private View balanceView;

  private View countView;

  private View sendView;

  private View privateView;

  private View privateCheckView;

  private View rootView;

  private View roomAllView;

  private View roomAllBgView;

  private View roomFollowView;

  private View avatarView;

  private View roomNickView;

  private View activityGroupView;

  private View inchargeView;

  private View groupView;

  private View roomInfoView;

  /**
   * Every lookup here is required. If an id is missing from source, or a view is not of the
   * requested class, ButterKnife's Utils throws and names the quoted field or method in its
   * message. So the layout must contain all of these ids, in the expected types.
   */
  @UiThread
  public CommonGiftDialog_ViewBinding(final CommonGiftDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // raw view is also needed for the listener and for the tracking field.
    view = Utils.findRequiredView(source, R.id.tv_common_gift_balance, "field 'tvCommonGiftBalance' and method 'onViewClicked'");
    target.tvCommonGiftBalance = Utils.castView(view, R.id.tv_common_gift_balance, "field 'tvCommonGiftBalance'", TextView.class);
    balanceView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before its previous click has been
    // released on the main thread, so a fast double tap reaches onViewClicked once. Every listener
    // in this constructor calls the same method, so the dialog must tell the sources apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_gift_count, "field 'tvCommonGiftCount' and method 'onViewClicked'");
    target.tvCommonGiftCount = Utils.castView(view, R.id.tv_common_gift_count, "field 'tvCommonGiftCount'", TextView.class);
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_gift_send, "field 'tvCommonGiftSend' and method 'onViewClicked'");
    target.tvCommonGiftSend = Utils.castView(view, R.id.tv_common_gift_send, "field 'tvCommonGiftSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager and the indicator are only assigned; neither gets a click listener or a tracking
    // field.
    target.vpCommonGift = Utils.findRequiredViewAsType(source, R.id.vp_common_gift, "field 'vpCommonGift'", ViewPager.class);
    target.miCommonGift = Utils.findRequiredViewAsType(source, R.id.mi_common_gift, "field 'miCommonGift'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_common_gift_private, "field 'tvCommonGiftPrivate' and method 'onViewClicked'");
    target.tvCommonGiftPrivate = Utils.castView(view, R.id.tv_common_gift_private, "field 'tvCommonGiftPrivate'", TextView.class);
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_common_gift_private, "field 'cbCommonGiftPrivate' and method 'onViewClicked'");
    target.cbCommonGiftPrivate = Utils.castView(view, R.id.cb_common_gift_private, "field 'cbCommonGiftPrivate'", CheckBox.class);
    privateCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root layout is clickable too, so taps on its empty area also reach onViewClicked, with
    // this view as the argument.
    view = Utils.findRequiredView(source, R.id.cl_room_gift_root, "field 'clRoomGiftRoot' and method 'onViewClicked'");
    target.clRoomGiftRoot = Utils.castView(view, R.id.cl_room_gift_root, "field 'clRoomGiftRoot'", ConstraintLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so a view of any type at this id is accepted.
    target.dividerCommonGift = Utils.findRequiredView(source, R.id.divider_common_gift, "field 'dividerCommonGift'");
    view = Utils.findRequiredView(source, R.id.tv_common_gift_room_all, "field 'tvCommonGiftRoomAll' and method 'onViewClicked'");
    target.tvCommonGiftRoomAll = Utils.castView(view, R.id.tv_common_gift_room_all, "field 'tvCommonGiftRoomAll'", TextView.class);
    roomAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common_gift_room_all_bg, "field 'ivCommonGiftRoomAllBg' and method 'onViewClicked'");
    target.ivCommonGiftRoomAllBg = Utils.castView(view, R.id.iv_common_gift_room_all_bg, "field 'ivCommonGiftRoomAllBg'", ImageView.class);
    roomAllBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The seat list and its Group are typed lookups only, with no listener.
    target.rvCommonGiftRoomSeats = Utils.findRequiredViewAsType(source, R.id.rv_common_gift_room_seats, "field 'rvCommonGiftRoomSeats'", RecyclerView.class);
    target.groupCommonGiftRoomSeats = Utils.findRequiredViewAsType(source, R.id.group_common_gift_room_seats, "field 'groupCommonGiftRoomSeats'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_common_gift_room_follow, "field 'tvCommonGiftRoomFollow' and method 'onViewClicked'");
    target.tvCommonGiftRoomFollow = Utils.castView(view, R.id.tv_common_gift_room_follow, "field 'tvCommonGiftRoomFollow'", TextView.class);
    roomFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_common_gift_room, "field 'avCommonGiftRoom' and method 'onViewClicked'");
    target.avCommonGiftRoom = Utils.castView(view, R.id.av_common_gift_room, "field 'avCommonGiftRoom'", AvatarView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_gift_room_nick, "field 'tvCommonGiftRoomNick' and method 'onViewClicked'");
    target.tvCommonGiftRoomNick = Utils.castView(view, R.id.tv_common_gift_room_nick, "field 'tvCommonGiftRoomNick'", TextView.class);
    roomNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.groupCommonGiftRoomSomeone = Utils.findRequiredViewAsType(source, R.id.group_common_gift_room_someone, "field 'groupCommonGiftRoomSomeone'", Group.class);
    target.tvCommonGiftActivityDesc = Utils.findRequiredViewAsType(source, R.id.tv_common_gift_activity_desc, "field 'tvCommonGiftActivityDesc'", TextView.class);
    // The field name and the id name differ here, so renaming either must keep this pairing.
    target.tvCommonGiftActivityBtn = Utils.findRequiredViewAsType(source, R.id.tv_common_gift_activity_check, "field 'tvCommonGiftActivityBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_common_gift_activity_group, "field 'clCommonGiftActivityGroup' and method 'onViewClicked'");
    target.clCommonGiftActivityGroup = Utils.castView(view, R.id.cl_common_gift_activity_group, "field 'clCommonGiftActivityGroup'", ConstraintLayout.class);
    activityGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the next two are needed only for clicks. They get no dialog field, and their
    // descriptions name just the method.
    view = Utils.findRequiredView(source, R.id.tv_common_gift_incharge, "method 'onViewClicked'");
    inchargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_common_gift_group, "method 'onViewClicked'");
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_gift_room_info, "method 'onViewClicked'");
    roomInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor. target is read and nulled first, so a second call throws
   * IllegalStateException before anything else is touched. Subclasses that override this must call
   * super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommonGiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields lets the view hierarchy be freed while the dialog object
    // lives on. Any dialog code that reads these fields afterwards gets null.
    target.tvCommonGiftBalance = null;
    target.tvCommonGiftCount = null;
    target.tvCommonGiftSend = null;
    target.vpCommonGift = null;
    target.miCommonGift = null;
    target.tvCommonGiftPrivate = null;
    target.cbCommonGiftPrivate = null;
    target.clRoomGiftRoot = null;
    target.dividerCommonGift = null;
    target.tvCommonGiftRoomAll = null;
    target.ivCommonGiftRoomAllBg = null;
    target.rvCommonGiftRoomSeats = null;
    target.groupCommonGiftRoomSeats = null;
    target.tvCommonGiftRoomFollow = null;
    target.avCommonGiftRoom = null;
    target.tvCommonGiftRoomNick = null;
    target.groupCommonGiftRoomSomeone = null;
    target.tvCommonGiftActivityDesc = null;
    target.tvCommonGiftActivityBtn = null;
    target.clCommonGiftActivityGroup = null;

    // Removing the listeners matters because each anonymous listener captures the dialog as
    // target. Leaving them attached would keep the dialog reachable from views that outlive the
    // binding.
    balanceView.setOnClickListener(null);
    balanceView = null;
    countView.setOnClickListener(null);
    countView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    privateCheckView.setOnClickListener(null);
    privateCheckView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    roomAllView.setOnClickListener(null);
    roomAllView = null;
    roomAllBgView.setOnClickListener(null);
    roomAllBgView = null;
    roomFollowView.setOnClickListener(null);
    roomFollowView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    roomNickView.setOnClickListener(null);
    roomNickView = null;
    activityGroupView.setOnClickListener(null);
    activityGroupView = null;
    inchargeView.setOnClickListener(null);
    inchargeView = null;
    groupView.setOnClickListener(null);
    groupView = null;
    roomInfoView.setOnClickListener(null);
    roomInfoView = null;
  }
}
