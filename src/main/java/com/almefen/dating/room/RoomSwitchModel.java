package com.almefen.dating.room;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public interface RoomSwitchModel extends BaseModelInterface {

    /**
     * Saves by user id and returns an untyped result.
     */
    void saveRoomSwitch(String userId, BaseDataHandler<Object, ?> handler);
}
