/*
 * Loads one certification's detail and submits a certification form through the model that
 * ModelFactory supplies. Each asynchronous result is routed back to the CertifyView through the
 * callbacks registered here.
 */
package com.almefen.dating.page.certification;

import com.ralnonor.base.bean.CertifyDetailBean;
import com.almefen.dating.certify2.CertifyModel;
import com.almefen.dating.certify2.CertifyPresenter;
import com.almefen.dating.certify2.CertifyView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public class CertificationDetailPresenter extends BasePresenterImpl<CertifyView, CertifyModel> implements CertifyPresenter {

    public CertificationDetailPresenter(CertifyView view) {
        super(view);
        // The model must be assigned here, before either request method runs, because both of them
        // dereference it.
        model = ModelFactory.getCertificationDetailInterface();
    }

    @Override
    public void requestCertifyDetail(int authenticationId) {
        // On success the view gets the detail before loading is dismissed. On failure the base
        // handler's onFailed runs first, then the view gets the message with -1 as the list
        // refresh code.
        model.loadCertifyDetail(authenticationId, new BaseDataHandler<CertifyDetailBean, BasePresenterImpl>(this) {

            @Override public void onSuccess(CertifyDetailBean detail) {
                view.showCertifyDetail(detail);
                CertificationDetailPresenter.this.dismissLoading();
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                view.onListRefreshFailed(-1, message);
            }
        });
    }

    @Override
    public void sendCertify(int certifyId, String gameId, int gameLevel, String gameCover, String avatar, String intro, String voice, int voiceLength) {
        model.submitCertify(certifyId, gameId, gameLevel, gameCover, avatar, intro, voice, voiceLength, new BaseDataHandler<Object, BasePresenterImpl>(this) {

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                view.onCertifySubmitFailed();
            }

            @Override public void onSuccess(Object msg) {
                view.onCertifySubmitSuccess();
            }
        });
    }
}
