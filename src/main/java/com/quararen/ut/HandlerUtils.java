/*
 * Alias that posts to the main thread after a delay, through ThreadUtils.
 */
package com.quararen.ut;

public class HandlerUtils {
    public static void postDelayed(Runnable r, long delayMillis) {
        ThreadUtils.postDelayed(r, delayMillis);
    }
}
