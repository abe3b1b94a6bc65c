/*
 * Fixed sizes for global gift display, read through getSize; the constructor takes a float, so
 * integer literals such as 750 are widened to 750.0f.
 */
package com.almefen.dating.enumeration;

/**
 * 全局礼物相关的尺寸
 */
public enum EGlobalGiftSize {

    /**
     * 礼物动画在设计图上的尺寸
     */
    SVGA_WIDTH_DEFAULT(750),

    /**
     * 礼物动画在非全屏显示时的尺寸
     */
    SVGA_WIDTH_NOT_FULLSCREEN(720),

    /**
     * 礼物消息距离Top的距离
     */
    MESSAGE_TOP_MARGIN(120),

    /**
     * 状态栏在UI图上的高度
     */
    STATUS_BAR_HEIGHT_ON_DESIGN(22),
    ;

    private float size;

    private EGlobalGiftSize(float size) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
