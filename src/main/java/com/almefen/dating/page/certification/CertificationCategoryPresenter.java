/*
 * Fetches certification categories from the model and passes the outcome to the view. On success
 * it hands the list to the view and then hides the loading indicator. On failure it runs the base
 * handler's failure handling and reports a list refresh failure with code -1 and the message.
 */
package com.almefen.dating.page.certification;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.certify.CertificationCategoryBean;
import com.almefen.dating.certify2.CertifyCategoryModel;
import com.almefen.dating.certify2.CertifyCategoryPresenter;
import com.almefen.dating.certify2.CertifyCategoryView;

import java.util.List;

public class CertificationCategoryPresenter extends BasePresenterImpl<CertifyCategoryView, CertifyCategoryModel> implements CertifyCategoryPresenter {

    public CertificationCategoryPresenter(CertifyCategoryView certificationCategoryView) {
        super(certificationCategoryView);
        // The model comes from the factory after the base constructor has stored the view, so it
        // is ready before the first request.
        model = ModelFactory.getCertificationCategoryInterface();
    }

    @Override
    public void requestCertifyCategories() {
        model.loadCertifyCategories(new BaseDataHandler<List<CertificationCategoryBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<CertificationCategoryBean> data) {
                // The rows are shown before the loading indicator is dismissed, so the list is
                // never empty once loading disappears.
                CertificationCategoryPresenter.this.view.showCertifyCategories(data);
                CertificationCategoryPresenter.this.dismissLoading();
            }

            @Override
            public void onFailed(String msg) {
                // Base failure handling runs first, then the view learns of the failure with a
                // fixed code of -1.
                super.onFailed(msg);
                CertificationCategoryPresenter.this.view.onListRefreshFailed(-1, msg);
            }
        });
    }
}
