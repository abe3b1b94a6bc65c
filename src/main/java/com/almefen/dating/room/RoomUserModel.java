package com.almefen.dating.room;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.user.RoomUserBean;
import com.almefen.dating.enumeration.room.ERoomUserOption;

import java.util.List;

public interface RoomUserModel extends BaseModelInterface {

    void loadContactPage(String pageId, BaseDataHandler<BasePageBean<RoomUserBean>, ?> handler);

    /**
     * Paging uses an index together with an int type and an option enum; the result is a plain
     * list, unlike the page bean from loadContactPage.
     */
    void loadRoomUsers(String roomId, int type, int index, ERoomUserOption roomUser, BaseDataHandler<List<RoomUserBean>, ?> handler);

    /**
     * The mute, ban and admin calls all take just a room id and return untyped results.
     */
    void cancelManager(String roomId, BaseDataHandler<Object, ?> handler);

    void removeFromBlacklist(String roomId, BaseDataHandler<Object, ?> handler);

    void inviteToSeat(String roomId, BaseDataHandler<Object, ?> handler);

    void addToBlacklist(String roomId, BaseDataHandler<Object, ?> handler);

    void inviteToRoom(String roomId, BaseDataHandler<Object, ?> handler);

}
