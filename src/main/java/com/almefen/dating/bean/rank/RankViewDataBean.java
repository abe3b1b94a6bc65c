/*
 * Holds the data one leaderboard view row needs: two users, a room, the value text and a flag
 * choosing a header or item view holder. The constructor fills only these five fields. link, sex,
 * title and VIP stay null, 0 or false until their setters are called.
 */
package com.almefen.dating.bean.rank;

import com.almefen.dating.bean.room.BaseRoomInfoBean;
import com.almefen.dating.bean.user.BaseUserBean;

/**
 * 榜单页面统一的 View 数据结构
 */
public class RankViewDataBean {

    private BaseUserBean user1; // 第一个用户
    /**
     * Second user of a pair row. The constructor accepts whatever is passed, null included.
     */
    private BaseUserBean user2; // 第二个用户
    private String valueText; // 价值文本
    /**
     * Chooses between the header and item view holders. Any int is accepted, and no range check is
     * made here.
     */
    private int viewFlag; // header与item的viewHolder标记
    /**
     * The accessors isVip and setVip drop the field's is prefix, so bean-style tools see the
     * property as vip.
     */
    private boolean isVip; // 是否是vip
    private String link; // 跳转链接
    private int sex; // 性别
    private String title; // 标题
    private BaseRoomInfoBean roomInfoBean; // 房间信息

    public RankViewDataBean(BaseUserBean user1, BaseUserBean user2, BaseRoomInfoBean roomInfoBean,
                            String valueText, int viewFlag) {
        this.user1 = user1;
        this.user2 = user2;
        this.roomInfoBean=roomInfoBean;
        this.valueText = valueText;
        this.viewFlag = viewFlag;
    }

    public String getLink() {
        return link;
    }

    public BaseRoomInfoBean getRoomInfoBean() {
        return roomInfoBean;
    }

    public int getSex() {
        return sex;
    }

    public String getTitle() {
        return title;
    }

    public BaseUserBean getUser1() {
        return user1;
    }

    public BaseUserBean getUser2() {
        return user2;
    }

    public String getValueText() {
        return valueText;
    }

    public int getViewFlag() {
        return viewFlag;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setRoomInfoBean(BaseRoomInfoBean roomInfoBean) {
        this.roomInfoBean = roomInfoBean;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser1(BaseUserBean user1) {
        this.user1 = user1;
    }

    public void setUser2(BaseUserBean user2) {
        this.user2 = user2;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }

    public void setViewFlag(int viewFlag) {
        this.viewFlag = viewFlag;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    @Override
    public String toString() {
        // Prints every field on its own line, including the room info.
        return "RankViewDataBean{" +
                "\nuser1=" + user1 +
                ",\nuser2=" + user2 +
                ",\nroomInfoBean=" + roomInfoBean +
                ",\nvalueText='" + valueText + '\'' +
                ",\nviewFlag=" + viewFlag +
                ",\nisVip=" + isVip +
                ",\nlink='" + link + '\'' +
                ",\nsex=" + sex +
                ",\ntitle='" + title + '\'' +
                '}';
    }
}
