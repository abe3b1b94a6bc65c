/*
 * Describes one gift-sending event in a room: the sender, the gift content and animation, the
 * receiver list and the room type. A caller fills the fields through setters and calls genId to
 * stamp an id. isLuckyBagGift classifies the event from its integer type.
 */
package com.almefen.dating.bean.gift;

import com.almefen.dating.bean.user.GiftReceiveUserBean;
import com.almefen.dating.enumeration.room.ERoomGiftType;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.util.gift.ServerTimeSync;

import java.util.List;

/**
 * Function: bean for gift list event
 */
public class GiftActionBean {
    /**Sender user id*/
    private String senderId;
    /**Gift content*/
    private String sendGift;
    /**Gift type*/
    private int type;
    /**Gift animation*/
    private String animate;
    /**Receive gift user list*/
    private List<GiftReceiveUserBean> received;
    /** id of this gift action, set by genId() */
    private long id;
    /**room type **/
    private ERoomType roomType;

    /**
     * Overwrites id with the value of ServerTimeSync.getServerTime() and returns this, so it can
     * be chained after construction, as in new GiftActionBean().genId(). Calling it again replaces
     * the earlier id.
     */
    public GiftActionBean genId() {
        id = ServerTimeSync.getServerTime();
        return this;
    }

    public String getAnimate() {
        return animate;
    }

    public long getId() {
        return id;
    }

    public List<GiftReceiveUserBean> getReceived() {
        return received;
    }

    public ERoomType getRoomType() {
        return roomType;
    }

    public String getSendGift() {
        return sendGift;
    }

    public String getSenderId() {
        return senderId;
    }

    public int getType() {
        return type;
    }

    /**
     * Compares the raw type against the declaration position of LUCKY_BAG_GIFT in ERoomGiftType.
     * The incoming type codes must therefore follow that enum's order, and reordering its
     * constants changes the result.
     */
    public boolean isLuckyBagGift() {
        return type == ERoomGiftType.LUCKY_BAG_GIFT.ordinal();
    }

    public void setAnimate(String animate) {
        this.animate = animate;
    }

    /**
     * Replaces the id directly without going through genId.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setReceived(List<GiftReceiveUserBean> received) {
        this.received = received;
    }

    public void setRoomType(ERoomType roomType) {
        this.roomType = roomType;
    }

    public void setSendGift(String sendGift) {
        this.sendGift = sendGift;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "\nGiftActionBean{" +
                "\nsenderId='" + senderId + '\'' +
                ", \nsendGift='" + sendGift + '\'' +
                ", \ntype=" + type +
                ", \nanimate='" + animate + '\'' +
                ", \nreceived=" + received +
                ", \nid=" + id +
                ", \nroomType=" + roomType +
                '}';
    }
}
