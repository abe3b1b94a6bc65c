package com.almefen.dating.enumeration;

/**
 * 前端发给客户端的事件
 * */
public enum EWebViewEvent {
    /**
     * 隐藏关闭按钮
     */
    HIDE_CLOSE_BTN,
    /**
     * 关闭webView
     */
    CLOSE_WEB_VIEW,
    /**
     * 邀请好友
     */
    CLICK_INVITE_BTN,
}
