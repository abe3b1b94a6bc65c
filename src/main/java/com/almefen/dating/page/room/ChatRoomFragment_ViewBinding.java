/*
 * Binds ChatRoomFragment's seat list, seat root layout and owner seat view from the inflated
 * layout into the fragment's fields, and routes owner seat clicks to onViewClicked through a
 * debouncing listener. unbind clears those fields and the listener; it can run only once, and a
 * second call throws IllegalStateException.
 */
package com.almefen.dating.page.room;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.RoomSeatView;

public class ChatRoomFragment_ViewBinding implements Unbinder {
  private ChatRoomFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been cleared.
   */
  private View viewRoomOwner;

  @UiThread
  public ChatRoomFragment_ViewBinding(final ChatRoomFragment target, View source) {
    this.target = target;

    View view;
    target.rvRoomSeat = Utils.findRequiredViewAsType(source, R.id.rv_room_seat, "field 'rvRoomSeat'", RecyclerView.class);
    target.clRoomSeatRoot = Utils.findRequiredViewAsType(source, R.id.cl_room_seat_root, "field 'clRoomSeatRoot'", ConstraintLayout.class);
    // A required lookup throws if the id is missing; the description names both the field and the
    // click method bound to it.
    view = Utils.findRequiredView(source, R.id.rsv_room_owner, "field 'rsvRoomOwner' and method 'onViewClicked'");
    target.rsvRoomOwner = Utils.castView(view, R.id.rsv_room_owner, "field 'rsvRoomOwner'", RoomSeatView.class);
    viewRoomOwner = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.rvRoomSeat = null;
    target.clRoomSeatRoot = null;
    target.rsvRoomOwner = null;

    // Removing the listener stops the owner view from holding a reference back to the fragment.
    viewRoomOwner.setOnClickListener(null);
    viewRoomOwner = null;
  }
}
