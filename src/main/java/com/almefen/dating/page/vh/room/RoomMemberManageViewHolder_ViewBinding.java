/*
 * Implements ButterKnife's Unbinder for RoomMemberManageViewHolder. The constructor looks up the
 * five annotated views in source, assigns them to the holder's fields, and wires the mic icon and
 * remove button to onViewClicked through DebouncingOnClickListener, which ignores further clicks
 * until the main thread has handled the first. unbind reverses all of this and can run once.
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
 * Room Member Manage View Holder View Binding
 */
public class RoomMemberManageViewHolder_ViewBinding implements Unbinder {
    private RoomMemberManageViewHolder target;
    /**
     * Kept so that unbind can detach the click listeners after the holder's fields are cleared.
     */
    private View microphoneStatusClickView;
    private View seatUpClickView;

    @UiThread
    public RoomMemberManageViewHolder_ViewBinding(final RoomMemberManageViewHolder holder, View source) {
        target = holder;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        holder.tvMemberManageSeatPos = Utils.findRequiredViewAsType(source, R.id.tv_member_manage_seat_pos, "field 'tvMemberManageSeatPos'", TextView.class);
        holder.ivMemberManageAvatar = Utils.findRequiredViewAsType(source, R.id.iv_member_manage_avatar, "field 'ivMemberManageAvatar'", ImageView.class);

        holder.tvMemberManageNick = Utils.findRequiredViewAsType(source, R.id.tv_member_manage_nick, "field 'tvMemberManageNick'", TextView.class);
        // Looked up without a type first, then cast, because this view both fills a field and gets
        // a click listener; the text names both uses for the error.
        View microphoneStatusView = Utils.findRequiredView(source, R.id.iv_member_manage_microphone_status, "field 'ivMemberManageMicrophoneStatus' and method 'onViewClicked'");
        holder.ivMemberManageMicrophoneStatus = Utils.castView(microphoneStatusView, R.id.iv_member_manage_microphone_status, "field 'ivMemberManageMicrophoneStatus'", ImageView.class);
        microphoneStatusClickView = microphoneStatusView;
        microphoneStatusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onViewClicked(view);
            }
        });
        View seatUpView = Utils.findRequiredView(source, R.id.tv_member_manage_seat_up, "field 'tvMemberManageSeatUp' and method 'onViewClicked'");
        holder.tvMemberManageSeatUp = Utils.castView(seatUpView, R.id.tv_member_manage_seat_up, "field 'tvMemberManageSeatUp'", TextView.class);
        seatUpClickView = seatUpView;
        seatUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomMemberManageViewHolder holder = target;
        // A second call throws, because the first call set target to null.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        holder.tvMemberManageSeatPos = null;
        holder.ivMemberManageAvatar = null;
        holder.tvMemberManageNick = null;
        holder.ivMemberManageMicrophoneStatus = null;
        holder.tvMemberManageSeatUp = null;

        // Removing the listeners drops their reference to the holder.
        microphoneStatusClickView.setOnClickListener(null);
        microphoneStatusClickView = null;
        seatUpClickView.setOnClickListener(null);
        seatUpClickView = null;
    }
}
