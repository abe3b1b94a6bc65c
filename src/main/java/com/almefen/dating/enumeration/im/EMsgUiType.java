/*
 * Five message display layouts, distinguished only by name and ordinal.
 */
package com.almefen.dating.enumeration.im;

//展示类型
public enum EMsgUiType {
    HIDE_SENDER_BIG_PIC,
    SHOW_SENDER_BIG_PIC,
    SHOW_SENDER_SMALL_PIC,
    HIDE_SENDER_SYS_TIP,
    CUSTOM_FACE_UI_TYPE;
}
