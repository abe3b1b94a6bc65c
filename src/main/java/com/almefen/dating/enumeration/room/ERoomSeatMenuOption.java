/*
 * Actions offered in a seat's menu: lock it, pull someone up, or step down.
 */
package com.almefen.dating.enumeration.room;

/**
 * 房间麦位菜单选项
 */
public enum ERoomSeatMenuOption {
    LOCK_SEAT,                      // 锁麦
    INVITE_SOMEONE_2_SEAT,          // 抱人上麦
    SEAT_DOWN,                      // 下麦
}
