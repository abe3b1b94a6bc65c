/*
 * Declares view callbacks for captcha sending, old-phone verification, the shown number and a
 * changed number.
 */
package com.almefen.dating.phone;

import com.almefen.dating.base.BaseView;

public interface PhoneCaptchaView extends BaseView<PhoneCaptchaPresenter> {

    void showCaptchaSendFailed();

    void showCaptchaSent();

    void showPhoneNumberChanged();

    void showPhoneNumber(String phoneNumber);

    void showPhoneVerifyFailed();

    void showOldPhoneVerified();

}
