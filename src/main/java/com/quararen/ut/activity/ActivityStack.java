/*
 * Singleton list of live activities: each is appended when created and removed when destroyed
 * through registered lifecycle callbacks, so the last entry is the newest activity still alive.
 * Nothing is tracked until init runs. All list access locks on the single instance, through the
 * synchronized instance methods or the static lookups' synchronized block. Callbacks on the main
 * thread and queries from other threads therefore do not interleave.
 */
package com.quararen.ut.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The live activities in the order they were created, fed by the application's lifecycle callbacks. */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();
    private Application registered;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /** Registers once per application; later calls with the same one do nothing. */
    public synchronized void init(Application application) {
        if (registered != application) {
            registered = application;
            // A different application starts a fresh list, and entries from before are dropped.
            activities.clear();
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public synchronized Activity getTopActivity() {
        // This is the newest created activity, not necessarily the one in front; null when the
        // list is empty.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The top activity, or null when none is alive. */
    public ContextWrapper getCurrentContext() {
        return getTopActivity();
    }

    public boolean contains(Class<? extends Activity> clazz) {
        return getActivity(clazz) != null;
    }

    /** The newest live activity of that class, or null. */
    public static Activity getActivity(Class<? extends Activity> clazz) {
        synchronized (INSTANCE) {
            for (int i = INSTANCE.activities.size() - 1; i >= 0; i--) {
                // The class must match exactly, so an instance of a subclass of clazz is not
                // found.
                if (INSTANCE.activities.get(i).getClass() == clazz) {
                    return INSTANCE.activities.get(i);
                }
            }
            return null;
        }
    }

    public static Activity findActivity(Class<? extends Activity> clazz) {
        return getActivity(clazz);
    }

    public synchronized void finishActivity(Class<? extends Activity> clazz) {
        // The loop runs over a copy. finish only requests the close; the activity leaves the list
        // when its destroyed callback arrives later.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Removes by identity, since Activity keeps Object's equality.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
