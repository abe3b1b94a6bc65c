/*
 * KTV MV playback state with status codes 0 to 2 in declaration order: waiting, paused, then
 * playing.
 */
package com.almefen.dating.enumeration.room;

/**
 * KTV MV播放状态
 *
 */
public enum EMvStatus {
    WAIT_PLAY(0),       // 等待播放
    PAUSING(1),         // 暂停播放
    PLAYING(2);         // 开始播放

    private int statusCode;

    EMvStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
