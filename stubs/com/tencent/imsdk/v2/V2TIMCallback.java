// Stand-in for Tencent IM V2 (V2TIMCallback): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
