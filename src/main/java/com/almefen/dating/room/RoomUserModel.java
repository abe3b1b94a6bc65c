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
     * Paging uses a page number and a page size together with an option enum; the result is a plain
     * list, unlike the page bean from loadContactPage.
     */
    void loadRoomUsers(String roomId, int pageNo, int pageSize, ERoomUserOption roomUserOption, BaseDataHandler<List<RoomUserBean>, ?> handler);

    /**
     * The manager, blacklist and invite calls all take just a user id and return untyped results.
     */
    void cancelManager(String userId, BaseDataHandler<Object, ?> handler);

    void removeFromBlacklist(String userId, BaseDataHandler<Object, ?> handler);

    void inviteToSeat(String userId, BaseDataHandler<Object, ?> handler);

    void addToBlacklist(String userId, BaseDataHandler<Object, ?> handler);

    void inviteToRoom(String userId, BaseDataHandler<Object, ?> handler);

}
