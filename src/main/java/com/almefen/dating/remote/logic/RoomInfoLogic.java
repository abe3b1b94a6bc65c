/*
 * Reads and edits the current room's details. Each method sends BaseLogic's getRoomId() to
 * RoomService and passes the RoomInfoBean result to the handler.
 */
package com.almefen.dating.remote.logic;

import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.api.RoomService;
import com.almefen.dating.room2.RoomInfoModel;

public class RoomInfoLogic extends BaseLogic implements RoomInfoModel {

    public static RoomInfoLogic getInstance() {
        return RoomInfoHolder.instance;
    }

    @Override
    public void changeRoomCover(String roomCover, BaseDataHandler<RoomInfoBean, ?> handler) {
        // Only the cover argument of modifyRoomInfo is filled. The other fields stay null and the
        // int argument is -1.
        RoomService.modifyRoomInfo(getRoomId(), null, roomCover, null, null, null, -1, new DataResultCallback<RoomInfoBean>(handler, "房间封面修改失败") {
        });
    }

    @Override
    public void loadCurrentRoomInfo(BaseDataHandler<RoomInfoBean, ?> handler) {
        RoomService.getRoomDetail(getRoomId(), new DataResultCallback<RoomInfoBean>(handler, "获取房间数据失败") {
        });
    }

    @Override
    public void updateRoomInfo(String roomName, String roomIntro, BaseDataHandler<RoomInfoBean, ?> handler) {
        // This is the same call as changeRoomCover, but the name and intro fill the two slots
        // after the cover and the cover is left null, so one request changes both.
        RoomService.modifyRoomInfo(getRoomId(), null, null, roomName, roomIntro, null, -1, new DataResultCallback<RoomInfoBean>(handler, "房间名修改失败") {
        });
    }

    static class RoomInfoHolder {
        static RoomInfoLogic instance = new RoomInfoLogic();
    }
}
