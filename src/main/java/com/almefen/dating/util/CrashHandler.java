/*
 * An uncaught-exception handler that writes the crash with its stack trace to Logger, then chains
 * to whatever default handler existed when it was constructed.
 */
package com.almefen.dating.util;

import android.content.Context;
import android.util.Log;

import com.almefen.dating.base.util.Logger;

/**
 * Logs an uncaught exception, then hands it to the handler that was set before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context) {
        // Holds the application context, since the handler lives as long as the process.
        this.context = context.getApplicationContext();
        // Captured at construction, so build this before installing it as the default; an instance
        // built afterwards would chain to this one.
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Logger.wtf("CrashHandler", context.getPackageName() + " crashed in " + thread.getName() + ": " + Log.getStackTraceString(e));
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
