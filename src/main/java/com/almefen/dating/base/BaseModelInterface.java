/*
 * Declares the upload operations a model exposes: audio, video and three image variants, plus
 * removing a task by path, all reporting through BaseContract.OnMediaUploadCallback.
 */
package com.almefen.dating.base;

import com.luck.picture.lib.entity.LocalMedia;

public interface BaseModelInterface {
    void uploadAudio(String path, BaseContract.OnMediaUploadCallback callback);
    void removeUploadTask(String path);

    void uploadImage(String path, BaseContract.OnMediaUploadCallback callback);
    void uploadImage(LocalMedia media, BaseContract.OnMediaUploadCallback callback);
    void uploadImage(String path, int imgWidth, int imgHeight, BaseContract.OnMediaUploadCallback callback);
    void uploadVideo(String path, BaseContract.OnMediaUploadCallback callback);
}
