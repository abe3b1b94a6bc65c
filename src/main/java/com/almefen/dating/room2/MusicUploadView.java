/*
 * Declares view callbacks for the upload start, progress on a file path, and the final music and
 * cover URLs.
 */
package com.almefen.dating.room2;

import com.almefen.dating.base.BaseView;

public interface MusicUploadView extends BaseView<MusicUploadPresenter> {

    void showUploadProgress(String filePath);

    void showUploadStart();

    void showUploadResult(String musicUrl, String coverUrl);

}
