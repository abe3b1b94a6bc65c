/*
 * Loads one page of gift history for a given room id and passes the paged result to the handler.
 */
package com.almefen.dating.remote.logic;

import com.almefen.dating.room.RoomGiftHistoryModel;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.room.RoomGiftHistoryBean;
import com.almefen.dating.api.RoomService;

public class RoomGiftHistoryLogic extends BaseLogic implements RoomGiftHistoryModel {

    public static RoomGiftHistoryLogic getInstance() {
        return RoomGiftHistoryHolder.instance;
    }

    @Override
    public void loadGiftHistory(String mRoomId, BaseDataHandler<BasePageBean<RoomGiftHistoryBean>, ?> handler) {
        // The room id comes from the caller, not from getRoomId, so the history of any room can be
        // requested. The anonymous callback subclass adds no behaviour of its own.
        RoomService.getGiftHistory(mRoomId, new DataResultCallback<BasePageBean<RoomGiftHistoryBean>>(handler, "记录获取失败") {});
    }

    static class RoomGiftHistoryHolder {
        static RoomGiftHistoryLogic instance = new RoomGiftHistoryLogic();
    }
}
