/*
 * Declares presenter requests for the phone number, a captcha send, verifying the old phone, and
 * binding a number with its SMS code.
 */
package com.almefen.dating.phone;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.common.ECaptchaType;

public interface PhoneCaptchaPresenter extends BasePresenter {

    void requestPhoneNumber();

    void bindPhoneNumber(String phoneNumber, String smsCode);

    void verifyOldPhone(String phoneNumber, String captcha);

    void requestCaptcha(String phoneNumber, ECaptchaType captchaType);

}
