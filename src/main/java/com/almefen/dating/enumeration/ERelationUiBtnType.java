package com.almefen.dating.enumeration;

/**
 * UI button settings for selecting user list and blacklist
 */
public enum ERelationUiBtnType {

    /**
     * No button
     */
    NO_BTN,

    /**
     * Selectable two states
     */
    SELECTABLE_2_STATUS,


    /**
     * Selectable one state
     */
    SELECTABLE_1_STATUS,

    /**
     * Selectable one state and when clicked, a result is obtained
     */
    SELECTABLE_1_STATUS_AND_FINISH,

    /**
     * These are plain markers with no data; NO_BTN is first and has ordinal 0.
     */
    ;
}
