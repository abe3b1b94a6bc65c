/*
 * Gift kinds: ordinary gifts, lucky bag gifts, and combo gifts.
 */
package com.almefen.dating.enumeration.room;

/**
 * 礼物类型
 */
public enum ERoomGiftType {
    ORDINARY_GIFT,                      // 普通礼物
    LUCKY_BAG_GIFT,                     // 福袋礼物
    CHILD_GIFT                          // 连击礼物
}
