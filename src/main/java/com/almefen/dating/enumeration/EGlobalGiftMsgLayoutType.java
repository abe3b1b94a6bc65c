/*
 * Two background layouts for global gift messages, with no values attached.
 */
package com.almefen.dating.enumeration;

/**
 * 全局礼物消息背景的布局类型
 */
public enum EGlobalGiftMsgLayoutType {
    /**
     * 左边是大头贴的布局
     */
    BIG_AVATAR_LAYOUT,

    /**
     * 左边是小头贴的布局
     */
    SMALL_AVATAR_LAYOUT,
    ;
}
