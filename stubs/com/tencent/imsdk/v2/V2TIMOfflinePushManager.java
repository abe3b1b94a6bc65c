// Stand-in for Tencent IM V2 (V2TIMOfflinePushManager): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        // This registers no push token, unlike the SDK. It only reports success.
        V2TIMManager.ok(callback);
    }

    public void doForeground(V2TIMCallback callback) {
        V2TIMManager.ok(callback);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        V2TIMManager.ok(callback);
    }
}
