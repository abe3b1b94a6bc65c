/*
 * Static wrappers around V2TIM conversation and message calls that forward each SDK success or
 * error to an optional ImCallback. Methods that take an id or a message check it first. When it is
 * empty or missing, they report code -1 with a short text instead of calling the SDK.
 */
package com.almefen.dating.util.im;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.almefen.dating.base.interfaces.im.ImCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.MsgBean;

public class ImActions {

    /**
     * 删除云端会话。慎用
     */
    public static void deleteConversation(String convId, ImCallback listener) {
        if (NullCheckUtils.isNullOrEmpty(convId)) {
            if (listener != null) {
                listener.onError(-1, "convId is invalid.");
            }
            return;
        }
        // The SDK names a one-to-one conversation by the prefix c2c_ plus the peer id, so convId
        // here is the bare id: abc becomes c2c_abc. This method always builds the c2c_ form, so it
        // cannot reach a group conversation.
        String convIdFormatted = String.format("c2c_%s",convId);
        V2TIMManager.getConversationManager().deleteConversation(convIdFormatted, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                if (listener != null) {
                    listener.onError(i, s);
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    /**
     * 设置会话未读数为0
     */
    public static void markAllMessagesRead(ImCallback listener) {
        // Clears unread counts across every conversation in one call, not just a single chat. The
        // listener may be null.
        V2TIMManager.getMessageManager().markAllMessageAsRead(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }
        });
    }

    /**
     * 撤回消息
     */
    public static void revokeMessage(MsgBean msg, ImCallback listener) {
        // Revokes the SDK message held inside the bean. When the bean carries none, the call stops
        // with -1 before the SDK is reached.
        V2TIMMessage message = MsgUtils.getOriginalMessage(msg);
        if (message == null) {
            if (listener != null) {
                listener.onError(-1, "Data is invalid.");
            }
            return;
        }
        V2TIMManager.getMessageManager().revokeMessage(message, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }
        });
    }

    /**
     * 将单聊或群聊的消息标记为已读
     */
    public static void markMessagesRead(boolean isGroup, String chatId, ImCallback listener) {
        if (NullCheckUtils.isNullOrEmpty(chatId)) {
            if (listener != null) {
                listener.onError(-1, "chatId is invalid.");
            }
            return;
        }
        // One callback instance serves both branches, so group and one-to-one reads report to the
        // listener in the same way.
        V2TIMCallback callback = new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }
        };
        // isGroup picks the API: chatId must be a group id for markGroupMessageAsRead and a user
        // id for markC2CMessageAsRead.
        if (isGroup) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatId, callback);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, callback);
        }

    }

}
