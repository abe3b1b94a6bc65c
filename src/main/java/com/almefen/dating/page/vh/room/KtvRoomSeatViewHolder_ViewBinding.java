/*
 * Binds KtvRoomSeatViewHolder's single rsvKtvRoom field to its RoomSeatView by id and type. unbind
 * nulls that field and throws IllegalStateException if called a second time. No click listener is
 * attached.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.RoomSeatView;

public class KtvRoomSeatViewHolder_ViewBinding implements Unbinder {
  private KtvRoomSeatViewHolder target;

  @UiThread
  public KtvRoomSeatViewHolder_ViewBinding(KtvRoomSeatViewHolder target, View source) {
    this.target = target;

    // Fails at construction if rsv_ktv_room is missing from the layout or is not a RoomSeatView.
    target.rsvKtvRoom = Utils.findRequiredViewAsType(source, R.id.rsv_ktv_room, "field 'rsvKtvRoom'", RoomSeatView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KtvRoomSeatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rsvKtvRoom = null;
  }
}
