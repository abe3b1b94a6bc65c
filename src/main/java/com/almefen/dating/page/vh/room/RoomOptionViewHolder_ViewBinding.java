/*
 * Assigns RoomOptionViewHolder's icon and name views from source and clears them again in unbind.
 * This holder has no click handlers, so no listener references are kept.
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
 * Room Option View Holder View Binding
 */
public class RoomOptionViewHolder_ViewBinding implements Unbinder {
    private RoomOptionViewHolder target;

    @UiThread
    public RoomOptionViewHolder_ViewBinding(RoomOptionViewHolder holder, View source) {
        target = holder;
        // Both lookups throw when the id is missing or the view has the wrong type, and the quoted
        // text names the field in that error.
        holder.ivRoomOptionIcon = Utils.findRequiredViewAsType(source, R.id.iv_room_option_icon, "field 'ivRoomOptionIcon'", ImageView.class);
        holder.tvRoomOptionName = Utils.findRequiredViewAsType(source, R.id.tv_room_option_name, "field 'tvRoomOptionName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomOptionViewHolder holder = target;
        // unbind can run only once: target is set to null below, so a second call fails here.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        holder.ivRoomOptionIcon = null;
        holder.tvRoomOptionName = null;
    }
}
