/*
 * Carries the new total rather than a difference, and is immutable once built.
 */
package com.almefen.dating.bean.event;

/**
 * Posted when the total unread count of IM conversations changes.
 */
public class ImUnreadEvent {

    private final int unread;

    public ImUnreadEvent(int unread) {
        this.unread = unread;
    }

    public int getUnread() {
        return unread;
    }
}
