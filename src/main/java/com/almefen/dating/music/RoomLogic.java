/*
 * Singleton model for the user's rooms: loads a page of them through RoomService.getMyRooms and
 * removes a room from favourites. Both calls pass their arguments unchanged, each with a fixed
 * failure message.
 */
package com.almefen.dating.music;

import com.almefen.dating.api.RoomService;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.room.TabMyRoomBean;
import com.almefen.dating.room2.MyRoomModel;

/**
 * description：我的房间相关逻辑
 */

public class RoomLogic extends BaseLogic implements MyRoomModel {

    public static RoomLogic getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        static RoomLogic instance = new RoomLogic();
    }

    @Override
    public void unfavorRoom(String roomId, BaseDataHandler<Object, ?> baseDataHandler) {
        // Raw DataResultCallback, so the result is not type-checked against Object.
        RoomService.unfavorRoom(roomId, new DataResultCallback(baseDataHandler, "操作失败") {
        });
    }


    @Override
    public void loadMyRoom(int page, int pageSize, BaseDataHandler<TabMyRoomBean, ?> baseDataHandler) {
        // A whole page arrives as one TabMyRoomBean, not as a list.
        RoomService.getMyRooms(page, pageSize, new DataResultCallback<TabMyRoomBean>(baseDataHandler, "数据获取失败") {
        });
    }


}
