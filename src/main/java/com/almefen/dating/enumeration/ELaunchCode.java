package com.almefen.dating.enumeration;

/**
 * 这里都是正常启动页面的情况，即启动计时结束。
 * 当跳转Login或跳转主页时的条件是，是否登录。
 */
public enum ELaunchCode {

    /**
     * 这条不太好跳转了，只是计时结束了，
     * 要调用接口判断用户当前状态。
     */
    TIME_UP,

    /**
     * 跳转登录页。
     */
    JUMP2LOGIN,

    /**
     * 跳转主页。
     */
    JUMP2HOME,

    /**
     * 跳转实名认证页
     */
    JUMP2CALLING,

}
