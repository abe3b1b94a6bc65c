package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;

public interface RoomSwitchView extends BaseView<RoomSwitchPresenter> {

    /**
     * Only the new hidden state is reported, as one boolean.
     */
    void showMedalHidden(boolean hidden);
}
