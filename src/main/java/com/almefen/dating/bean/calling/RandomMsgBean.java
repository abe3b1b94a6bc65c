/*
 * Holds a random-match message: a target user id and a list of online users.
 */
package com.almefen.dating.bean.calling;

import com.almefen.dating.bean.user.BasicUserBean;

import java.util.List;

public class RandomMsgBean {

    /**
     * Kept as a String; nothing here checks it against the ids in the list.
     */
    private String userId;// 对象id
    private List<BasicUserBean> list;// 在线用户

    public List<BasicUserBean> getList() {
        return list;
    }

    public String getUserId() {
        return userId;
    }

    public void setList(List<BasicUserBean> list) {
        this.list = list;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "\nRandomMsgBean{" +
                "\nuserId='" + userId + '\'' +
                ", \nlist=" + list +
                '}';
    }
}
