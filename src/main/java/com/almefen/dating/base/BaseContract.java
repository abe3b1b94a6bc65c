/*
 * Groups shared callback contracts; the upload callback reports a failure message, progress or the
 * final path.
 */
package com.almefen.dating.base;

/**
 * 基础接口
 */
public interface BaseContract {

    interface OnMediaUploadCallback {
        void onMediaUploadFailed(String errMsg);
        void onMediaUploadProgress(int progress);
        void onMediaUploadSuccess(String path);
    }
}
