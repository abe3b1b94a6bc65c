/*
 * Binds the user home fragment's layout views to its fields and routes taps on fourteen of those
 * views to its single onViewClicked(View) handler, then undoes both in unbind. The constructor has
 * to run once the fragment's view hierarchy exists, because every lookup is a required one that
 * fails if the id is absent from source. Views that carry a click listener are also kept in this
 * object's own fields, so unbind can detach the listeners later, even for views the fragment never
 * stores. unbind may be called only once; a second call throws.
 */
package com.almefen.dating.page.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AudioBubbleView;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.BreadCrumb;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the fragment it populated plus one reference per clicked view; the fragment's fields and
 * these references are cleared together in unbind.
 */
public class UserHomeFragment_ViewBinding implements Unbinder {
  private UserHomeFragment target;

  /**
   * Each of these View fields exists only so unbind can call setOnClickListener(null) on the same
   * instance the constructor wired; nothing else in the class reads them.
   */
  private View avUserHomeView;

  private View tvUserHomeIdView;

  private View ivUserHomeFollowView;

  private View tvUserHomeFollowView;

  private View ivUserHomeRoomCoverView;

  private View tvUserHomeEditView;

  private View stvUserHomeCallView;

  private View ivUserHomeCallIconView;

  private View stvUserHomeHeartbeatView;

  private View ivUserHomeHeartbeatIconView;

  private View ivUserHomeChatView;

  private View tvUserHomeChatView;

  private View viewUserHomeRoomBgView;

  private View tvUserHomeRoomFollowView;

