/*
 * Extends the media upload preview presenter with a detail request and a submit whose parameters
 * match the model's, in the same order.
 */
package com.almefen.dating.certify2;

import com.almefen.dating.base.BasePresenter;

public interface CertifyPresenter extends com.almefen.dating.contract.upload.MediaUploadPreviewPresenter {

    void requestCertifyDetail(int certifyId);
    void sendCertify(int certifyId, String gameId, int gameLevel, String gameCover, String avatar, String intro, String voice, int voiceLength);
}
