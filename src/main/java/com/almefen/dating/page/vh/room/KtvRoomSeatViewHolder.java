/*
 * Seat cell for the KTV room grid that hands its drawing to one RoomSeatView. Binding a
 * SeatUserBean passes the bean to that view and then chooses a text tag for the seat.
 * refreshSeatTag lets callers recompute only the tag without rebinding. Seat action events become
 * ripple animations on the same view.
 */
package com.almefen.dating.page.vh.room;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.enumeration.room.ERoomSeatStatus;
import com.almefen.dating.util.gift.KtvManager;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.RoomSeatView;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     desc   : Ktv
 * </pre>
 */
public class KtvRoomSeatViewHolder extends SeatUserViewHolder {

    @BindView(R.id.rsv_ktv_room)
    RoomSeatView rsvKtvRoom;

    public KtvRoomSeatViewHolder(@NonNull @NotNull ViewGroup parent) {
        super(parent, R.layout.item_ktv_room_seat);
    }

    @Override
    public void setViewData(SeatUserBean seatUser) {
        // The parent stores the bean so updateSeatTag can read it through getData().
        super.setViewData(seatUser);
        rsvKtvRoom.setSeatUser(seatUser);
        updateSeatTag();
    }

    @Override
    public void onSeatAction(int seatIndex, int action) {
        // Skips the ripple while the view field is null, such as after its bindings are cleared.
        if (rsvKtvRoom != null) {
            rsvKtvRoom.playRipple(seatIndex, action);
        }
    }

    public AvatarView getAvatarView() {
        return rsvKtvRoom.getAvatarView();
    }

    public RoomSeatView getSeatView() {
        return rsvKtvRoom;
    }

    public void refreshSeatTag() {
        updateSeatTag();
    }

    /**
     * Checks run in priority order: no data clears the tag, LEAVE status shows "离开" (away), the
     * seat user matching KtvManager's current user shows "演唱" (singing), the owner seat shows "房主"
     * (owner), and anything else shows nothing. A singing owner is therefore tagged as singing,
     * and an owner who left is tagged as away.
     */
    private void updateSeatTag() {
        if (null == getData()) {
            rsvKtvRoom.setSeatTag("");
        } else if (getData().getStatus() == ERoomSeatStatus.LEAVE.ordinal()) {
            rsvKtvRoom.setSeatTag("离开");
            rsvKtvRoom.setSeatTagTextColor(R.color.colorTextDeepDeepDark);
        } else if (getData().getUser() != null && KtvManager.getInstance().isCurrentUser(getData().getUser().getUserId())) {
            rsvKtvRoom.setSeatTag("演唱");
            rsvKtvRoom.setSeatTagTextColor(R.color.colorMvSinging);
        } else if (ERoomSeat.ROOM_OWNER.equals(getData().getRoomSeat())) {
            rsvKtvRoom.setSeatTag("房主");
            rsvKtvRoom.setSeatTagTextColor(R.color.colorTextDeepDeepDark);
        } else {
            rsvKtvRoom.setSeatTag("");
        }
    }
}
