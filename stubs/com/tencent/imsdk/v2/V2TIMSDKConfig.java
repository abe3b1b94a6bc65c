// Stand-in for Tencent IM V2 (V2TIMSDKConfig): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
