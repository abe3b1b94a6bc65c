/*
 * Pairs a user with an integer value for a room ranking entry; both are plain settable fields with
 * no validation, and toString prints them over two lines.
 */
package com.almefen.dating.bean.room;

import androidx.annotation.NonNull;

import com.almefen.dating.bean.user.BaseUserBean;

public class RoomUserRankBean {

    private BaseUserBean user;
    private int          value;

    public BaseUserBean getUser() {
        return user;
    }

    public int getValue() {
        return value;
    }

    public void setUser(BaseUserBean user) {
        this.user = user;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public @NonNull String toString() {
        return "RoomUserRankBean{" +
                "\n" +
                "user=" + user +
                ", \n" +
                "value=" + value +
                '}';
    }
}
