/*
 * KTV playlist change events, each with an integer code from 0 to 3 that matches its declaration
 * order, read through getEventCode.
 */
package com.almefen.dating.enumeration.room;

/**
 * KTV歌单更新类型
 */
public enum EKtvMusicListEventType {

    ORDERED_MUSIC_COUNT_CHANGE(0),                  // 已点列表歌单数量变化
    ORDERED_MUSIC_DATA_CHANGE(1),                   // 已点列表歌单数据变化
    MY_ORDERED_MUSIC_DATA_CHANGE(2),                // 我的点歌列表歌单数据变化
    MY_UPLOADED_MUSIC_DATA_CHANGE(3);               // 我的上传列表歌单数据变化

    /**
     * The code currently equals ordinal(), so reordering or inserting entries changes ordinal()
     * but not this code.
     */
    private int eventCode;

    EKtvMusicListEventType(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }
}
