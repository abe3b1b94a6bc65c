package com.almefen.dating.enumeration;

/**
 * These are plain markers with no codes; FIRST, CENTER, LAST and SINGLE have ordinals 0 to 3.
 */
public enum EViewHolderPos {
    /**
     * Left
     */
    FIRST ,  //左边

    /**
     * Position in the middle
     */
    CENTER,   //中间

    /**
     * Right
     */
    LAST,   //右边

    /**
     * Single
     */
    SINGLE
}
