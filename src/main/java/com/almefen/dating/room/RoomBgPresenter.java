package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface RoomBgPresenter extends BasePresenter {

    void loadRoomBgs();

    /**
     * A background is selected by a string id.
     */
    void selectRoomBg(String bgId);
}
