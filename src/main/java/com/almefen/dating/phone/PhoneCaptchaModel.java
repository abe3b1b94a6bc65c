/*
 * Declares model calls that load a PhoneNumberBean, send a captcha of an ECaptchaType, and verify
 * a captcha for a phone number.
 */
package com.almefen.dating.phone;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.PhoneNumberBean;
import com.almefen.dating.enumeration.common.ECaptchaType;

public interface PhoneCaptchaModel extends BaseModelInterface {

    void loadPhoneNumber(BaseDataHandler<PhoneNumberBean, ?> handler);

    void verifyCaptcha(String phoneNumber, String captcha, BaseDataHandler<Object, ?> handler);

    void sendCaptcha(String phoneNumber, ECaptchaType captchaType, BaseDataHandler<Object, ?> handler);

    /**
     * Same signature as verifyCaptcha, so only the method name picks which check runs.
     */
    void verifyOldPhone(String phoneNumber, String captcha, BaseDataHandler<Object, ?> handler);

}
