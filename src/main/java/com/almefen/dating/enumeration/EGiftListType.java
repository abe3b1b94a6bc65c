/*
 * Maps each gift wall list to the type code from getTypeCode; the codes run 2, 1, 0, so they do
 * not match the ordinals.
 */
package com.almefen.dating.enumeration;

/**
 * 礼物墙的数据类型
 */
public enum EGiftListType {

    /**
     * 送出的礼物
     */
    TYPE_SEND_GIFTS(2),

    /**
     * 收到的礼物
     */
    TYPE_RECEIVED_GIFTS(1),

    /**
     * 推文收到的礼物
     */
    TYPE_TWEET_RECEIVED_GIFTS(0),
    ;

    private int typeCode;

    private EGiftListType(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getTypeCode() {
        return typeCode;
    }
}
