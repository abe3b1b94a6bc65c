package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.room.ERoomUserOption;

public interface RoomUserPresenter extends BasePresenter {

    /**
     * Arguments match RoomUserModel.loadRoomUsers, with the option enum last.
     */
    void loadUsersByOption(String roomId, int type, int index, ERoomUserOption roomUserOption);

    void inviteToSeat(String roomId);

    void loadContactPage(String roomId);

    void removeFromBlacklist(String roomId);

    void cancelManager(String roomId);

    void inviteToRoom(String roomId);

    void addToBlacklist(String roomId);
}
