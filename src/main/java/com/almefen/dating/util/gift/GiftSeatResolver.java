/*
 * Maps a user to a gift anchor position in the current room, reading the owner and the seat list
 * from RoomManager's singleton, and turns an avatar view into screen coordinates. The owner check
 * runs first, so an owner who also appears in the seat list gets the owner position. Seat
 * positions follow the user's index in the seat list, not a seat number, except for the two
 * wedding seats matched by seat id.
 */
package com.almefen.dating.util.gift;

import android.graphics.Point;

import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.BasicUserBean;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.enumeration.room.ERoomGiftPos;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.widget.component.view.AvatarView;

import java.util.List;

/**
 * 礼物座位解析器
 * 职责：根据房间类型和用户ID确定其在房间中的座位位置
 */
public class GiftSeatResolver {

    /**
     * 根据房间类型和用户ID解析礼物位置
     *
     * @param userId   用户ID
     * @param roomType 房间类型
     * @return 礼物位置枚举值
     */
    protected ERoomGiftPos resolveGiftPos(String userId, ERoomType roomType) {
        // A null room type returns NOT_ON_SEAT before RoomManager is consulted.
        if (roomType == null) {
            return ERoomGiftPos.NOT_ON_SEAT;
        }

        // 检查是否是房主
        BasicUserBean owner = RoomManager.getInstance().getOwner();
        // userId must be non-null whenever an owner exists, because equals is called on it.
        if (owner != null && userId.equals(owner.getUserId())) {
            // 根据房间类型返回房主位置
            switch (roomType) {
                // default catches any room type other than KTV, game and wedding; placing it first
                // in the switch does not change which case matches.
                default:
                    return ERoomGiftPos.CHAT_ROOM_OWNER;
                case KTV_ROOM:
                    return ERoomGiftPos.KTV_ROOM_OWNER;
                case GAME_ROOM:
                    return ERoomGiftPos.GAME_ROOM_OWNER;
                case WEDDING_ROOM:
                    return ERoomGiftPos.WEDDING_ROOM_HOST;
            }
        }

        // 检查是否在座位上
        List<SeatUserBean> userSeatList = RoomManager.getInstance().getSeats();
        // A null or empty seat list means nobody is seated, so the result is NOT_ON_SEAT.
        if (NullCheckUtils.isNullOrEmpty(userSeatList)) {
            return ERoomGiftPos.NOT_ON_SEAT;
        }

        for (SeatUserBean seatBean : userSeatList) {
            // Seats with no user are skipped; a seated user whose id is null would throw here.
            if (seatBean.getUser() == null || !seatBean.getUser().getUserId().equals(userId)) {
                continue;
            }
            switch (roomType) {
                default:
                    // indexOf gives the list position of the matching seat, so the first eight
                    // entries map to SEAT_1 to SEAT_8; a user at index 2 in a KTV room gets
                    // KTV_ROOM_SEAT_3. At index 8 or higher the switch falls to break and the loop
                    // continues, ending in NOT_ON_SEAT unless the user holds another seat.
                    switch (userSeatList.indexOf(seatBean)) {
                        case 0: return ERoomGiftPos.CHAT_ROOM_SEAT_1;
                        case 1: return ERoomGiftPos.CHAT_ROOM_SEAT_2;
                        case 2: return ERoomGiftPos.CHAT_ROOM_SEAT_3;
                        case 3: return ERoomGiftPos.CHAT_ROOM_SEAT_4;
                        case 4: return ERoomGiftPos.CHAT_ROOM_SEAT_5;
                        case 5: return ERoomGiftPos.CHAT_ROOM_SEAT_6;
                        case 6: return ERoomGiftPos.CHAT_ROOM_SEAT_7;
                        case 7: return ERoomGiftPos.CHAT_ROOM_SEAT_8;
                    }
                    break;

                case GAME_ROOM:
                    switch (userSeatList.indexOf(seatBean)) {
                        case 0: return ERoomGiftPos.GAME_ROOM_SEAT_1;
                        case 1: return ERoomGiftPos.GAME_ROOM_SEAT_2;
                        case 2: return ERoomGiftPos.GAME_ROOM_SEAT_3;
                        case 3: return ERoomGiftPos.GAME_ROOM_SEAT_4;
                        case 4: return ERoomGiftPos.GAME_ROOM_SEAT_5;
                        case 5: return ERoomGiftPos.GAME_ROOM_SEAT_6;
                        case 6: return ERoomGiftPos.GAME_ROOM_SEAT_7;
                        case 7: return ERoomGiftPos.GAME_ROOM_SEAT_8;
                    }
                    break;

                case KTV_ROOM:
                    switch (userSeatList.indexOf(seatBean)) {
                        case 0: return ERoomGiftPos.KTV_ROOM_SEAT_1;
                        case 1: return ERoomGiftPos.KTV_ROOM_SEAT_2;
                        case 2: return ERoomGiftPos.KTV_ROOM_SEAT_3;
                        case 3: return ERoomGiftPos.KTV_ROOM_SEAT_4;
                        case 4: return ERoomGiftPos.KTV_ROOM_SEAT_5;
                        case 5: return ERoomGiftPos.KTV_ROOM_SEAT_6;
                        case 6: return ERoomGiftPos.KTV_ROOM_SEAT_7;
                        case 7: return ERoomGiftPos.KTV_ROOM_SEAT_8;
                    }
                    break;

                case WEDDING_ROOM:
                    // 处理特殊座位
                    if (seatBean.getSeatId().equals(String.valueOf(ERoomSeat.ROOM_BRIDE.getSeatId()))) {
                        return ERoomGiftPos.WEDDING_ROOM_BRIDE;
                    }
                    if (seatBean.getSeatId().equals(String.valueOf(ERoomSeat.ROOM_BRIDEGROOM.getSeatId()))) {
                        return ERoomGiftPos.WEDDING_ROOM_BRIDEGROOM;
                    }
                    // 处理普通座位
                    switch (userSeatList.indexOf(seatBean)) {
                        case 0: return ERoomGiftPos.WEDDING_ROOM_SEAT_1;
                        case 1: return ERoomGiftPos.WEDDING_ROOM_SEAT_2;
                        case 2: return ERoomGiftPos.WEDDING_ROOM_SEAT_3;
                        case 3: return ERoomGiftPos.WEDDING_ROOM_SEAT_4;
                        case 4: return ERoomGiftPos.WEDDING_ROOM_SEAT_5;
                        case 5: return ERoomGiftPos.WEDDING_ROOM_SEAT_6;
                        case 6: return ERoomGiftPos.WEDDING_ROOM_SEAT_7;
                        case 7: return ERoomGiftPos.WEDDING_ROOM_SEAT_8;
                    }
                    break;
            }
        }

        // Reached when the user is not the owner and sits in none of the first eight list entries.
        return ERoomGiftPos.NOT_ON_SEAT;
    }

    /**
     * 获取头像在屏幕上的位置
     *
     * @param imgAvatar 头像视图
     * @return 头像左上角的屏幕坐标，视图为空时返回(0, 0)
     */
    protected Point getAvatarScreenPos(AvatarView imgAvatar) {
        // A null view yields (0, 0), which callers cannot tell apart from a view at the screen's
        // top-left corner.
        if (imgAvatar == null) {
            Logger.wtf("avatarView is null");
            return new Point(0, 0);
        }

        int[] location = new int[2];
        // getLocationOnScreen writes the x and then the y of the view's top-left corner, in screen
        // pixels, into the array.
        imgAvatar.getLocationOnScreen(location);
        return new Point(location[0], location[1]);
    }

}
