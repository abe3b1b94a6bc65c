/*
 * Column name strings for the deleted-conversation table, each read through getKey.
 */
package com.almefen.dating.enumeration;

public enum EDataBaseKey {
    DELETED_CONV_CONV_ID("conv_id"),
    DELETED_CONV_TS("conv_ts"),
    DELETED_CONV_USER_ID("conv_user_id");

    private String key;

    EDataBaseKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
