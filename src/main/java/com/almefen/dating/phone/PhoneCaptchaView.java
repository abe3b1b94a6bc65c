package com.almefen.dating.phone;

import com.almefen.dating.base.BaseView;

public interface PhoneCaptchaView extends BaseView<PhoneCaptchaPresenter> {

    void showCaptchaSendFailed();

    void showCaptchaSent();

    void showPhoneNumberChanged();

    /**
     * time arrives as a String, not a number.
     */
    void showPhoneNumber(String time);

    void showPhoneVerifyFailed();

    void showOldPhoneVerified();

}
