package com.almefen.dating.room2;

import com.almefen.dating.base.BasePresenter;

public interface RoomInfoPresenter extends BasePresenter {

    /**
     * Arguments keep the model's order: info first, then roomId.
     */
    void submitRoomInfo(String info, String roomId);

    void requestRoomInfo();

    void requestRoomInfoById(String roomId);

}
