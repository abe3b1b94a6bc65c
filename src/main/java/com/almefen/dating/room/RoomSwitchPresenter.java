package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface RoomSwitchPresenter extends BasePresenter {

    /**
     * The switch is named by a string id and set to a boolean state.
     */
    void setRoomSwitch(String switchId, boolean isChecked);
}
