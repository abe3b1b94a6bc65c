/*
 * Host hooks for the message list: taps on the area, resending one given message, and the list
 * becoming ready.
 */
package com.almefen.dating.base.interfaces.im;

import com.almefen.dating.bean.im.MsgBean;

/**
 * 消息列表区域的事件处理接口
 */
public interface OnMessageListEventHandler {
    void onMessageListAreaClick();

    void resendMessage(MsgBean model);

    void messageListReady();
}
