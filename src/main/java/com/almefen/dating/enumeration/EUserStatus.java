package com.almefen.dating.enumeration;

/**
 * User status
 */
public enum EUserStatus {

    /**
     * Free status, you can send private messages to chat
     */
    USER_FREE(0),

    /**
     * Busy and only show as an example
     */
    USER_BUSY(1),

    /**
     * Not disturb, send a private message to the prompt I am busy
     */
    NOT_DISTURB(2);

    /**
     * Codes 0 to 2 equal the ordinals; a status outside that range has no constant.
     */
    private int status;

    private EUserStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
