package com.almefen.dating.enumeration;

/**
 * 发现页 card style
 * */
public enum  EDiscoverItemStyle {
    /**
     * Holds no code, so reordering the constants changes each ordinal().
     */
    STYLE_HALF_SCREEN_WIDTH, STYLE_ONE_SCREEN_WIDTH
}
