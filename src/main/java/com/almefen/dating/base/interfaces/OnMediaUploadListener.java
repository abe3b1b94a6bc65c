/*
 * Reports the three upload stages: in progress, succeeded and failed.
 */
package com.almefen.dating.base.interfaces;

/**
 * @desc: 上传图片，语音
 */
public interface OnMediaUploadListener {
    void onUploading();

    void onUploadSuccess();

    void onUploadFailed();
}
