/*
 * Carries a conversation list together with an ENotifyConvType stored as its ordinal, which
 * getEventCode turns back into the constant.
 */
package com.almefen.dating.bean.event;

import com.almefen.dating.bean.im.ConversationListBean;
import com.almefen.dating.enumeration.ENotifyConvType;

import java.util.List;

public class ImConversationEvent {

    private int eventCode;
    private List<ConversationListBean> conversationListBeanList;

    public ImConversationEvent(ENotifyConvType notifyConvType, List<ConversationListBean> conversationListBeanList) {
        this.eventCode = notifyConvType.ordinal();
        this.conversationListBeanList = conversationListBeanList;
    }

    public List<ConversationListBean> getConversationListBeanList() {
        return conversationListBeanList;
    }

    public ENotifyConvType getEventCode() {
        // Indexes values() directly, so an ordinal outside the enum's range throws
        // ArrayIndexOutOfBoundsException instead of falling back.
        return ENotifyConvType.values()[eventCode];
    }

    public void setConversationListBeanList(List<ConversationListBean> conversationListBeanList) {
        this.conversationListBeanList = conversationListBeanList;
    }

    public void setEventCode(ENotifyConvType notifyConvType) {
        this.eventCode = notifyConvType.ordinal();
    }

    @Override
    public String toString() {
        // Prints the numeric code, not the constant name.
        return "\nImConversationEvent{" +
                "\neventCode=" + eventCode +
                ", \nconversationListBeanList=" + conversationListBeanList +
                '}';
    }
}
