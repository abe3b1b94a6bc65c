/*
 * Room types paired with server type codes; getInstance turns a raw code into the room type the
 * app actually handles.
 */
package com.almefen.dating.enumeration.room;

/**
 * 房间类型
 */
public enum ERoomType {
    CHAT_ROOM(0),           // 普通聊天房（默认）
    KTV_ROOM(1),            // KTV房间
    DRAW_GUESS(2),          // 你画我猜
    WEDDING_ROOM(9),        // 婚恋房间
    GAME_ROOM(-100),        // 新接口的游戏房
    UNKNOWN(-123);           // 不确定的房间

    private final int typeCode;

    ERoomType(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getTypeCode() {
        return typeCode;
    }

    // 游戏房间特殊，婚恋、K歌及未知类型均按普通聊天房处理
    public static ERoomType getInstance(int type) {
        // Starts as UNKNOWN so a code with no match, such as 5, falls through to the switch as
        // UNKNOWN.
        ERoomType roomType = UNKNOWN;
        for (ERoomType t : ERoomType.values()) {
            if (t.getTypeCode() == type) {
                roomType = t;
                break;
            }
        }
        // DRAW_GUESS is the only type reaching default, so code 2 returns DRAW_GUESS; -100 returns
        // GAME_ROOM and every other code returns CHAT_ROOM.
        switch (roomType) {
            case GAME_ROOM:
                return GAME_ROOM;

            case WEDDING_ROOM:
            case KTV_ROOM:
            case UNKNOWN:
            case CHAT_ROOM:
                return CHAT_ROOM;

            default:
                return roomType;
        }
    }
}
