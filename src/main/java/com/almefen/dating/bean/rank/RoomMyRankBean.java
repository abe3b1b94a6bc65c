/*
 * Holds the current user's own standing in a room ranking: the user, their total value or like
 * count, and their rank. These are three plain properties. RoomRankUserDataBean carries one of
 * these alongside the ranked list.
 */
package com.almefen.dating.bean.rank;

import com.almefen.dating.bean.user.BaseUserBean;

/**
 * 房间当前用户自己的信息
 */
public class RoomMyRankBean {

    /**
     * 当前用户
     */
    private BaseUserBean user;

    /**
     * 当前用户总价值/点赞数
     */
    private int value;

    /**
     * 当前用户排名
     */
    private int rank;

    public int getRank() {
        return rank;
    }

    public BaseUserBean getUser() {
        return user;
    }

    public int getValue() {
        return value;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUser(BaseUserBean user) {
        this.user = user;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "RoomMyRankBean{" +
                "\nuser=" + user +
                ", \nvalue=" + value +
                ", \nrank=" + rank +
                '}';
    }
}
