/*
 * Chat room list tabs, each paired with a fixed lowercase string read through getValue.
 */
package com.almefen.dating.enumeration.room;

public enum EChatRoomListCategory {

    RECOMMEND("recommend"),
    FAVORED("favored");

    private String value;

    EChatRoomListCategory(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
