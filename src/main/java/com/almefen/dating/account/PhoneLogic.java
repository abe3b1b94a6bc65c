/*
 * Phone-number operations: loading the bound number, requesting a captcha, and checking a captcha
 * against either the old or the new number. Each method passes its arguments to AccountApi or
 * UserApi2 and wraps the caller's handler in a DataResultCallback with its own failure message.
 * The class keeps no state between calls, and nothing here enforces which call must come first.
 */
package com.almefen.dating.account;

import com.almefen.dating.api.AccountApi;
import com.almefen.dating.api.UserApi2;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.PhoneNumberBean;
import com.almefen.dating.enumeration.common.ECaptchaType;
import com.almefen.dating.phone.PhoneCaptchaModel;

/**
 * description：手机号功能相关逻辑
 */

public class PhoneLogic extends BaseLogic implements PhoneCaptchaModel {

    public static PhoneLogic getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Lazily built on the first getInstance call, as in the other logic singletons.
     */
    static class SingletonHolder {
        static PhoneLogic instance = new PhoneLogic();
    }

    @Override
    public void loadPhoneNumber(BaseDataHandler<PhoneNumberBean, ?> baseDataHandler) {
        // Takes no phone argument; the bound number comes back as a PhoneNumberBean.
        AccountApi.getBoundPhone(new DataResultCallback<PhoneNumberBean>(baseDataHandler, "手机号获取失败") {
        });
    }

    @Override
    public void sendCaptcha(String phone, ECaptchaType captchaType, BaseDataHandler<Object, ?> baseDataHandler) {
        // The enum is turned into its code before sending, so a null captchaType throws
        // NullPointerException here before any request is made.
        UserApi2.sendCaptcha(phone, captchaType.getCode(), new DataResultCallback<Object>(baseDataHandler, "验证码获取失败") {
        });
    }

    @Override
    public void verifyCaptcha(String phone, String verifyCode, BaseDataHandler<Object, ?> baseDataHandler) {
        // Same endpoint as verifyOldPhone. Only the captcha type (new number) and the
        // failure text differ.
        AccountApi.verifyMobile(phone, verifyCode, ECaptchaType.VERIFY_NEW_PHONE_NUMBER.getCode(), new DataResultCallback<Object>(baseDataHandler, "新手机号验证失败") {
        });
    }

    @Override
    public void verifyOldPhone(String phone, String verifyCode, BaseDataHandler<Object, ?> baseDataHandler) {
        // Sends the VERIFY_OLD_PHONE_NUMBER code; nothing here checks that phone matches the
        // number from loadPhoneNumber.
        AccountApi.verifyMobile(phone, verifyCode, ECaptchaType.VERIFY_OLD_PHONE_NUMBER.getCode(), new DataResultCallback<Object>(baseDataHandler, "原手机号验证失败") {
        });
    }

}
