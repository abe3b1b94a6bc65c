/*
 * Presenter actions for the verification screen, mirroring the model calls, with status requested
 * by order number.
 */
package com.almefen.dating.verify2;

import com.almefen.dating.base.BasePresenter;

public interface VerifyPresenter extends BasePresenter {
    void requestVerifyTips();

    void requestVerifyStatus(String orderNo);

    void requestVerifyConfig(String name, String idNumber);

    void loadVerifyResult();
}
