package com.almefen.dating.enumeration.im;

//IM消息类型
public enum EMsgType {
    /**
     * UNKNOWN is declared first, giving it ordinal 0, ahead of every real type.
     */
    UNKNOWN,
    TEXT,
    SOUND,
    IMAGE,              //图片
    SYS_NOTICE,       //系统通知
    SYS_NOTICE_SMALL_PIC,       //系统通知，小图
    /**
     * 系统提示
     */
    SYS_TIP,
    CUSTOM_TEXT,        //自定义文本消息
    CUSTOM_FACE,        //自定义表情消息
    CHAT_ROOM_ANNOUNCE,  //聊天室通告
    /**
     * 聊天室游戏消息
     */
    CHAT_ROOM_GAME_MSG;
}
