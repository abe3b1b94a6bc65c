/*
 * Creates rooms and loads the list of room categories, passing each result to the caller's
 * handler. One shared instance is created lazily by the holder class.
 */
package com.almefen.dating.remote.logic;

import com.almefen.dating.room.RoomInfoModel;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.room.RoomCategoryBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.api.RoomService;
import com.almefen.dating.util.gift.RoomManager;

import java.util.List;

public class RoomCreateLogic extends BaseLogic implements RoomInfoModel {

    public static RoomCreateLogic getInstance() {
        return RoomCreateHolder.instance;
    }

    @Override
    public void createRoom(String name, int type, BaseDataHandler<RoomInfoBean, ?> dataHandler) {
        // The stored room id is set to an empty string before the create request goes out, so no
        // earlier room stays current. This happens whether or not the creation later succeeds.
        RoomManager.getInstance().setRoomId("", true);
        RoomService.createRoom(name, type, new DataResultCallback<RoomInfoBean>(dataHandler, "创建失败") {
        });
    }

    @Override
    public void loadRoomCategories(BaseDataHandler<List<RoomCategoryBean>, ?> dataHandler) {
        RoomService.getRoomCategories(new DataResultCallback<List<RoomCategoryBean>>(dataHandler, "房间类型获取失败") {
        });
    }

    static class RoomCreateHolder {
        static RoomCreateLogic instance = new RoomCreateLogic();
    }
}
