// Stand-in for Tencent IM V2 (V2TIMValueCallback): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
