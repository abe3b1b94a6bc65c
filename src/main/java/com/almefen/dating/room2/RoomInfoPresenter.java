package com.almefen.dating.room2;

import com.luck.picture.lib.entity.LocalMedia;

import com.almefen.dating.base.BasePresenter;

public interface RoomInfoPresenter extends BasePresenter {

    void submitRoomInfo(String name, String intro);

    void requestRoomInfo();

    /** Starts the upload and returns its task id. */
    String uploadImage(LocalMedia media);

    void submitRoomCover(String coverKey);

}
