// Stand-in for Tencent IM V2 (V2TIMSendCallback): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
