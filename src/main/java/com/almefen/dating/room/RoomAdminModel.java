package com.almefen.dating.room;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public interface RoomAdminModel extends BaseModelInterface {

    /**
     * The room id here is an int, not the String used by the other room interfaces in this
     * package.
     */
    void updateRoomAdmin(int roomId, String userId, BaseDataHandler<Object, ?> handler);
}
