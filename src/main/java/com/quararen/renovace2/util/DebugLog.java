package com.quararen.renovace2.util;

/**
 * Debug logging switch; the log methods only read the flag and print nothing.
 */
public final class DebugLog {
    /**
     * LoggingInterceptor reads this flag only in its constructor, so changing it later leaves
     * already-built clients at their old log level.
     */
    public static boolean debugEnabled = true;

    public static void logInfo(String msg) {
        if (debugEnabled) {
        }
    }

    public static void logDebug(String msg) {
        if (debugEnabled) {
        }
    }

    public static void logWarn(String msg) {
        if (debugEnabled) {
        }
    }
}
