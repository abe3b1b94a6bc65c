/*
 * Holds the gift attached to an intention, and turns its stored currency number into an enum
 * value.
 */
package com.almefen.dating.bean.intention;

import com.almefen.dating.enumeration.common.ECurrencyType;

/**
 * 心意礼物: the gift of an intention, its value, currency and the sender's words.
 */
public class IntentionGiftBean {
    private String avatar;
    private int value;
    private int currency;
    private String message;

    public String getAvatar() {
        return avatar;
    }

    public int getValue() {
        return value;
    }

    /**
     * The currency number is the ECurrencyType ordinal.
     */
    public ECurrencyType getCurrency() {
        // Indexes the enum array directly, so currency 1 yields values()[1]; a number outside the
        // enum's range throws ArrayIndexOutOfBoundsException.
        return ECurrencyType.values()[currency];
    }

    public String getMessage() {
        return message;
    }
}
