/*
 * Two in-room contribution rankings, popularity and heroism, with codes 0 and 1 from getCode; here
 * each code equals its ordinal.
 */
package com.almefen.dating.enumeration;

/**
 * 房间内贡献榜类型
 */
public enum ERankInRoomCategory {
    /**
     * 人气
     */
    POPULARITY(0),

    /**
     * 英雄
     */
    HEROISM(1),
    ;

    private int code;

    private ERankInRoomCategory(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
