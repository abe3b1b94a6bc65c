/*
 * Binds GameRoomSeatViewHolder's RoomSeatView from the inflated layout and releases it. The
 * constructor stores the required, type-checked view in the holder's field; unbind clears the
 * holder reference and that field and throws if it runs a second time.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.RoomSeatView;

public class GameRoomSeatViewHolder_ViewBinding implements Unbinder {
    private GameRoomSeatViewHolder target;

    @UiThread
    public GameRoomSeatViewHolder_ViewBinding(GameRoomSeatViewHolder target, View source) {
        this.target = target;

        // Throws with the field name if rsv_room is missing from the layout or is not a
        // RoomSeatView.
        target.rsvRoom = Utils.findRequiredViewAsType(source, R.id.rsv_room, "field 'rsvRoom'", RoomSeatView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameRoomSeatViewHolder target = this.target;
        // A null target means unbind has already run, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rsvRoom = null;
    }
}
