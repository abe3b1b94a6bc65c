/*
 * Holds the settings of one chat screen: chat id and name, the group and room-dialog flags, the
 * room announcement and rules, and the list's item decoration. It also holds an event handler that
 * the message list calls back into. hideSoftBoard, messageListReady and resendMessage forward to
 * that handler and only log when none is set, so callers need not check for null. The fields are
 * plain values with no validation, and toString prints each one on its own line for logs.
 */
package com.almefen.dating.bean.im;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.interfaces.im.OnMessageListEventHandler;
import com.almefen.dating.base.util.Logger;

public class ChatConfig {

    private String chatId;

    private boolean isGroup;

    private String chatName;

    private OnMessageListEventHandler onMessageListEventHandler;

    private String roomAnnounce;

    private String roomRules;

    private boolean isRoomDialog;

    private RecyclerView.ItemDecoration itemDecoration;

    public String getChatId() {
        return chatId;
    }

    public String getChatName() {
        return chatName;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    public OnMessageListEventHandler getOnMessageListEventHandler() {
        return onMessageListEventHandler;
    }

    public String getRoomAnnounce() {
        return roomAnnounce;
    }

    public String getRoomRules() {
        return roomRules;
    }

    /**
     * Reports a tap on the message list area to the handler as onMessageListAreaClick; what
     * happens next is up to the handler.
     */
    public void hideSoftBoard() {
        if (onMessageListEventHandler != null) {
            onMessageListEventHandler.onMessageListAreaClick();
        } else {
            Logger.wtf("onMessageListEventHandler is null");
        }
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isRoomDialog() {
        return isRoomDialog;
    }

    /**
     * Tells the handler the message list is ready; without a handler the call is only logged.
     */
    public void messageListReady() {
        if (onMessageListEventHandler != null) {
            onMessageListEventHandler.messageListReady();
        } else {
            Logger.wtf("onMessageListEventHandler is null");
        }
    }

    /**
     * Passes the message unchanged to the handler's resendMessage.
     */
    public void resendMessage(MsgBean msgBean) {
        if (onMessageListEventHandler != null) {
            onMessageListEventHandler.resendMessage(msgBean);
        } else {
            Logger.wtf("onMessageListEventHandler is null");
        }
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    public void setOnMessageListEventHandler(OnMessageListEventHandler onMessageListEventHandler) {
        this.onMessageListEventHandler = onMessageListEventHandler;
    }

    public void setRoomAnnounce(String roomAnnounce) {
        this.roomAnnounce = roomAnnounce;
    }

    public void setRoomDialog(boolean roomDialog) {
        isRoomDialog = roomDialog;
    }

    public void setRoomRules(String roomRules) {
        this.roomRules = roomRules;
    }

    @Override
    public String toString() {
        // Starts with a newline and puts each field on its own line. The handler and the
        // decoration print through their own toString.
        return "\n" +
            "ChatConfig{" +
            "\nchatId='" + chatId + '\'' +
            ", \nisGroup=" + isGroup +
            ", \nchatName='" + chatName + '\'' +
            ", \nonMessageListEventHandler=" + onMessageListEventHandler +
            ", \nroomAnnounce='" + roomAnnounce + '\'' +
            ", \nroomRules='" + roomRules + '\'' +
            ", \nisRoomDialog=" + isRoomDialog +
            ", \nitemDecoration=" + itemDecoration +
            '}';
    }
}
