/*
 * Assigns RoomTypeViewHolder's icon, selected-mark and name views from source, and sets them to
 * null in unbind. There are no click bindings, so only the holder reference is tracked.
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

/**
 * Room Type View Holder View Binding
 */
public class RoomTypeViewHolder_ViewBinding implements Unbinder {
    private RoomTypeViewHolder target;

    @UiThread
    public RoomTypeViewHolder_ViewBinding(RoomTypeViewHolder holder, View source) {
        target = holder;
        // Each lookup throws if the id is missing from source or the view has another type.
        holder.ivRoomTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_room_type_icon, "field 'ivRoomTypeIcon'", ImageView.class);
        holder.ivRoomTypeSelected = Utils.findRequiredViewAsType(source, R.id.iv_room_type_selected, "field 'ivRoomTypeSelected'", ImageView.class);
        holder.tvRoomTypeName = Utils.findRequiredViewAsType(source, R.id.tv_room_type_name, "field 'tvRoomTypeName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomTypeViewHolder holder = target;
        // A second unbind throws, because target was set to null by the first.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        holder.ivRoomTypeIcon = null;
        holder.ivRoomTypeSelected = null;
        holder.tvRoomTypeName = null;
    }
}
