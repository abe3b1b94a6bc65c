/*
 * Loads the list of certification categories with no input, passing a handler typed to a list of
 * CertificationCategoryBean.
 */
package com.almefen.dating.certify2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.certify.CertificationCategoryBean;

import java.util.List;

public interface CertifyCategoryModel extends BaseModelInterface {

    void loadCertifyCategories(BaseDataHandler<List<CertificationCategoryBean>, ?> handler);
}
