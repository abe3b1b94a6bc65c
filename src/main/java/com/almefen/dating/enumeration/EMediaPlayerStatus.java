package com.almefen.dating.enumeration;

/**
 * Description 媒体播放器的状态码
 */
public enum EMediaPlayerStatus {

    /**
     * 未初始化的状态
     */
    UN_INIT,

    /**
     * 空闲状态
     */
    FREE,

    /**
     * 准备状态
     */
    PREPARING,

    /**
     * 播放状态
     */
    PLAYING,

    /**
     * 暂停状态
     */
    PAUSE,

    /**
     * UN_INIT is declared first, so it has the lowest ordinal, 0.
     */
    ;

}
