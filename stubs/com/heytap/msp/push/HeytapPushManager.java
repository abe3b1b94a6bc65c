// Stand-in for the OPPO (Heytap) push SDK: registration gives a token and delivers nothing.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public final class HeytapPushManager {
    private static boolean initialized;
    private static String registerId;

    public static void init(Context context, boolean debug) {
        initialized = true;
    }

    /**
     * True after init on any device; the OPPO SDK's isSupportPush reports whether the phone
     * supports its push.
     */
    public static boolean isSupportPush() {
        return initialized;
    }

    /** Reports a token (code 0) with an app key and secret, else code -1. */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (appKey == null || appKey.isEmpty() || appSecret == null || appSecret.isEmpty()) {
            callback.onRegister(-1, null);
            return;
        }
        if (registerId == null) {
            registerId = "oppo-" + UUID.randomUUID();
        }
        callback.onRegister(0, registerId);
    }
}
