/*
 * Four floating-window kinds: room, call, global gift animation and global gift message.
 */
package com.almefen.dating.enumeration;

public enum EFloatWindowType {
    TYPE_ROOM,TYPE_CALL,TYPE_GLOBAL_GIFT_ANIM,TYPE_GLOBAL_GIFT_MSG
}
