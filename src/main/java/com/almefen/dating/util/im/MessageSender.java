/*
 * Sends one MsgBean through V2TIM with offline push details and keeps its status and the history
 * list in step. After the SDK returns a message id, a new send is appended to MessageHistoryHelper
 * as SENDING. The SDK callback later marks the same bean SEND_SUCCESS or SEND_FAIL, updates it in
 * the helper, and then tells the caller.
 */
package com.almefen.dating.util.im;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.bean.im.OfflineMessageBean;
import com.almefen.dating.bean.im.OfflineMessageContainerBean;
import com.almefen.dating.enumeration.im.EMsgStatus;

/**
 * 消息发送助手
 */
public class MessageSender {

    /**
     * 发送消息接口
     */
    public static void sendMessage(MsgBean msg, Callback<MsgBean> callback, MessageHistoryHelper helper, boolean resend) {
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean offlineMessageBean = new OfflineMessageBean();
        offlineMessageBean.content = "你有一条新消息";
        // For groups the push sender field is the group id, and for one-to-one chats it is the
        // logged-in user. chatType is 2 for groups and 1 otherwise.
        offlineMessageBean.sender = msg.isGroup() ? msg.getChatId() : V2TIMManager.getInstance().getLoginUser();
        offlineMessageBean.nickname = msg.getSenderNick();
        offlineMessageBean.faceUrl = msg.getSenderAvatar();
        offlineMessageBean.chatType = msg.isGroup() ? 2 : 1;
        containerBean.entity = offlineMessageBean;
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
        v2TIMOfflinePushInfo.setTitle("拾光");
        v2TIMOfflinePushInfo.setDesc("你有一条新消息");
        v2TIMOfflinePushInfo.setIOSSound(null);
        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("拾光");
        // The container bean is serialized to JSON, and its bytes become the push extension data.
        v2TIMOfflinePushInfo.setExt(new Gson().toJson(containerBean).getBytes());
        if (msg.isGroup()) {
            // Group messages are sent with offline push turned off and the iOS badge left
            // unchanged.
            v2TIMOfflinePushInfo.disablePush(true);
            v2TIMOfflinePushInfo.setIgnoreIOSBadge(true);
        }
        V2TIMMessage message = MsgUtils.getOriginalMessage(msg);
        final V2TIMSendCallback<V2TIMMessage> sendCallback = new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Logger.attention("发消息成功");
                msg.setMsgStatus(EMsgStatus.SEND_SUCCESS);
                // On success the bean takes the server timestamp and the sent SDK message, so
                // later revoke or delete calls act on the sent copy.
                msg.setSendTime(v2TIMMessage.getTimestamp());
                msg.setOriginalData(v2TIMMessage);
                if (helper != null) {
                    helper.updateMessage(msg);
                }
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }

            @Override
            public void onError(int code, String desc) {
                Logger.wtf("发送消息失败 code = " + code + " desc = " + desc);
                msg.setMsgStatus(EMsgStatus.SEND_FAIL);
                if (helper != null) {
                    helper.updateMessage(msg);
                }
                if (callback != null) {
                    callback.onFail(code, new Throwable(desc));
                }
            }

            @Override
            public void onProgress(int i) {

            }
        };
        // The chat id goes into the receiver slot for one-to-one chats and the group slot for
        // groups, with the other slot null. Priority is 0, and the message is not limited to
        // online users.
        String msgId = V2TIMManager.getMessageManager().sendMessage(message,
                msg.isGroup() ? null : msg.getChatId(),
                msg.isGroup() ? msg.getChatId() : null,
                0, false, v2TIMOfflinePushInfo, sendCallback);
        Logger.logMsg("消息发送生成msgId = " + msgId);
        // The SDK id is set right after the call, so the bean carries it before the helper sees
        // the bean.
        msg.setMsgId(msgId);
        msg.setMsgStatus(EMsgStatus.SENDING);
        if (helper != null) {
            // A resend replaces the existing bean in the helper instead of adding a second copy.
            if (resend) {
                msg.setMsgStatus(EMsgStatus.SENDING);
                helper.updateMessage(msg);
            } else {
                helper.appendMessage(msg);
            }
        }
    }
}
