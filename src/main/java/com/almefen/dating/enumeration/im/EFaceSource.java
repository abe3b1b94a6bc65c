package com.almefen.dating.enumeration.im;

/**
 * 表情来源
 */
public enum EFaceSource {
    /**
     * 房间表情
     */
    ROOM,
    /**
     * 个人表情
     */
    PERSONAL;
}
