/*
 * Static slot for the Application. init must run before getContext, which returns null until then.
 */
package com.quararen.ut;

import android.app.Application;

/** Holds the application for code that has no context at hand. */
public class AppContextHolder {
    private static Application context;

    public static void init(Application application) {
        context = application;
    }

    public static Application getContext() {
        return context;
    }
}
