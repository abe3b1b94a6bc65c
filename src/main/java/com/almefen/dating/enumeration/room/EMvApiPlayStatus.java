/*
 * Playback state with integer codes, 0 for resume and 1 for pause, read through getStatus.
 */
package com.almefen.dating.enumeration.room;

/**
 * API 播放状态的枚举
 */
public enum EMvApiPlayStatus {
    RESUME(0),         // 恢复播放 0
    PAUSE(1);          // 暂停播放 1

    private int status;

    EMvApiPlayStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
