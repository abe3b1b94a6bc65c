/*
 * Connects the room fragment's sixteen fields to views in an inflated layout, and sends clicks on
 * ten of them to the fragment's onViewClicked through debouncing listeners. Each clickable view is
 * also held in a field here so that unbind can detach its listener later. unbind then nulls every
 * fragment field and the target, and may run only once. Nothing here decides what a click does;
 * that is left to the fragment's switch on the view id.
 */
package com.almefen.dating.page.cp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;

public class CpRoomFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind clears it and uses its absence to detect a second call.
   */
  private CpRoomFragment target;

  /**
   * These fields hold the views that received listeners, one for each clickable id, so that unbind
   * can detach them; viewDress is declared after the constructor.
   */
  private View viewAvatarLeft;

  private View viewAvatarRight;

  private View viewNickLeft;

  private View viewNickRight;

  private View viewWish;

  private View viewWishCount;

  private View viewCheck;

  private View viewCheckText;

  private View viewHistory;

  /**
   * Runs on the UI thread. The source must already contain every id below, because each lookup is
   * required and throws when the id is absent.
   */
  @UiThread
  public CpRoomFragment_ViewBinding(final CpRoomFragment target, View source) {
    this.target = target;

    target.ivCpRoomBackground = Utils.findRequiredViewAsType(source, R.id.iv_cp_room_background, "field 'ivCpRoomBackground'", ImageView.class);
    target.bcCpRoom = Utils.findRequiredViewAsType(source, R.id.bc_cp_room, "field 'bcCpRoom'", BreadCrumb.class);
    target.tvCpRoomIntimateValue = Utils.findRequiredViewAsType(source, R.id.tv_cp_room_intimate_value, "field 'tvCpRoomIntimateValue'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast to the field type,
    // stored for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_cp_room_avatar_left, "field 'ivCpRoomAvatarLeft' and method 'onViewClicked'");
    target.ivCpRoomAvatarLeft = Utils.castView(view, R.id.iv_cp_room_avatar_left, "field 'ivCpRoomAvatarLeft'", ImageView.class);
    viewAvatarLeft = view;
    // Every listener forwards the clicked view to the same onViewClicked, which branches on its
    // id; the debouncing base drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cp_room_avatar_right, "field 'ivCpRoomAvatarRight' and method 'onViewClicked'");
    target.ivCpRoomAvatarRight = Utils.castView(view, R.id.iv_cp_room_avatar_right, "field 'ivCpRoomAvatarRight'", ImageView.class);
    viewAvatarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cp_room_nick_left, "field 'tvCpRoomNickLeft' and method 'onViewClicked'");
    target.tvCpRoomNickLeft = Utils.castView(view, R.id.tv_cp_room_nick_left, "field 'tvCpRoomNickLeft'", TextView.class);
    viewNickLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cp_room_nick_right, "field 'tvCpRoomNickRight' and method 'onViewClicked'");
    target.tvCpRoomNickRight = Utils.castView(view, R.id.tv_cp_room_nick_right, "field 'tvCpRoomNickRight'", TextView.class);
    viewNickRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvCpRoomDays is only looked up and has no listener. It is written by showCpRoom and
    // showCheckInResult.
    target.tvCpRoomDays = Utils.findRequiredViewAsType(source, R.id.tv_cp_room_days, "field 'tvCpRoomDays'", TextView.class);
    // The wish icon and the wish count are separate click targets, and the fragment handles both
    // the same way.
    view = Utils.findRequiredView(source, R.id.iv_cp_room_wish, "field 'ivCpRoomWish' and method 'onViewClicked'");
    target.ivCpRoomWish = Utils.castView(view, R.id.iv_cp_room_wish, "field 'ivCpRoomWish'", ImageView.class);
    viewWish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cp_room_wish_count, "field 'tvCpRoomWishCount' and method 'onViewClicked'");
    target.tvCpRoomWishCount = Utils.castView(view, R.id.tv_cp_room_wish_count, "field 'tvCpRoomWishCount'", TextView.class);
    viewWishCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The check-in icon and its label are bound separately, and the fragment's showCheckedState
    // disables clicks only on the icon.
    view = Utils.findRequiredView(source, R.id.iv_cp_room_check, "field 'ivCpRoomCheck' and method 'onViewClicked'");
    target.ivCpRoomCheck = Utils.castView(view, R.id.iv_cp_room_check, "field 'ivCpRoomCheck'", ImageView.class);
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cp_room_check, "field 'tvCpRoomCheck' and method 'onViewClicked'");
    target.tvCpRoomCheck = Utils.castView(view, R.id.tv_cp_room_check, "field 'tvCpRoomCheck'", TextView.class);
    viewCheckText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // History and dress are bound here even though the fragment hides them for non-members, and
    // views set to GONE receive no clicks.
    view = Utils.findRequiredView(source, R.id.iv_cp_room_history, "field 'ivCpRoomHistory' and method 'onViewClicked'");
    target.ivCpRoomHistory = Utils.castView(view, R.id.iv_cp_room_history, "field 'ivCpRoomHistory'", ImageView.class);
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cp_room_dress, "field 'ivCpRoomDress' and method 'onViewClicked'");
    target.ivCpRoomDress = Utils.castView(view, R.id.iv_cp_room_dress, "field 'ivCpRoomDress'", ImageView.class);
    viewDress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvCpRoomWish and the component group are looked up as fields only, with no listener.
    target.tvCpRoomWish = Utils.findRequiredViewAsType(source, R.id.tv_cp_room_wish, "field 'tvCpRoomWish'", TextView.class);
    target.groupCpRoomComponent = Utils.findRequiredViewAsType(source, R.id.group_cp_room_component, "field 'groupCpRoomComponent'", Group.class);
  }

  private View viewDress;

  @Override
  @CallSuper
  public void unbind() {
    CpRoomFragment target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment's checks on tvCpRoomDays and tvCpRoomWishCount
    // see null and skip their view updates.
    target.ivCpRoomBackground = null;
    target.bcCpRoom = null;
    target.tvCpRoomIntimateValue = null;
    target.ivCpRoomAvatarLeft = null;
    target.ivCpRoomAvatarRight = null;
    target.tvCpRoomNickLeft = null;
    target.tvCpRoomNickRight = null;
    target.tvCpRoomDays = null;
    target.ivCpRoomWish = null;
    target.tvCpRoomWishCount = null;
    target.ivCpRoomCheck = null;
    target.tvCpRoomCheck = null;
    target.ivCpRoomHistory = null;
    target.ivCpRoomDress = null;
    target.tvCpRoomWish = null;
    target.groupCpRoomComponent = null;

    // Each stored view has its listener removed before the reference is dropped, so that no
    // listener still holds the fragment.
    viewAvatarLeft.setOnClickListener(null);
    viewAvatarLeft = null;
    viewAvatarRight.setOnClickListener(null);
    viewAvatarRight = null;
    viewNickLeft.setOnClickListener(null);
    viewNickLeft = null;
    viewNickRight.setOnClickListener(null);
    viewNickRight = null;
    viewWish.setOnClickListener(null);
    viewWish = null;
    viewWishCount.setOnClickListener(null);
    viewWishCount = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewCheckText.setOnClickListener(null);
    viewCheckText = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewDress.setOnClickListener(null);
    viewDress = null;
  }
}
