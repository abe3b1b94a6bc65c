/*
 * Lists the five room properties that can be modified.
 */
package com.almefen.dating.enumeration;

public enum EBaseModifyType {
    ROOM_NAME, ROOM_ANNOUNCE, ROOM_TAG, ROOM_COVER, ROOM_BG
}
