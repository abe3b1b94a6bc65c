/*
 * Renders one seat of a game room through a single RoomSeatView inflated from item_game_room_seat.
 * setViewData passes the seat user to the view's game-specific setter and then sets a default
 * nickname in half-transparent white: a fixed owner label for the room-owner seat, or a numbered
 * label for SEAT_1 to SEAT_8. onSeatAction forwards transaction and sound level to the view's
 * ripple, the getters expose the seat view and its avatar, and onViewRecycled resets the view.
 */
package com.almefen.dating.page.vh.room;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.RoomSeatView;

import org.jetbrains.annotations.NotNull;

public class GameRoomSeatViewHolder extends SeatUserViewHolder {


    @BindView(R.id.rsv_room)
    RoomSeatView rsvRoom;

    public GameRoomSeatViewHolder(@NonNull @NotNull ViewGroup parent) {
        super(parent, R.layout.item_game_room_seat);
    }

    @Override
    public void onSeatAction(int transaction, int soundLevel) {
        // The null check skips the ripple when the view reference has been cleared, for example
        // after unbinding.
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
        // Uses the game variant of the seat setter; the chat room seat holder calls setSeatUser
        // instead.
        rsvRoom.setSeatUserWithGame(userBean);
        // Unlike the chat room seat holder, the owner seat gets its own default nickname here;
        // numbered seats show their integer seat id plus one, so id 7 becomes "8号麦".
        switch (userBean.getRoomSeat()) {
            //房主
            case ROOM_OWNER:
                rsvRoom.setDefaultNick("房主", R.color.whiteTrans50);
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

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        rsvRoom.resetToDefault();
    }

}
