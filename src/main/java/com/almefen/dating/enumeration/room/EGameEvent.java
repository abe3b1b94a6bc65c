package com.almefen.dating.enumeration.room;

/**
 * 游戏模块监听登记的事件类型
 */
public enum EGameEvent {
    SEAT_DOWN_FAILED,   // 上麦失败
    /**
     * UNKNOWN is the placeholder for events that have no dedicated type.
     */
    UNKNOWN;            // 默认暂定
}
