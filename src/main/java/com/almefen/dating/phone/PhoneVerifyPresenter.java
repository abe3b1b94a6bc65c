package com.almefen.dating.phone;

import com.almefen.dating.base.BasePresenter;

public interface PhoneVerifyPresenter extends BasePresenter {

    void checkVerifyCode(String phoneNumber);

    /**
     * Area comes before the phone number.
     */
    void requestPhoneVerify(String area, String phoneNumber);

}
