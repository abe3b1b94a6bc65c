package com.almefen.dating.enumeration;

/**
 * <p>动态广场/个人主页动态：赠送礼物 -> 选择礼物（然后发送） -> 同步礼物消息到广场；</p>
 * <p>动态广场/个人主页动态：赠送礼物 -> 选择礼物（然后发送） -> 查看收到礼物列表; </p>
 * <p>房间 -> 主动送礼 -> 选择礼物（然后发送）</p>
 * <p>房间 -> 动态赠送礼物 -> 选择礼物（然后发送）</p>
 *
 * */
public enum ECommonGiftType {
    /**
     * The four constants follow, in order, the four flows listed in the Javadoc above.
     */
    SEND2SOMEONE_SYNC2SQUARE,
    SEND2TWEET_CHECK_RECEIVED_GIFTS,
    CHOOSE_SOMEONE_IN_ROOM_2_SEND,
    SEND2SOMEONE_IN_ROOM;
}
