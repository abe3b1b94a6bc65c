package com.almefen.dating.login2;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.common.ECaptchaType;

public interface LoginPresenter extends BasePresenter {

    void loginWithPassword(String user, String pass);

    /**
     * Same phone, code, auth order as LaunchCostModel.resetPassword.
     */
    void loginWithCode(String user, String code, String auth);
    void sendCaptcha(String phone, ECaptchaType type);
}
