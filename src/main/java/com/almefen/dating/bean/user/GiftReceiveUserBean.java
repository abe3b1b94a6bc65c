/*
 * Pairs a receiving user's id with the list of RoomGiftDetailBean entries given to that user. It
 * has plain accessors and a multi-line toString that prints each gift through its own toString.
 */
package com.almefen.dating.bean.user;

import com.almefen.dating.bean.room.RoomGiftDetailBean;

import java.util.List;

/**
 * 接收礼物用户信息
 */

public class GiftReceiveUserBean {
    /**
     * 用户id
     */
    private String userId;

    /**
     * 礼物信息列表
     */
    private List<RoomGiftDetailBean> gifts;

    /**
     * Returns the stored list itself, which is null until setGifts is called.
     */
    public List<RoomGiftDetailBean> getGifts() {
        return gifts;
    }

    public String getUserId() {
        return userId;
    }

    public void setGifts(List<RoomGiftDetailBean> gifts) {
        this.gifts = gifts;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "\nGiftReceiveUserBean{" +
                "\nuserId='" + userId + '\'' +
                ", \ngifts=" + gifts +
                '}';
    }
}
