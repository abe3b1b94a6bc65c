/*
 * Static pass-throughs that map each older logging name onto a Logger call. log and logMessage
 * behave the same, and logError and logUnexpected both go to Logger.wtf.
 */
package com.almefen.dating.util;

import com.almefen.dating.base.util.Logger;

/**
 * Older logging calls, passed on to Logger.
 */
public class OldLogHelper {

    public static void d(String msg) {
        Logger.dbg(msg);
    }

    public static void log(String msg) {
        Logger.logMsg(msg);
    }

    public static void logMessage(String msg) {
        Logger.logMsg(msg);
    }

    public static void logWithTag(String tag, String msg) {
        Logger.logMsg(tag, msg);
    }

    public static void logAttention(String msg) {
        Logger.attention(msg);
    }

    public static void logError(String tag, String msg) {
        Logger.wtf(tag, msg);
    }

    /**
     * A value that should not have been what it is: the class, the value's name and the value.
     */
    public static void logUnexpected(Class<?> cls, String name, String value) {
        // Tags the entry with the class's simple name. For example, (Foo.class, "state", "3") logs
        // "unexpected state = 3" under the tag "Foo".
        Logger.wtf(cls.getSimpleName(), "unexpected " + name + " = " + value);
    }
}
