/*
 * Changes and lists the current room's background images. Both methods read the room state from
 * RoomManager. If the user is not in a room, or the room id is null or empty, they fail the
 * handler and send no request. Only after both checks pass is the request sent with that room id.
 */
package com.almefen.dating.remote.logic;

import com.almefen.dating.room.RoomModel;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.RoomBgBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.api.RoomService;
import com.almefen.dating.util.gift.RoomManager;

import java.util.List;

/**
 * 房间背景
 */
public class RoomBackgroundLogic extends BaseLogic implements RoomModel {

    public static RoomBackgroundLogic getInstance() {
        return RoomBackgroundHolder.instance;
    }

    @Override
    public void setRoomBackground(String imgUrl, BaseDataHandler<RoomInfoBean, ?> handler) {
        // The in-room check runs first, so a user outside a room gets that message even while a
        // stale room id is still stored.
        if (!RoomManager.getInstance().isInRoom()) {
            handler.onFailed("未在房间内");
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(RoomManager.getInstance().getRoomId())) {
            handler.onFailed("房间数据失效");
            return;
        }
        // Of modifyRoomInfo's fields, only the image URL is set here. The others are null and the
        // int argument is -1, the same pattern RoomInfoLogic uses for its single-field edits.
        RoomService.modifyRoomInfo(RoomManager.getInstance().getRoomId(), null, null, null, null, imgUrl, -1, new DataResultCallback<RoomInfoBean>(handler, "房间背景修改失败") {
        });
    }

    @Override
    public void getRoomBgList(BaseDataHandler<List<RoomBgBean>, ?> handler) {
        // Uses the same two checks as setRoomBackground. Either one fails the handler without sending a
        // request.
        if (!RoomManager.getInstance().isInRoom()) {
            handler.onFailed("未在房间内");
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(RoomManager.getInstance().getRoomId())) {
            handler.onFailed("房间数据失效");
            return;
        }
        RoomService.getBackgroundImages(RoomManager.getInstance().getRoomId(), new DataResultCallback<List<RoomBgBean>>(handler, "房间背景列表获取失败") {
        });
    }

    static class RoomBackgroundHolder {
        static RoomBackgroundLogic instance = new RoomBackgroundLogic();
    }
}
