/*
 * Binds RoomQuickMatchItemViewHolder's icon and name views from source, and sends clicks on both
 * to the holder's onViewClicked through ButterKnife's DebouncingOnClickListener. Each view is
 * found once, cast into the holder's field, and also kept in a field of this class so unbind can
 * remove its listener later. unbind can run only once.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

/**
 * Room Quick Match View Holder View Binding
 */
public class RoomQuickMatchItemViewHolder_ViewBinding implements Unbinder {
    private RoomQuickMatchItemViewHolder target;
    private View iconClickView;
    private View nameClickView;

    @UiThread
    public RoomQuickMatchItemViewHolder_ViewBinding(final RoomQuickMatchItemViewHolder holder, View source) {
        target = holder;
        // The text names both the field and the method, so a missing view reports both uses.
        View iconView = Utils.findRequiredView(source, R.id.iv_room_quick_match_icon, "field 'ivRoomQuickMatchIcon' and method 'onViewClicked'");
        holder.ivRoomQuickMatchIcon = Utils.castView(iconView, R.id.iv_room_quick_match_icon, "field 'ivRoomQuickMatchIcon'", ImageView.class);
        iconClickView = iconView;
        // The listener keeps the holder through the final parameter, which is why unbind detaches
        // it.
        iconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onViewClicked(view);
            }
        });
        View nameView = Utils.findRequiredView(source, R.id.tv_room_quick_match_name, "field 'tvRoomQuickMatchName' and method 'onViewClicked'");
        holder.tvRoomQuickMatchName = Utils.castView(nameView, R.id.tv_room_quick_match_name, "field 'tvRoomQuickMatchName'", TextView.class);
        nameClickView = nameView;
        nameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomQuickMatchItemViewHolder holder = target;
        // Throws on a second call, because target was cleared by the first.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        holder.ivRoomQuickMatchIcon = null;
        holder.tvRoomQuickMatchName = null;

        // Listeners are cleared after the holder's fields, using the view references kept here.
        iconClickView.setOnClickListener(null);
        iconClickView = null;
        nameClickView.setOnClickListener(null);
        nameClickView = null;
    }
}
