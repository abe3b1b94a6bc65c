/*
 * Registers ActivityStack with the application; repeat calls with the same application do nothing.
 */
package com.quararen.ut.lifecycle;

import android.app.Application;

import com.quararen.ut.activity.ActivityStack;

/** Starts the lifecycle tracking that ActivityStack keeps. */
public class LifecycleHelper {
    public static void init(Application application) {
        ActivityStack.getInstance().init(application);
    }
}
