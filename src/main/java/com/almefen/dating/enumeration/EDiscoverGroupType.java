/*
 * Gives the four discover-page group types stable integer codes 0 to 3, read through getTypeCode.
 */
package com.almefen.dating.enumeration;

public enum EDiscoverGroupType {

    BIG_QUICK_ENTER_ROOM(0),
    FRIENDS_PLAYING_ROOM(1),
    SMALL_QUICK_ENTER_ROOM(2),
    ROOM_LIST_ITEM(3);

    private final int typeCode;

    EDiscoverGroupType(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getTypeCode() {
        return typeCode;
    }
}
