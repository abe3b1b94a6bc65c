/*
 * Carries only the renewed token string.
 */
package com.almefen.dating.bean.room;

/**
 * Answer of the channel token renewal: the new RTC token.
 */
public class RoomRenewTokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
