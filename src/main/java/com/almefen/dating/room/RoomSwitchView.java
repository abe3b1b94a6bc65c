package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;

public interface RoomSwitchView extends BaseView<RoomSwitchPresenter> {

    /**
     * Only the open state is reported, as one boolean.
     */
    void showRoomSwitch(boolean isOpen);
}
