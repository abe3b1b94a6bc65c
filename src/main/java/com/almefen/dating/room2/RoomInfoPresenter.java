package com.almefen.dating.room2;

import com.luck.picture.lib.entity.LocalMedia;

import com.almefen.dating.base.BasePresenter;

public interface RoomInfoPresenter extends BasePresenter {

    /**
     * Arguments keep the model's order: info first, then roomId.
     */
    void submitRoomInfo(String info, String roomId);

    void requestRoomInfo();

    /** Starts the upload and returns its task id. */
    String uploadImage(LocalMedia media);

    void submitRoomCover(String coverKey);

}
