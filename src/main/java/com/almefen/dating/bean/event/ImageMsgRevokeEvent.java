/*
 * Immutable; the message id is the only link between the event and the image it names.
 */
package com.almefen.dating.bean.event;

/**
 * Posted when an image message is revoked, so an open image viewer marks that image revoked.
 */
public class ImageMsgRevokeEvent {

    private final String msgId;

    public ImageMsgRevokeEvent(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }
}
