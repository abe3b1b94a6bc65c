/*
 * Only the timestamp, in milliseconds, is kept; it is 0 when none is given.
 */
package com.almefen.dating.bean.common;

/**
 * Reply of the app's init call: the server's time in milliseconds.
 */
public class AppServerConfig {

    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
