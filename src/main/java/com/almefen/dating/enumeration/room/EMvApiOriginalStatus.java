/*
 * Original-vocal switch state with integer codes, 0 for off and 1 for on, read through getStatus.
 */
package com.almefen.dating.enumeration.room;

/**
 * API 原唱播放状态
 */
public enum EMvApiOriginalStatus {
    OFF(0),             // 原唱伴唱关闭状态
    ON(1);              // 原唱伴唱开启状态

    private int status;

    EMvApiOriginalStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
