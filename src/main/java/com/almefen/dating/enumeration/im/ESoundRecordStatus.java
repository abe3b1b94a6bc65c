package com.almefen.dating.enumeration.im;

/**
 * 语音录制状态
 */
public enum ESoundRecordStatus {
    /**
     * 开始录制
     */
    RECORD_START,
    /**
     * 停止录制
     */
    RECORD_STOP,
    /**
     * 取消录制
     */
    RECORD_CANCEL,
    /**
     * 录制失败
     */
    RECORD_FAILED,
    /**
     * 录制时长过短
     */
    RECORD_TOO_SHORT;
}
