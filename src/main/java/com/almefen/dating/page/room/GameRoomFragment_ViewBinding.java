/*
 * Binds GameRoomFragment's game container, seat list and root layout from the inflated view into
 * its fields. Each lookup is required and throws if the id is missing or the view has the wrong
 * type. unbind sets the fields to null and throws IllegalStateException if it is called twice.
 */
package com.almefen.dating.page.room;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class GameRoomFragment_ViewBinding implements Unbinder {
  private GameRoomFragment target;

  @UiThread
  public GameRoomFragment_ViewBinding(GameRoomFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the view exists and that it casts to the given
    // class, and uses the description string in its error.
    target.flGameRoomContainer = Utils.findRequiredViewAsType(source, R.id.fl_game_room_container, "field 'flGameRoomContainer'", FrameLayout.class);
    target.rvGameRoomSeat = Utils.findRequiredViewAsType(source, R.id.rv_game_room_seat, "field 'rvGameRoomSeat'", RecyclerView.class);
    target.clGameRoomRoot = Utils.findRequiredViewAsType(source, R.id.cl_game_room_root, "field 'clGameRoomRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRoomFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // target is cleared before the fields, so a repeated unbind fails at the null check above.
    this.target = null;

    target.flGameRoomContainer = null;
    target.rvGameRoomSeat = null;
    target.clGameRoomRoot = null;
  }
}
