/*
 * Groups the user's own room (mine) with a list of favoured rooms (favor) for a my-room tab;
 * either may be null, since nothing initialises them, and the list is stored and returned as
 * given.
 */
package com.almefen.dating.bean.room;

import androidx.annotation.NonNull;

import java.util.List;

public class TabMyRoomBean {
    private List<RoomListBean> favor;
    private RoomListBean       mine;

    public List<RoomListBean> getFavor() {
        return favor;
    }

    public RoomListBean getMine() {
        return mine;
    }

    public void setFavor(List<RoomListBean> favor) {
        this.favor = favor;
    }

    public void setMine(RoomListBean mine) {
        this.mine = mine;
    }

    @Override
    @NonNull
    public String toString() {
        return "\nTabMyRoomBean{" + "\n" +
                "mine=" + mine + ", " + "\n" +
                "favor=" + favor +
                '}';
    }
}
