package com.almefen.dating.enumeration;

/**
 * 当前麦状态
 */
public enum EMicStatus {

    /**
     * 不在麦上，点击切换麦状态
     */
    MIC_STATUS_SWITCH,

    /**
     * 正在麦上，点击可闭麦
     */
    MIC_MUTE,

    /**
     * 已经闭麦，点击可以开麦
     */
    MIC_OPEN,

}
