package com.almefen.dating.room;

import com.luck.picture.lib.entity.LocalMedia;

import com.almefen.dating.base.BasePresenter;

public interface RoomBgPresenter extends BasePresenter {

    void loadRoomBgs();

    void setRoomBackground(String imageUrl);

    /** Starts the upload and returns its task id. */
    String uploadImage(LocalMedia media);

    /**
     * A background is selected by a string id.
     */
    void selectRoomBg(String bgId);
}
