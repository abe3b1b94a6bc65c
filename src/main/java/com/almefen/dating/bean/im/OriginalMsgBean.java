/*
 * Adapts a Tencent IM V2TIMMessage to OriginalDataProvider and falls back to a fixed default when
 * no message is held. The defaults are an empty string, null, zero, false, or the unread ordinal,
 * depending on the getter. getCustomContent decodes a custom element's bytes as JSON into
 * MyCustomMessageData. getStatus maps the SDK status codes onto EMsgStatus.
 */
package com.almefen.dating.bean.im;

import com.quararen.json.Json;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.almefen.dating.base.interfaces.im.OriginalDataProvider;
import com.almefen.dating.enumeration.im.EMsgReadStatus;
import com.almefen.dating.enumeration.im.EMsgStatus;

/**
 * 描述:第三方im消息的转换对象
 *
 */
public class OriginalMsgBean implements OriginalDataProvider {

    /**
     * 原始数据
     */
    private V2TIMMessage originalMessage;

    /**
     * An argument of any other type, or null, leaves originalMessage null, so every getter then
     * returns its default.
     */
    public OriginalMsgBean(Object originalVoiceMsg) {
        if (originalVoiceMsg instanceof V2TIMMessage) {
            this.originalMessage = (V2TIMMessage) originalVoiceMsg;
        }
    }

    @Override
    public MyCustomMessageData getCustomContent() {

        if (originalMessage == null) {
            return null;
        }

        // Only custom elements carry the JSON payload; text, image and sound messages give null
        // here.
        if (originalMessage.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return null;
        }

        if (originalMessage.getCustomElem()==null) {
            return null;
        }

        V2TIMCustomElem customElem = originalMessage.getCustomElem();
        // new String(byte[]) decodes with the platform default charset before the JSON parse.
        return Json.fromJson(new String(customElem.getData()), MyCustomMessageData.class);
    }

    @Override
    public V2TIMCustomElem getCustomElem() {
        return originalMessage == null ? null : originalMessage.getCustomElem();
    }

    @Override
    public int getElemType() {
        // 0 stands in for the element type when there is no message.
        return originalMessage == null ? 0 : originalMessage.getElemType();
    }

    @Override
    public String getFaceUrl() {
        return originalMessage == null ? "" : originalMessage.getFaceUrl();
    }

    @Override
    public String getGroupID() {
        return originalMessage == null ? "" : originalMessage.getGroupID();
    }

    @Override
    public V2TIMImageElem getImageElem() {
        return originalMessage == null ? null : originalMessage.getImageElem();
    }

    @Override
    public int getLocalCustomInt() {
        // With no message, the value reads as the ordinal of EMsgReadStatus.UNREAD.
        return originalMessage == null ? EMsgReadStatus.UNREAD.ordinal() : originalMessage.getLocalCustomInt();
    }

    @Override
    public String getMsgID() {
        return originalMessage == null ? "" : originalMessage.getMsgID();
    }

    @Override
    public String getNickName() {
        return originalMessage == null ? "" : originalMessage.getNickName();
    }

    @Override
    public V2TIMMessage getOriginalMsg() {
        return originalMessage;
    }

    @Override
    public String getSender() {
        return originalMessage == null ? "" : originalMessage.getSender();
    }

    @Override
    public V2TIMSoundElem getSoundElem() {
        return originalMessage == null ? null : originalMessage.getSoundElem();
    }

    @Override
    public EMsgStatus getStatus() {
        if (originalMessage == null) {
            return null;
        }


        // Each SDK status constant is compared in turn; the first match decides the EMsgStatus.
        if (originalMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) {
            return EMsgStatus.HAS_DELETED;
        }

        if (originalMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            return EMsgStatus.REVOKED;
        }

        if (originalMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
            return EMsgStatus.SEND_FAIL;
        }

        if (originalMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
            return EMsgStatus.SEND_SUCCESS;
        }

        if (originalMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
            return EMsgStatus.SENDING;
        }

        // Any status code not listed above maps to null, just as a missing message does.
        return null;
    }

    @Override
    public String getTextMsgContent() {
        // Gives an empty string both when there is no message and when the message has no text
        // element.
        return originalMessage == null || originalMessage.getTextElem() == null ?
                "" : originalMessage.getTextElem().getText();
    }

    @Override
    public long getTimestamp() {
        return originalMessage == null ? 0L : originalMessage.getTimestamp();
    }

    @Override
    public String getUserID() {
        return originalMessage == null ? "" : originalMessage.getUserID();
    }

    @Override
    public boolean isSelf() {
        return originalMessage != null && originalMessage.isSelf();
    }

    @Override
    public void setLocalCustomInt(int localCustomInt) {
        // Without a wrapped message the value is dropped silently.
        if (originalMessage == null) {
            return;
        }
        originalMessage.setLocalCustomInt(localCustomInt);
    }

}
