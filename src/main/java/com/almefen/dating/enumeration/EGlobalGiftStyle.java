/*
 * Three display styles for global gifts, combining full screen or not with whether the floating
 * combo background shows; no value is attached.
 */
package com.almefen.dating.enumeration;

/**
 * 全局礼物的样式
 */
public enum EGlobalGiftStyle {

    /**
     * 全屏显示+连击浮窗背景显示
     */
    FULLSCREEN_WITH_FLOATING_BACKGROUND,

    /**
     * 全屏显示+连击浮窗背景不显示
     */
    FULLSCREEN_WITHOUT_FLOATING_BACKGROUND,

    /**
     * 非全屏显示+连击浮窗背景不显示
     */
    NOT_FULLSCREEN_WITHOUT_FLOATING_BACKGROUND,
    ;

}
