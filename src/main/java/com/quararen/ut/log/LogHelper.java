/*
 * init takes the application but does no work.
 */
package com.quararen.ut.log;

import android.app.Application;

/** The maker's log setup: logs go to Logcat under LogConfig.enabled, so there is nothing to open. */
public class LogHelper {
    public static void init(Application application) {
    }
}
