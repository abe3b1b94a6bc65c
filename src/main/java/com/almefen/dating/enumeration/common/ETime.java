/*
 * Holds timing constants as plain ints in mixed units: values written as N*1000 are milliseconds,
 * while the bare values 60 and 58 are seconds.
 */
package com.almefen.dating.enumeration.common;

/**
 * 各种时间，单位为毫秒或秒
 */
public enum ETime {
    /**
     * app启动初始化时间
     */
    TIME_LAUNCH(10 * 1000),
    /**
     * 首页通话轮询
     */
    TIME_CALLING_QUERY_POLLING(30*1000),
    /**
     * 房间状态刷新轮询
     */
    TIME_ROOM_SYNC_POLLING(60*1000),
    /**
     * 聊天室列表动画切换间隔
     */
    TIME_CHAT_ROOM_LIST_ANIM(2*1000),
    /**
     * 验证码重发剩余时长
     */
    TIME_FETCH_CAPTCHA(60),
    /**
     * 随机匹配等待剩余时长
     */
    TIME_RANDOM_CALL_WAIT(58),
    /**
     * 主叫通话等待剩余时长
     */
    TIME_CALLING_WAITING_TIME_OUT(60),
    /**
     * 等待对方重连房间超时时间
     */
    TIME_WAIT_REMOTE_USER_REJOIN(5 * 1000),

    /**
     * 刷新或加载更多方法时间调用超时时间
     */
    TIME_REFRESH_OR_LOAD_MORE_TIME_OUT(10 * 1000);
    /**
     * The unit is not stored, so each caller must know it per constant; TIME_LAUNCH returns 10000
     * while TIME_FETCH_CAPTCHA returns 60.
     */
    private int time;
    ETime(int time){this.time =time;}

    public int getTime() {
        return time;
    }
}
