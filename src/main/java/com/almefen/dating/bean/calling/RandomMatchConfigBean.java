/*
 * Holds the random-match configuration: the online users to show and the phone card count.
 */
package com.almefen.dating.bean.calling;

import com.almefen.dating.bean.user.BasicUserBean;

import java.util.List;

public class RandomMatchConfigBean {
    private List<BasicUserBean> list;// 在线用户
    private int phoneCard;// 话费卡数量

    public List<BasicUserBean> getList() {
        // Returned as stored, so it is null when the reply carried no list.
        return list;
    }

    public int getPhoneCard() {
        return phoneCard;
    }

    public void setList(List<BasicUserBean> list) {
        this.list = list;
    }

    public void setPhoneCard(int phoneCard) {
        this.phoneCard = phoneCard;
    }
    @Override
    public String toString() {
        return "\nRandomMatchConfigBean{" +
                "\nphoneCard=" + phoneCard +
                ", \nlist=" + list +
                '}';
    }
}
