/*
 * Pushes changes to a message list. Each call carries one new, revoked, updated or deleted
 * message, or a whole batch of history messages.
 */
package com.almefen.dating.base.interfaces.im;

import com.almefen.dating.bean.im.MsgBean;

import java.util.List;

public interface MessageHistoryChangeListener {
    public void newMessage(MsgBean data); //新消息

    public void revokeMessage(MsgBean data); //消息撤回

    public void updateMessage(MsgBean data); //刷新adapter数据

    public void addMessage(List<MsgBean> data); //历史消息

    public void deleteMessage(MsgBean data);//消息删除
}
