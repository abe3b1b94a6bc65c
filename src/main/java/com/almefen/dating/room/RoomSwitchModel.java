package com.almefen.dating.room;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public interface RoomSwitchModel extends BaseModelInterface {

    /**
     * Sets the first password and returns an untyped result.
     */
    void initPassword(String password, BaseDataHandler<Object, ?> handler);
}
