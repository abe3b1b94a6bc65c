package com.almefen.dating.enumeration.room;

public enum  ERoomSeatStatus {
    FREE,               // 无人排麦
    NORMAL,             // 有人排麦，但尚未闭麦
    /**
     * MUTE differs from NORMAL only in that the microphone is closed.
     */
    MUTE,               // 有人排麦，且已闭麦
    LOCKED,             // 房间创建者锁麦
    LEAVE               // 用户主动下麦
}
