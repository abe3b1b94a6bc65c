/*
 * Declares the upload calls shared by the preview pages.
 */
package com.almefen.dating.contract.upload;

import com.almefen.dating.base.BasePresenter;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Uploads of the preview pages (BasePresenterImpl carries them); each returns the task id the
 * view's results name.
 */
public interface MediaUploadPreviewPresenter extends BasePresenter {
    String uploadImage(String path);

    String uploadImage(LocalMedia media);

    String uploadVideo(String path);

    String uploadAudio(String path);

    /**
     * Takes the file path rather than the task id that the upload calls return.
     */
    void removeUploadTask(String path);

}
