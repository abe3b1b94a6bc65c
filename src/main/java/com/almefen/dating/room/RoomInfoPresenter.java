package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface RoomInfoPresenter extends BasePresenter {

    void loadRoomCategories();

    /**
     * Takes the same name and type pair as RoomInfoModel.createRoom.
     */
    void createRoom(String name,int type);
}
