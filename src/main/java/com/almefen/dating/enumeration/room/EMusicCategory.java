/*
 * Music sources in a room: background music or KTV tracks.
 */
package com.almefen.dating.enumeration.room;

public enum EMusicCategory {
    ROOM_BGM,                       // 房间背景音乐
    ROOM_KTV_MUSIC;                 // 房间ktv音乐
}
