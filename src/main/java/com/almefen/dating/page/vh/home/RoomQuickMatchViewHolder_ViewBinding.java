/*
 * Binds the RecyclerView field of RoomQuickMatchViewHolder from the inflated row and clears it on
 * unbind. A missing or mistyped rv_room_quick_match fails at lookup, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class RoomQuickMatchViewHolder_ViewBinding implements Unbinder {
    private RoomQuickMatchViewHolder target;

    @UiThread
    public RoomQuickMatchViewHolder_ViewBinding(RoomQuickMatchViewHolder target, View source) {
        this.target = target;

        target.rvRoomQuickMatch = Utils.findRequiredViewAsType(source, R.id.rv_room_quick_match, "field 'rvRoomQuickMatch'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomQuickMatchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRoomQuickMatch = null;
    }
}
