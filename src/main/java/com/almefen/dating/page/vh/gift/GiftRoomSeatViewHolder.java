/*
 * Shows one occupied room seat as a selectable gift recipient: the occupant's avatar plus a seat
 * label, with a highlight when selected. setViewData picks the label from the seat and whether the
 * current room, read from RoomManager, is a wedding room, then applies the selection style.
 * onSelect reapplies only the style, leaving avatar and label untouched.
 */
package com.almefen.dating.page.vh.gift;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.rv.BaseSelectViewHolder;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.widget.component.view.AvatarView;

public class GiftRoomSeatViewHolder extends BaseSelectViewHolder<SeatUserBean> {

    @BindView(R.id.av_gift_room)
    AvatarView avGiftRoom;
    @BindView(R.id.tv_gift_room)
    TextView tvGiftRoom;
    @BindView(R.id.view_gift_room_bg)
    View viewGiftRoomBg;

    public GiftRoomSeatViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_gift_room_seat);
    }

    /**
     * Both the overlay visibility and the label background follow getData().isSelect(), so data
     * must be bound before this runs.
     */
    private void updateSeatStyle() {
        viewGiftRoomBg.setVisibility(getData().isSelect() ? View.VISIBLE : View.GONE);

        Drawable drawable;
        if (getData().isSelect()) {
            drawable = getDrawable(R.drawable.bg_solid_color_main_radius);
        } else {
            drawable = getDrawable(R.drawable.bg_solid_white_radius);
        }
        tvGiftRoom.setBackground(drawable);
    }

    @Override
    public void setViewData(SeatUserBean data) {
        super.setViewData(data);

        if (dataIsNull()) {
            return;
        }

        avGiftRoom.setAvatarAndMedia(data.getUser().getAvatar(), data.getUser().getAvatarCover());

        // Read at bind time, so a label reflects the room type when the item was last bound.
        boolean isWeddingRoom = ERoomType.WEDDING_ROOM.equals(RoomManager.getInstance().getRoomType());

        // In a wedding room the owner seat gets a different label and numbered seats take one of
        // two role labels, seats 1, 2, 5 and 6 sharing one and 3, 4, 7 and 8 the other; elsewhere
        // they read "N麦", e.g. SEAT_3 gives "3麦".
        switch (data.getRoomSeat()) {
            case ROOM_OWNER:
                tvGiftRoom.setText(isWeddingRoom ? "司仪": "房主");
                break;
            case ROOM_BRIDEGROOM:
                tvGiftRoom.setText("新郎");
                break;
            case ROOM_BRIDE:
                tvGiftRoom.setText("新娘");
                break;
            case SEAT_1:
                tvGiftRoom.setText(!isWeddingRoom ? "1麦" : "伴郎");
                break;
            case SEAT_2:
                tvGiftRoom.setText(!isWeddingRoom ? "2麦" : "伴郎");
                break;
            case SEAT_3:
                tvGiftRoom.setText(!isWeddingRoom ? "3麦" : "伴娘");
                break;
            case SEAT_4:
                tvGiftRoom.setText(!isWeddingRoom ? "4麦" : "伴娘");
                break;
            case SEAT_5:
                tvGiftRoom.setText(!isWeddingRoom ? "5麦" : "伴郎");
                break;
            case SEAT_6:
                tvGiftRoom.setText(!isWeddingRoom ? "6麦" : "伴郎");
                break;
            case SEAT_7:
                tvGiftRoom.setText(!isWeddingRoom ? "7麦" : "伴娘");
                break;
            case SEAT_8:
                tvGiftRoom.setText(!isWeddingRoom ? "8麦" : "伴娘");
                break;
            // Other seat values leave the label text unchanged from the previous bind.
            default:
                break;
        }

        updateSeatStyle();
    }

    @Override
    protected void onSelect(boolean select) {
        updateSeatStyle();
    }
}
