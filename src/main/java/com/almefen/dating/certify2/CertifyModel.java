package com.almefen.dating.certify2;

import com.ralnonor.base.bean.CertifyDetailBean;
import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public interface CertifyModel extends BaseModelInterface {

    void loadCertifyDetail(int certifyId, BaseDataHandler<CertifyDetailBean, ?> handler);

    /**
     * Age and isCheck are plain ints and both images are strings; the result is typed only as
     * Object.
     */
    void submitCertify(int type, String userName,int age, String idCard, String phoneNum, String img1, String img2,int isCheck, BaseDataHandler<Object, ?> handler);
}
