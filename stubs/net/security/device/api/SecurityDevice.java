// Stand-in for Aliyun device risk (no risk cloud here): init succeeds with an app key, and a session is a random token after that.
package net.security.device.api;

import android.content.Context;

import java.util.UUID;

public final class SecurityDevice {
    private static final SecurityDevice instance = new SecurityDevice();
    private volatile boolean initialized;

    public static SecurityDevice getInstance() {
        return instance;
    }

    /** Reports 10000 with an app key, else 10001. */
    public void init(Context context, String appKey, SecurityInitListener listener) {
        initialized = appKey != null && !appKey.isEmpty();
        if (listener != null) {
            listener.onInitFinish(initialized ? 10000 : 10001);
        }
    }

    /** Code 10000 and a new token once init succeeded, else code 10002 and no token. */
    public SecuritySession getSession() {
        SecuritySession s = new SecuritySession();
        s.code = initialized ? 10000 : 10002;
        s.session = initialized ? UUID.randomUUID().toString() : null;
        return s;
    }
}
