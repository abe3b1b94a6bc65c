/*
 * Holds one no-argument request that asks for the certification category list.
 */
package com.almefen.dating.certify2;

import com.almefen.dating.base.BasePresenter;

public interface CertifyCategoryPresenter extends BasePresenter {

    void requestCertifyCategories();

}
