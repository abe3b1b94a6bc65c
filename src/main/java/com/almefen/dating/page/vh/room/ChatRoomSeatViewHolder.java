/*
 * Renders one seat of a chat room's seat list through a single RoomSeatView, and exposes that view
 * and its avatar to callers. setViewData hands the seat user to the view, and for numbered seats
 * sets a default nickname made from the seat number with a half-transparent white colour.
 * onSeatAction forwards a transaction and sound level to the view's ripple, and onViewRecycled
 * resets the view.
 */
package com.almefen.dating.page.vh.room;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.RoomSeatView;

public class ChatRoomSeatViewHolder extends SeatUserViewHolder {


    @BindView(R.id.rsv_room)
    RoomSeatView rsvRoom;

    public ChatRoomSeatViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_room_seat_list);
    }

    /**
     * Skips the ripple when rsvRoom is null, for example after the binding has been released.
     */
    @Override
    public void onSeatAction(int transaction, int soundLevel) {
        if (rsvRoom != null)
            rsvRoom.playRipple(transaction, soundLevel);
    }

    public AvatarView getAvatarView() {
        return rsvRoom.getAvatarView();
    }

    public RoomSeatView getRoomSeatView() {
        return rsvRoom;
    }

    @Override
    public void setViewData(SeatUserBean userBean) {
        super.setViewData(userBean);
        if (dataIsNull()) {
            return;
        }
        rsvRoom.setSeatUser(userBean);
        // The room-owner seat gets no default nickname in this holder; each seat from SEAT_1 to
        // SEAT_8 gets a label built from its integer seat id plus one, so id 0 is shown as "1号麦".
        switch (userBean.getRoomSeat()) {
            //房主
            case ROOM_OWNER:
                break;
            case SEAT_1:
            case SEAT_2:
            case SEAT_3:
            case SEAT_4:
            case SEAT_5:
            case SEAT_6:
            case SEAT_7:
            case SEAT_8:
                rsvRoom.setDefaultNick((userBean.getIntegerSeatId() + 1) + "号麦", R.color.whiteTrans50);
                break;
        }
    }

    /**
     * Resets the seat view so a recycled holder does not keep the previous user's seat state.
     */
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        rsvRoom.resetToDefault();
    }

}
