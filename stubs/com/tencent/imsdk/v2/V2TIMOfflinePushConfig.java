// Stand-in for Tencent IM V2 (V2TIMOfflinePushConfig): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    final long businessID;
    final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }
}
