/*
 * Bound to CertifyPresenter; shows the loaded detail and reports submission through separate
 * success and failure callbacks without data.
 */
package com.almefen.dating.certify2;

import com.ralnonor.base.bean.CertifyDetailBean;
import com.almefen.dating.base.BaseView;

public interface CertifyView extends BaseView<CertifyPresenter> {


    void showCertifyDetail(CertifyDetailBean certifyDetailBean);

    void onCertifySubmitSuccess();

    void onCertifySubmitFailed();
}
