/*
 * Assigns each custom message type a code from 1000 to 1004, read through getCode.
 */
package com.almefen.dating.enumeration;

public enum ECustomMsgType {

    /** 不支持的消息*/
    UN_SUPPORT(1000),
    /** 房间公告卡片*/
    CUSTOM_MSG_ROOM_NOTICE(1001),
    /** 纯文本消息*/
    CUSTOM_MSG_JUST_TEXT(1002),
    /** 系统通知消息*/
    CUSTOM_MSG_SYS_NOTICE(1003),
    /** 表情消息*/
    CUSTOM_MSG_FACE(1004);

    /**
     * This enum offers no lookup from code back to constant.
     */
    private int code ;

    ECustomMsgType(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
