/*
 * Presenter actions for password login, password reset and captcha sending; none of them returns a
 * value.
 */
package com.almefen.dating.login2;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.common.ECaptchaType;

public interface LoginPresenter extends BasePresenter {

    void loginWithPassword(String user, String pass);

    /**
     * Same phone, captcha, password order as LaunchCostModel.resetPassword.
     */
    void resetPassword(String phone, String captcha, String password);
    /**
     * Takes an ECaptchaType, as CaptchaPresenter.sendCaptchaCode does.
     */
    void sendCaptcha(String phone, ECaptchaType type);
}
