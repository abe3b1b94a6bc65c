package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface RoomInfoPresenter extends BasePresenter {

    void refreshRoomInfo();

    /**
     * Takes the same user id and type pair as RoomInfoModel.loadRoomInfo.
     */
    void enterRoom(String userId,int type);
}
