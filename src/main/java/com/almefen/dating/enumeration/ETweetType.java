package com.almefen.dating.enumeration;

/**
 * Enumerate tweet types
 */
public enum  ETweetType {

    /**
     * Single picture + content
     */
    IMAGE_TWEET,

    /**
     * Multiple pictures + content
     */
    IMAGES_TWEET,

    /**
     * Video + content, large screen view
     */
    VIDEO_TWEET,

    /**
     * Voice + content, roll down the play
     */
    AUDIO_TWEET,

    /**
     * unknown
     */
    UNKNOWN_TWEET,


    /**
     * UNKNOWN_TWEET is last; unlike EMediaType it has no -1 code, only ordinal 4.
     */
    ;
}
