// Stand-in for the Vivo push SDK: registration gives a token and delivers nothing.
package com.vivo.push;

import android.content.Context;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private String regId;
    private boolean initialized;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isSupport() {
        // Always true in this stub, unlike the Vivo SDK, which gives false on devices without Vivo
        // push support.
        return true;
    }

    public void initialize() {
        initialized = true;
    }

    /** 0 after initialize, when a token is made; 1 before. */
    public void turnOnPush(IPushActionListener listener) {
        if (initialized && regId == null) {
            regId = "vivo-" + UUID.randomUUID();
        }
        listener.onStateChanged(initialized ? 0 : 1);
    }

    public void turnOffPush(IPushActionListener listener) {
        regId = null;
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return regId;
    }
}
