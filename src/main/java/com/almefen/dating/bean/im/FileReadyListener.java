/*
 * Callback reporting file progress, the ready File, or a failure code and description.
 */
package com.almefen.dating.bean.im;

import java.io.File;

public interface FileReadyListener {
    public void ready(File file);

    public void onProgress(long progress, long total);

    public void onFailed(int errorCode, String desc);
}
