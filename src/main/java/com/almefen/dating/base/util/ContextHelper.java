/*
 * Holds one static callback and returns whatever Context it supplies. getContext returns null
 * until setOnContextCallback registers a callback.
 */
package com.almefen.dating.base.util;

import android.content.Context;

public class ContextHelper {
    private static OnContextCallback onContextCallback;

    public static Context getContext(){
        if (onContextCallback != null) {
            // The callback is asked on every call; no Context is cached here.
            return onContextCallback.fetchContext();
        } else {
            return null;
        }
    }

    public static void setOnContextCallback(OnContextCallback onContextCallback) {
        // Replaces any earlier callback; passing null makes getContext return null again.
        ContextHelper.onContextCallback = onContextCallback;
    }

    public interface OnContextCallback {
        Context fetchContext();
    }
}
