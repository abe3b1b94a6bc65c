package com.almefen.dating.certify2;

import com.almefen.dating.base.BasePresenter;

public interface CertifyPresenter extends com.almefen.dating.contract.upload.MediaUploadPreviewPresenter {

    void requestCertifyDetail(int certifyId);
    /**
     * Matches CertifyModel.submitCertify argument for argument, without the handler.
     */
    void sendCertify(int type, String userName,int age, String idCard, String phoneNum, String img1, String img2,int isCheck);
}
