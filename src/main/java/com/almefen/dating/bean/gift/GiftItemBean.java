/*
 * Describes one gift in the gift panel. It combines server data, such as id, icon, value, VIP
 * flag, tags and currency, with client-side state such as the selection flag. equals rests on a
 * few of the server fields, while the getters convert integers to an enum or boolean and fill in
 * defaults for some values.
 */
package com.almefen.dating.bean.gift;

import androidx.annotation.Nullable;

import com.almefen.dating.enumeration.common.ECurrencyType;

import java.util.List;

/**
 * Function:礼物列表礼物item bean
 */
public class GiftItemBean {

    /**礼物id*/
    private int giftId;

    /**礼物icon*/
    private String avatar;

    /**礼物价值*/
    private int value;

    /** 表示当前的礼物是否为vip专属礼物 */
    private int isVip;

    /** 礼物的在ui界面的摆放位置信息*/
    private int pos;

    /**
     * 礼物接收，展示名
     */
    private String name;

    /**
     * 礼物接收展示文案
     */
    private String tips;

    /**
     * 礼物的链接网址
     */
    private String link;

    /**
     * 礼物的控件展示文案
     */
    private String btn;

    /**礼物的标签information*/
    private List<String> tags;

    /**数量*/
    private int count;

    /** 表示当前礼物是否是背包礼物 */
    private boolean backpack;

    /**币种类型 {@link ECurrencyType}*/
    private int currency;

    /** 标记是否被选中 */
    private boolean isSelected;

    /**有效期*/
    private String expire;

    /**
     * 礼物是否隐藏
     * 0: false 1: true
     */
    private int hidden;

    /**
     * true 礼物可赠送 false 礼品不可赠送
     */
    private boolean sendable = true;

    /**
     * Two items are equal when giftId, avatar, value, isVip and count all match. Name, tips, tags,
     * currency, backpack, selection, expiry, hidden and sendable are ignored, so the same gift
     * with count 3 and count 5 is unequal, while selected and unselected copies are equal. Any
     * object that is not a GiftItemBean, including null, returns false.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj instanceof GiftItemBean) {
            GiftItemBean item = (GiftItemBean) obj;
            return this.giftId == item.getGiftId() && this.avatar.equals(item.getAvatar())
                    && this.value == item.getValue() && this.isVip == item.getIsVip() && this.count == item.getCount();
        }
        return false;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * A null btn reads as an empty string, so callers can put the button text on screen without a
     * null check; the other string getters return their field unchanged.
     */
    public String getBtn() {
        return btn == null ? "" : btn;
    }

    public int getCount() {
        return count;
    }

    /**
     * Maps the stored currency int to the ECurrencyType constant with the same ordinal, so 0 gives
     * the first declared constant. An unmatched value returns null, which callers must handle.
     */
    public ECurrencyType getCurrency() {
        for(ECurrencyType value : ECurrencyType.values()) {
            if(value.ordinal() == currency) {
                return value;
            }
        }
        return null;
    }

    public String getExpire() {
        return expire;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public int getPos() {
        return pos;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTips() {
        return tips;
    }

    public int getValue() {
        return value;
    }

    public boolean isBackpack() {
        return backpack;
    }

    /**
     * Only the value 1 counts as hidden; 0 or any other integer is treated as visible.
     */
    public boolean isHidden() {
        return hidden == 1;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * sendable starts as true, so an item whose data never sets it can be sent.
     */
    public boolean isSendable() {
        return sendable;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackpack(boolean backpack) {
        this.backpack = backpack;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    /**
     * Stores the boolean as 1 or 0, keeping the integer form that isHidden reads back.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden ? 1 : 0;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Selection is UI state only and takes no part in equals, so toggling it leaves equality with
     * other items unchanged.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSendable(boolean sendable) {
        this.sendable = sendable;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "\nGiftItemBean{" +
                "\ngiftId=" + giftId +
                ", \navatar='" + avatar + '\'' +
                ", \nvalue=" + value +
                ", \nisVip=" + isVip +
                ", \npos=" + pos +
                ", \nname='" + name + '\'' +
                ", \ntips='" + tips + '\'' +
                ", \nlink='" + link + '\'' +
                ", \nbtn='" + btn + '\'' +
                ", \ntags=" + tags +
                ", \ncount=" + count +
                ", \nbackpack=" + backpack +
                ", \ncurrency=" + currency +
                ", \nisSelected=" + isSelected +
                ", \nexpire='" + expire + '\'' +
                ", \nsendable=" + sendable +
                ", \nhidden=" + hidden +
                '}';
    }
}
