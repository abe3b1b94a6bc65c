package com.almefen.dating.enumeration.im;

/**
 * 输入框当前状态
 */
public enum EInputUiStatus {
    /**
     * 未显示
     */
    NONE,

    /**
     * 输入文字
     */
    SOFT_INPUT,

    /**
     * 语音输入
     */
    SOUND_INPUT,

    /**
     * 表情输入
     */
    FACE_INPUT;
}
