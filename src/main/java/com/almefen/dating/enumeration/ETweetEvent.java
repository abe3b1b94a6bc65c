package com.almefen.dating.enumeration;

/**
 * tweet output event
 */
public enum  ETweetEvent {

    /**
     * Thumbs up
     */
    FAVOR,

    /**
     * Cancel Like
     */
    UN_FAVOR,

    /**
     * Delete this
     */
    DELETE,

    /**
     * Send gifts
     */
    SEND_GIFT,

    /**
     * COMMENT has ordinal 4, between SEND_GIFT and PRIVATE; events carry no codes.
     */
    COMMENT,

    /**
     * Private chat
     */
    PRIVATE,

    ;
}
