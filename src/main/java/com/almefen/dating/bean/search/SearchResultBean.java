/*
 * Search result holding an optional matched room and a list of matched users, with haveRoom
 * deciding whether the room part is usable.
 */
package com.almefen.dating.bean.search;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.BaseRoomInfoBean;
import com.almefen.dating.bean.user.BaseUserBean;

import java.util.List;

public class SearchResultBean {
    private BaseRoomInfoBean room;
    private List<BaseUserBean> users;

    public BaseRoomInfoBean getRoom() {
        return room;
    }

    public List<BaseUserBean> getUsers() {
        return users;
    }

    /**
     * Requires all three: a non-null room, a room number that NullCheckUtils does not report as
     * null or empty, and a non-null owner; a room with an empty number counts as absent.
     */
    public boolean haveRoom() {
        return room != null && !NullCheckUtils.isNullOrEmpty(room.getNumber()) && room.getOwner() != null;
    }

    public void setRoom(BaseRoomInfoBean room) {
        this.room = room;
    }

    public void setUsers(List<BaseUserBean> users) {
        this.users = users;
    }

    @Override
    public String toString() {
        return "\nSearchResultBean{" + "\n" +
                "users=" + users + ", " + "\n" +
                "room=" + room +
                '}';
    }
}
