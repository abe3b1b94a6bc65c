package com.almefen.dating.enumeration;

public enum EPersonalCenterOptionType {

    /**
     * Group four round icons
     */
    GROUP_FOUR_ROUND_ICON,

    /**
     * Group two square pictures
     */
    GROUP_TWO_PIC,

    /**
     * Group icons with titles
     */
    GROUP_ICON_WITH_TITLE,
    
    /**
     * UNKNOWN is declared last, so its ordinal is 3.
     */
    UNKNOWN,

}
