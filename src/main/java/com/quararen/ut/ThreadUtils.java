/*
 * One Handler on the main looper serves every posting method, and one cached pool runs background
 * work. runOnUiThread runs the task inline when the caller is already on the main thread. post and
 * the delayed variants always queue it.
 */
package com.quararen.ut;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Main-thread posting and one background pool; the several names are the callers' aliases. */
public class ThreadUtils {
    /**
     * Bound to the main looper, so posted tasks run on the main thread whichever thread posts
     * them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A cached pool creates threads on demand and reuses idle ones, with no upper bound.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable r) {
        // Comparing loopers tells whether the caller is on the main thread; in that case the task
        // runs before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static void runOnMainThread(Runnable r) {
        runOnUiThread(r);
    }

    public static void runOnMain(Runnable r) {
        runOnUiThread(r);
    }

    /** Always queued: runs on a later turn of the main loop. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /**
     * Posts with no delay, exactly like post.
     */
    public static void delay(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    public static void runDelayed(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    public static void runOnMainDelayed(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    /** Runs off the main thread. */
    public static void execute(Runnable r) {
        POOL.execute(r);
    }
}
