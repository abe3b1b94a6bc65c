/*
 * Per-user names keep each user's IM and disposable stores apart: IM_SP for user 42 becomes
 * im_sp_42, while the other names are shared by all users.
 */
package com.almefen.dating.base.enumeration;

/**
 * Store names of the BaseSpStore caches; %s is filled with the user id.
 */
public enum ESpName {
    APP_SP("app_sp"),
    IM_SP("im_sp_%s"),
    DISPOSABLE_SP("disposable_sp_%s"),
    INVITE_FRIEND_JOIN_ROOM("invite_friend_join_room"),
    UNKNOWN("unknown_sp");

    private final String spName;

    ESpName(String spName) {
        this.spName = spName;
    }

    public String getSpName() {
        return spName;
    }
}
