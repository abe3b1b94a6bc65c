package com.almefen.dating.enumeration.room;

/**
 * KTV房间用户身份
 */
public enum EKtvRoomRole {

    /**
     * This is a KTV-only role set, separate from ERoomRole, which has no SINGER.
     */
    AUDIENCE,           // 观众
    MANAGER,            // 管理员
    SINGER;             // 歌手

}
