package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface RoomAdminPresenter extends BasePresenter {

    /**
     * Same int room id and user id as RoomAdminModel.updateRoomAdmin.
     */
    void updateAdmin(int roomId, String userId);
}
