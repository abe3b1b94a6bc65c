/*
 * Binds three IM custom-info fields to their literal keys, whose casing differs.
 */
package com.almefen.dating.enumeration.im;

public enum EImCustomInfoKey {
    LEVEL("level"), VIP("IsVip"), HEAD_WEAR("Headwear");

    private String key;

    EImCustomInfoKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
