/*
 * Assigns RoomBgViewHolder's six view fields by id, checking each view's type. unbind nulls them
 * once and throws IllegalStateException on a repeat call. No click listener is set here, so any
 * taps on these views are handled elsewhere.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class RoomBgViewHolder_ViewBinding implements Unbinder {
  private RoomBgViewHolder target;

  /**
   * Runs on the UI thread; a missing id or a view of the wrong type fails immediately.
   */
  @UiThread
  public RoomBgViewHolder_ViewBinding(RoomBgViewHolder target, View source) {
    this.target = target;

    target.ivRoomBgPic = Utils.findRequiredViewAsType(source, R.id.iv_room_bg_pic, "field 'ivRoomBgPic'", ImageView.class);
    target.tvRoomBgReview = Utils.findRequiredViewAsType(source, R.id.tv_room_bg_review, "field 'tvRoomBgReview'", TextView.class);
    target.ivRoomBgBg = Utils.findRequiredViewAsType(source, R.id.iv_room_bg_bg, "field 'ivRoomBgBg'", ImageView.class);
    target.ivRoomBgSelected = Utils.findRequiredViewAsType(source, R.id.iv_room_bg_selected, "field 'ivRoomBgSelected'", ImageView.class);
    target.tvRoomBgCancelOrChange = Utils.findRequiredViewAsType(source, R.id.tv_room_bg_cancel_or_change, "field 'tvRoomBgCancelOrChange'", TextView.class);
    target.tvRoomBgConfirm = Utils.findRequiredViewAsType(source, R.id.tv_room_bg_confirm, "field 'tvRoomBgConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the target reference be cleared first while the fields are still nulled
    // through the copy.
    RoomBgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoomBgPic = null;
    target.tvRoomBgReview = null;
    target.ivRoomBgBg = null;
    target.ivRoomBgSelected = null;
    target.tvRoomBgCancelOrChange = null;
    target.tvRoomBgConfirm = null;
  }
}
