/*
 * Connects RoomBgDialog to its layout. The constructor looks up seven views by id and casts them
 * into the dialog's fields. It also attaches debounced click listeners to the confirm button, the
 * cancel-or-change button and the root, all routed to onViewClicked. The three clickable views are
 * kept here as well so unbind can detach them; unbind clears fields and listeners and may run only
 * once.
 */
package com.almefen.dating.dialog.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class RoomBgDialog_ViewBinding implements Unbinder {
  private RoomBgDialog target;

  /**
   * Clickable views are held here separately because the root has no field on the dialog, yet its
   * listener must still be removed.
   */
  private View viewTvRoomBgConfirm;

  private View viewTvRoomBgCancelOrChange;

  private View viewClRoomBgRoot;

  @UiThread
  public RoomBgDialog_ViewBinding(RoomBgDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the id is absent or the view has a different
    // type.
    target.rvRoomBg = Utils.findRequiredViewAsType(source,R.id.rv_room_bg, "field 'rvRoomBg'", RecyclerView.class);
    target.ivRoomBgPic = Utils.findRequiredViewAsType(source,R.id.iv_room_bg_pic, "field 'ivRoomBgPic'", ImageView.class);
    target.tvRoomBgReview = Utils.findRequiredViewAsType(source,R.id.tv_room_bg_review, "field 'tvRoomBgReview'", TextView.class);
    target.ivRoomBgBg = Utils.findRequiredViewAsType(source,R.id.iv_room_bg_bg, "field 'ivRoomBgBg'", ImageView.class);
    target.ivRoomBgSelected = Utils.findRequiredViewAsType(source,R.id.iv_room_bg_selected, "field 'ivRoomBgSelected'", ImageView.class);
    // Confirm and cancel-or-change are both stored on the dialog and made clickable. One
    // findRequiredView call serves both, and castView then types it for the field.
    view = Utils.findRequiredView(source,R.id.tv_room_bg_confirm, "field 'tvRoomBgConfirm' and method 'onViewClicked'");
    target.tvRoomBgConfirm = Utils.castView(view,R.id.tv_room_bg_confirm, "field 'tvRoomBgConfirm'", TextView.class);
    viewTvRoomBgConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source,R.id.tv_room_bg_cancel_or_change, "field 'tvRoomBgCancelOrChange' and method 'onViewClicked'");
    target.tvRoomBgCancelOrChange = Utils.castView(view,R.id.tv_room_bg_cancel_or_change, "field 'tvRoomBgCancelOrChange'", TextView.class);
    viewTvRoomBgCancelOrChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root is only made clickable and never stored on the dialog, so no cast is needed.
    view = Utils.findRequiredView(source,R.id.cl_room_bg_root, "method 'onViewClicked'");
    viewClRoomBgRoot = view;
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
    RoomBgDialog target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the dialog keeps no references to views after unbinding.
    target.rvRoomBg = null;
    target.ivRoomBgPic = null;
    target.tvRoomBgReview = null;
    target.ivRoomBgBg = null;
    target.ivRoomBgSelected = null;
    target.tvRoomBgConfirm = null;
    target.tvRoomBgCancelOrChange = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the dialog.
    viewTvRoomBgConfirm.setOnClickListener(null);
    viewTvRoomBgConfirm = null;
    viewTvRoomBgCancelOrChange.setOnClickListener(null);
    viewTvRoomBgCancelOrChange = null;
    viewClRoomBgRoot.setOnClickListener(null);
    viewClRoomBgRoot = null;
  }
}
