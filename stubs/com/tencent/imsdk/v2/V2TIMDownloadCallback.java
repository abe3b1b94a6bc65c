// Stand-in for Tencent IM V2 (V2TIMDownloadCallback): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

public interface V2TIMDownloadCallback {
    void onProgress(V2TIMElem.V2ProgressInfo progressInfo);

    void onSuccess();

    void onError(int code, String desc);
}
