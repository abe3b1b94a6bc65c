// Stand-in for the QQ Open SDK (no QQ client here): each share reports its listener with the result the setting qq.share.result names (complete, cancel; else an error).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public class Tencent {
    /** The last share's parameters, as the QQ client would have been handed them. */
    public static Bundle lastShare;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        report(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        report(params, listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        report(params, listener);
    }

    private void report(Bundle params, IUiListener listener) {
        lastShare = params;
        // The result is reported to the listener at once, on the caller's thread. The QQ SDK opens
        // the QQ client and reports the result back later.
        String result = System.getProperty("qq.share.result", "");
        if ("complete".equals(result)) {
            listener.onComplete(new JSONObject());
        } else if ("cancel".equals(result)) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(-6, "QQ client is not installed", "appId " + appId));
        }
    }
}
