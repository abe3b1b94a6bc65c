/*
 * Returns wall-clock milliseconds since the epoch from System.currentTimeMillis.
 */
package com.almefen.dating.util.gift;

/**
 * Clock of the device.
 */
public class TimeUtils {

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }
}
