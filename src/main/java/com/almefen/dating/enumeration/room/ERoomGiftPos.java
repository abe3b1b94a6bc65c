/*
 * Spots where a room gift effect plays, grouped by room type: chat, wedding, KTV and game rooms
 * each have eight numbered seats plus owner or role spots, along with two general spots for a
 * sender off seat and the screen center.
 */
package com.almefen.dating.enumeration.room;

/**
 * 房间礼物期望表现范围
 *
 * 原则是在最容易被观察到礼物效果的位置播放礼物效果
 *
 */
public enum ERoomGiftPos {
    /**
     * Seat constants here are numbered from 1, while ERoomSeat ids start at 0, so SEAT_1 there has
     * id 0.
     */
    CHAT_ROOM_SEAT_1,       // 聊天房1人坐麦
    CHAT_ROOM_SEAT_2,       // 聊天房2人坐麦
    CHAT_ROOM_SEAT_3,
    CHAT_ROOM_SEAT_4,
    CHAT_ROOM_SEAT_5,
    CHAT_ROOM_SEAT_6,
    CHAT_ROOM_SEAT_7,
    CHAT_ROOM_SEAT_8,
    NOT_ON_SEAT,            // 聊天房未坐麦
    CHAT_ROOM_OWNER,        // 聊天房房主
    CENTER_OF_SCREEN,       // 房间中心位置
    WEDDING_ROOM_SEAT_1,       // 婚恋房间1人坐麦
    WEDDING_ROOM_SEAT_2,
    WEDDING_ROOM_SEAT_3,
    WEDDING_ROOM_SEAT_4,
    WEDDING_ROOM_SEAT_5,
    WEDDING_ROOM_SEAT_6,
    WEDDING_ROOM_SEAT_7,
    WEDDING_ROOM_SEAT_8,
    WEDDING_ROOM_HOST,        // 婚恋房间主持嘉宾
    WEDDING_ROOM_BRIDEGROOM,  // 婚恋房间新郎
    WEDDING_ROOM_BRIDE,       // 婚恋房间新娘
    KTV_ROOM_OWNER,           // K歌房房主
    KTV_ROOM_SEAT_1,          // K歌房1人坐麦
    KTV_ROOM_SEAT_2,          // K歌房2人坐麦
    KTV_ROOM_SEAT_3,
    KTV_ROOM_SEAT_4,
    KTV_ROOM_SEAT_5,
    KTV_ROOM_SEAT_6,
    KTV_ROOM_SEAT_7,
    KTV_ROOM_SEAT_8,
    /**
     * The game room block has no labels but follows the same owner-then-eight-seats layout as the
     * KTV block.
     */
    GAME_ROOM_OWNER,
    GAME_ROOM_SEAT_1,
    GAME_ROOM_SEAT_2,
    GAME_ROOM_SEAT_3,
    GAME_ROOM_SEAT_4,
    GAME_ROOM_SEAT_5,
    GAME_ROOM_SEAT_6,
    GAME_ROOM_SEAT_7,
    GAME_ROOM_SEAT_8
}
