// Stand-in for Aliyun MAN analytics (no analytics cloud here): keeps the settings and writes each hit to logcat.
package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MANAnalytics {
    private final Tracker tracker = new Tracker();
    private boolean debug;
    private String channel;
    private String userNick;
    private String userId;

    public void turnOnDebug() {
        debug = true;
    }

    public void turnOffCrashReporter() {
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void init(Application application, Context context) {
    }

    public void updateUserAccount(String nick, String userId) {
        this.userNick = nick;
        this.userId = userId;
    }

    public Tracker getDefaultTracker() {
        return tracker;
    }

    public class Tracker {
        public void send(Map<String, String> hit) {
            // Without turnOnDebug a hit is dropped; the SDK sends hits whether or not debug is on.
            if (debug) {
                Log.d("MANAnalytics", "channel=" + channel + " user=" + userId + "/" + userNick + " " + hit);
            }
        }
    }
}
