/*
 * Bound to CertifyCategoryPresenter; receives the category list in one call, with no separate
 * failure callback.
 */
package com.almefen.dating.certify2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.certify.CertificationCategoryBean;

import java.util.List;

public interface CertifyCategoryView extends BaseView<CertifyCategoryPresenter> {

    void showCertifyCategories(List<CertificationCategoryBean> beans);

}
