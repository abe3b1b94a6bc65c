// Stand-in for Tencent IM V2 (V2TIMMessage): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    final String msgID;
    final int elemType;
    final V2TIMElem elem;
    String sender, receiver, groupID;
    long timestamp;
    int status = V2TIM_MSG_STATUS_SENDING, localCustomInt;
    boolean read = true;

    V2TIMMessage(String msgID, int elemType, V2TIMElem elem) {
        this.msgID = msgID;
        this.elemType = elemType;
        this.elem = elem;
    }

    /** The receiver's own copy: unread until marked. */
    V2TIMMessage copy() {
        V2TIMMessage m = new V2TIMMessage(msgID, elemType, elem);
        m.sender = sender;
        m.receiver = receiver;
        m.groupID = groupID;
        m.timestamp = timestamp;
        m.status = status;
        m.read = false;
        return m;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return elemType == V2TIM_ELEM_TYPE_TEXT ? (V2TIMTextElem) elem : null;
    }

    public V2TIMCustomElem getCustomElem() {
        return elemType == V2TIM_ELEM_TYPE_CUSTOM ? (V2TIMCustomElem) elem : null;
    }

    public V2TIMImageElem getImageElem() {
        return elemType == V2TIM_ELEM_TYPE_IMAGE ? (V2TIMImageElem) elem : null;
    }

    public V2TIMSoundElem getSoundElem() {
        return elemType == V2TIM_ELEM_TYPE_SOUND ? (V2TIMSoundElem) elem : null;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender == null || sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    /** The other side of a one-to-one chat, as seen by the logged-in user; null in a group. */
    public String getUserID() {
        return groupID != null ? null : isSelf() ? receiver : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getNickName() {
        // Always null in this stub, unlike the SDK, which gives the sender's nickname.
        return null;
    }

    public String getFaceUrl() {
        // Always null in this stub, unlike the SDK, which gives the sender's avatar URL.
        return null;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRead() {
        return read;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public void setLocalCustomInt(int value) {
        localCustomInt = value;
    }
}