  /**
   * Runs on the UI thread and fills the target's fields from source in the order listed; if an id
   * is missing or the found view has the wrong type, the lookup throws and the fields after it
   * stay unassigned.
   */
  @UiThread
  public UserHomeFragment_ViewBinding(final UserHomeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and appears in the exception message when the view is
    // missing or cannot be cast to the requested type.
    target.bcUserHome = Utils.findRequiredViewAsType(source, R.id.bc_user_home, "field 'bcUserHome'", BreadCrumb.class);
    // A view that both fills a field and takes a click is found once as a plain View and then
    // cast, so the same instance is stored in the fragment and in avUserHomeView.
    view = Utils.findRequiredView(source, R.id.av_user_home, "field 'avUserHome' and method 'onViewClicked'");
    target.avUserHome = Utils.castView(view, R.id.av_user_home, "field 'avUserHome'", AvatarView.class);
    avUserHomeView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not run the
    // handler twice. Every listener forwards the tapped view, which lets onViewClicked tell the
    // sources apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserHomeNick = Utils.findRequiredViewAsType(source, R.id.tv_user_home_nick, "field 'tvUserHomeNick'", TextView.class);
    target.tvUserHomeAge = Utils.findRequiredViewAsType(source, R.id.tv_user_home_age, "field 'tvUserHomeAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_home_id, "field 'tvUserHomeId' and method 'onViewClicked'");
    target.tvUserHomeId = Utils.castView(view, R.id.tv_user_home_id, "field 'tvUserHomeId'", TextView.class);
    tvUserHomeIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserHomeCity = Utils.findRequiredViewAsType(source, R.id.tv_user_home_city, "field 'tvUserHomeCity'", TextView.class);
    target.tvUserHomeStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_home_status, "field 'tvUserHomeStatus'", TextView.class);
    target.tvUserHomeCharmValue = Utils.findRequiredViewAsType(source, R.id.tv_user_home_charm_value, "field 'tvUserHomeCharmValue'", TextView.class);
    target.tvUserHomeHeroismValue = Utils.findRequiredViewAsType(source, R.id.tv_user_home_heroism_value, "field 'tvUserHomeHeroismValue'", TextView.class);
    target.tvUserHomeFansValue = Utils.findRequiredViewAsType(source, R.id.tv_user_home_fans_value, "field 'tvUserHomeFansValue'", TextView.class);
    target.abvUserHome = Utils.findRequiredViewAsType(source, R.id.abv_user_home, "field 'abvUserHome'", AudioBubbleView.class);
    target.miUserHome = Utils.findRequiredViewAsType(source, R.id.mi_user_home, "field 'miUserHome'", MagicIndicator.class);
    target.vpUserHome = Utils.findRequiredViewAsType(source, R.id.vp_user_home, "field 'vpUserHome'", ViewPager.class);
    // The follow icon and the follow label are separate views with separate listeners, but both go
    // to the same handler.
    view = Utils.findRequiredView(source, R.id.iv_user_home_follow, "field 'ivUserHomeFollow' and method 'onViewClicked'");
    target.ivUserHomeFollow = Utils.castView(view, R.id.iv_user_home_follow, "field 'ivUserHomeFollow'", ImageView.class);
    ivUserHomeFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_home_follow, "field 'tvUserHomeFollow' and method 'onViewClicked'");
    target.tvUserHomeFollow = Utils.castView(view, R.id.tv_user_home_follow, "field 'tvUserHomeFollow'", TextView.class);
    tvUserHomeFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_home_room_cover, "field 'ivUserHomeRoomCover' and method 'onViewClicked'");
    target.ivUserHomeRoomCover = Utils.castView(view, R.id.iv_user_home_room_cover, "field 'ivUserHomeRoomCover'", ImageView.class);
    ivUserHomeRoomCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_home_edit, "field 'tvUserHomeEdit' and method 'onViewClicked'");
    target.tvUserHomeEdit = Utils.castView(view, R.id.tv_user_home_edit, "field 'tvUserHomeEdit'", TextView.class);
    tvUserHomeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two Group fields are ConstraintLayout groups, which let the fragment show or hide all of
    // their referenced views with one visibility change.
    target.groupUserHomeBtns = Utils.findRequiredViewAsType(source, R.id.group_user_home_btns, "field 'groupUserHomeBtns'", Group.class);
    target.groupUserHomeRoom = Utils.findRequiredViewAsType(source, R.id.group_user_home_room, "field 'groupUserHomeRoom'", Group.class);
    target.ivUserHomeNumberIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_home_number_icon, "field 'ivUserHomeNumberIcon'", ImageView.class);
    // From here on the views are only click targets. The fragment gets no field for them, so the
    // description string names just the method, and the only reference lives in this binding.
    view = Utils.findRequiredView(source, R.id.stv_user_home_call, "method 'onViewClicked'");
    stvUserHomeCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_home_call_icon, "method 'onViewClicked'");
    ivUserHomeCallIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_user_home_heartbeat, "method 'onViewClicked'");
    stvUserHomeHeartbeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_home_heartbeat_icon, "method 'onViewClicked'");
    ivUserHomeHeartbeatIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_home_chat, "method 'onViewClicked'");
    ivUserHomeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_home_chat, "method 'onViewClicked'");
    tvUserHomeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_user_home_room_bg, "method 'onViewClicked'");
    viewUserHomeRoomBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_home_room_follow, "method 'onViewClicked'");
    tvUserHomeRoomFollowView = view;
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
    UserHomeFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field resets is what makes the check above trip on a second
    // call.
    this.target = null;

    // Nulling the fragment's view fields stops it from referring to views of a layout that has
    // been torn down. Fragment code that reads these fields after this point must handle null.
    target.bcUserHome = null;
    target.avUserHome = null;
    target.tvUserHomeNick = null;
    target.tvUserHomeAge = null;
    target.tvUserHomeId = null;
    target.tvUserHomeCity = null;
    target.tvUserHomeStatus = null;
    target.tvUserHomeCharmValue = null;
    target.tvUserHomeHeroismValue = null;
    target.tvUserHomeFansValue = null;
    target.abvUserHome = null;
    target.miUserHome = null;
    target.vpUserHome = null;
    target.ivUserHomeFollow = null;
    target.tvUserHomeFollow = null;
    target.ivUserHomeRoomCover = null;
    target.tvUserHomeEdit = null;
    target.groupUserHomeBtns = null;
    target.groupUserHomeRoom = null;
    target.ivUserHomeNumberIcon = null;

    // Each anonymous listener captures the fragment through the final constructor parameter, so
    // detaching them cuts the link from the views back to it before the stored references are
    // dropped.
    avUserHomeView.setOnClickListener(null);
    avUserHomeView = null;
    tvUserHomeIdView.setOnClickListener(null);
    tvUserHomeIdView = null;
    ivUserHomeFollowView.setOnClickListener(null);
    ivUserHomeFollowView = null;
    tvUserHomeFollowView.setOnClickListener(null);
    tvUserHomeFollowView = null;
    ivUserHomeRoomCoverView.setOnClickListener(null);
    ivUserHomeRoomCoverView = null;
    tvUserHomeEditView.setOnClickListener(null);
    tvUserHomeEditView = null;
    stvUserHomeCallView.setOnClickListener(null);
    stvUserHomeCallView = null;
    ivUserHomeCallIconView.setOnClickListener(null);
    ivUserHomeCallIconView = null;
    stvUserHomeHeartbeatView.setOnClickListener(null);
    stvUserHomeHeartbeatView = null;
    ivUserHomeHeartbeatIconView.setOnClickListener(null);
    ivUserHomeHeartbeatIconView = null;
    ivUserHomeChatView.setOnClickListener(null);
    ivUserHomeChatView = null;
    tvUserHomeChatView.setOnClickListener(null);
    tvUserHomeChatView = null;
    viewUserHomeRoomBgView.setOnClickListener(null);
    viewUserHomeRoomBgView = null;
    tvUserHomeRoomFollowView.setOnClickListener(null);
    tvUserHomeRoomFollowView = null;
  }
}
