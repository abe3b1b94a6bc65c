/*
 * Reports download progress as current and total size, the downloaded file, or an error code and
 * message.
 */
package com.almefen.dating.base.interfaces.im;

import java.io.File;

public interface MediaReadyListener {

    // 下载进度回调
    void onProgress(long currentSize, long totalSize);

    //下载成功
    void onReady(File item);

    //失败
    void onError(int code, String msg);
}
