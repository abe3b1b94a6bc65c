package com.almefen.dating.enumeration;

/**
 * 枚举，粉丝关系 状态
 */
public enum ERelationType {

    /**
     * Fans, pull the fan (the other one is me), its status
     */
    FANS,

    /**
     * Following, pull the attention list (me), its status
     */
    FOLLOW,

    /**
     * Blacklist, pull the blacklist (I), its status
     */
    BLACKLIST,

    /**
     * The selected list of users who can receive gifts
     */
    CHOOSE4GIFT,

    /**
     * Filter user list
     */
    CHOOSE4LOGIN,

    /**
     * No codes are attached, so constants are identified only by name or ordinal.
     */
    ;
}
