package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface RoomSwitchPresenter extends BasePresenter {

    /**
     * The medal is named by a string id and set hidden or shown.
     */
    void setMedalHidden(String medalId, boolean hidden);
}
