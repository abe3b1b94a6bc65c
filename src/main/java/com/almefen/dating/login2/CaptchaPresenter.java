/*
 * Presenter actions for captcha verify, login and send, taking CaptchaModel's arguments in the
 * same order without the handlers.
 */
package com.almefen.dating.login2;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.common.ECaptchaType;

public interface CaptchaPresenter extends BasePresenter {

    void verifyCaptcha(String phone,String code,ECaptchaType type);

    void loginWithCaptcha(String phone,String captcha);

    void sendCaptchaCode(String phone,ECaptchaType type);
}
