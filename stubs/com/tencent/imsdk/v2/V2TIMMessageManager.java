// Stand-in for Tencent IM V2 (V2TIMMessageManager): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    private static V2TIMMessage create(int type, V2TIMElem elem) {
        return new V2TIMMessage("msg-" + V2TIMManager.getInstance().nextSeq(), type, elem);
    }

    public V2TIMMessage createTextMessage(String text) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data, description, extension));
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath, "img-" + V2TIMManager.getInstance().nextSeq()));
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration, "snd-" + V2TIMManager.getInstance().nextSeq()));
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // The stub ignores priority, onlineUserOnly and offlinePushInfo, and it never calls
        // onProgress. The SDK uses these arguments for delivery priority, online-only sending and
        // offline push, and it reports upload progress for media messages.
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
        } else {
            sendMessageFrom(self, message, receiver, groupID);
            V2TIMManager.value(callback, message);
        }
        return message.getMsgID();
    }

    /**
     * Stores a message from sender to receiver (one-to-one) or to groupID, and hands it to the
     * listeners when the logged-in user is its receiver or in its group. sendMessage goes through
     * here; a test calls it to have another user send.
     */
    public void sendMessageFrom(String sender, V2TIMMessage message, String receiver, String groupID) {
        V2TIMManager m = V2TIMManager.getInstance();
        V2TIMMessage delivered = null;
        synchronized (m) {
            message.sender = sender;
            message.receiver = receiver;
            message.groupID = groupID;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            String self = m.getLoginUser();
            if (groupID != null) {
                m.groupMessages.computeIfAbsent(groupID, k -> new ArrayList<>()).add(message);
                if (self != null && !self.equals(sender) && m.store(self).groups.contains(groupID)) {
                    delivered = message;
                }
            } else {
                V2TIMManager.getConversationManager().add(sender, receiver, message);
                if (!receiver.equals(sender)) {
                    V2TIMMessage copy = message.copy();
                    V2TIMManager.getConversationManager().add(receiver, sender, copy);
                    if (receiver.equals(self)) {
                        delivered = copy;
                    }
                }
            }
        }
        if (delivered != null) {
            V2TIMMessage msg = delivered;
            V2TIMManager.post(() -> {
                for (V2TIMAdvancedMsgListener l : listeners) {
                    l.onRecvNewMessage(msg);
                }
            });
        }
    }

    /** Newest first, older than lastMsg (all when null). */
    private static void page(List<V2TIMMessage> list, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> out = new ArrayList<>();
        synchronized (V2TIMManager.getInstance()) {
            int end = list == null ? 0 : list.size();
            for (int i = 0; lastMsg != null && i < end; i++) {
                if (list.get(i).getMsgID().equals(lastMsg.getMsgID())) {
                    end = i;
                }
            }
            for (int i = end - 1; i >= 0 && out.size() < count; i--) {
                out.add(list.get(i));
            }
        }
        V2TIMManager.value(callback, out);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager m = V2TIMManager.getInstance();
        if (m.getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        page(m.store(m.getLoginUser()).c2c.get(userID), count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        page(V2TIMManager.getInstance().groupMessages.get(groupID), count, lastMsg, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.getConversationManager().markRead(userID);
        V2TIMManager.ok(callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        // This marks nothing as read and only reports success, unlike the SDK, which clears the
        // group's unread messages.
        V2TIMManager.ok(callback);
    }

    public void markAllMessageAsRead(V2TIMCallback callback) {
        V2TIMManager.getConversationManager().markRead(null);
        V2TIMManager.ok(callback);
    }

    /** Marks every copy of the message revoked (the sender's, the receiver's or the group's). */
    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        V2TIMManager m = V2TIMManager.getInstance();
        synchronized (m) {
            List<List<V2TIMMessage>> lists = new ArrayList<>();
            if (msg.groupID != null) {
                lists.add(m.groupMessages.get(msg.groupID));
            } else {
                lists.add(m.store(msg.sender).c2c.get(msg.receiver));
                lists.add(m.store(msg.receiver).c2c.get(msg.sender));
            }
            for (List<V2TIMMessage> list : lists) {
                for (int i = 0; list != null && i < list.size(); i++) {
                    if (list.get(i).getMsgID().equals(msg.getMsgID())) {
                        list.get(i).status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                    }
                }
            }
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        }
        V2TIMManager.getConversationManager().changed(msg.getUserID());
        V2TIMManager.ok(callback);
    }

    /** Deletes the messages from the logged-in user's own history. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        V2TIMManager m = V2TIMManager.getInstance();
        String self = m.getLoginUser();
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (m) {
            for (V2TIMMessage msg : messages) {
                // A group message is removed from the group's shared list, so it disappears for
                // every member. In the SDK, deleteMessages removes messages only from the caller's
                // own history.
                List<V2TIMMessage> list = msg.groupID != null ? m.groupMessages.get(msg.groupID) : m.store(self).c2c.get(msg.getUserID());
                if (list != null) {
                    list.removeIf(x -> x.getMsgID().equals(msg.getMsgID()));
                }
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
                V2TIMConversation c = msg.groupID == null ? m.store(self).convs.get(msg.getUserID()) : null;
                if (c != null && c.lastMessage != null && c.lastMessage.getMsgID().equals(msg.getMsgID())) {
                    c.lastMessage = list == null || list.isEmpty() ? null : list.get(list.size() - 1);
                }
            }
        }
        V2TIMManager.ok(callback);
    }
}
