/*
 * Drives the phone-number change screen by turning each view action into one model call whose
 * callback reports back to the view. The flow covers sending a captcha, checking the old number
 * with its captcha, binding the new number through a captcha check, and loading the current
 * number. Every handler is built with this presenter. The failure overrides run the base handler's
 * own failure handling before switching the view to a failure state. Success paths update the view
 * and close the loading indicator.
 */
package com.almefen.dating.page.security;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.PhoneNumberBean;
import com.almefen.dating.phone.PhoneCaptchaModel;
import com.almefen.dating.phone.PhoneCaptchaPresenter;
import com.almefen.dating.phone.PhoneCaptchaView;
import com.almefen.dating.enumeration.common.ECaptchaType;

public class ModifyPhoneNumberPresenter extends BasePresenterImpl<PhoneCaptchaView, PhoneCaptchaModel> implements PhoneCaptchaPresenter {

    public ModifyPhoneNumberPresenter(PhoneCaptchaView userView) {
        super(userView);
        // The model is assigned only after super(userView) returns, so the request methods depend
        // on construction having finished.
        model = ModelFactory.getModifyPhoneNumberInterface();
    }

    @Override
    public void requestCaptcha(String phone, ECaptchaType type) {
        // The captcha type is passed through unchanged, so one method serves every captcha purpose
        // the model accepts.
        model.sendCaptcha(phone, type, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                view.showCaptchaSendFailed();
            }

            @Override
            public void onSuccess(Object data) {
                view.showCaptchaSent();
                dismissLoading();
            }
        });
    }

    @Override
    public void verifyOldPhone(String phone, String captcha) {
        model.verifyOldPhone(phone, captcha, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                view.showPhoneVerifyFailed();
            }

            @Override
            public void onSuccess(Object data) {
                view.showOldPhoneVerified();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void bindPhoneNumber(String phone, String captcha) {
        // Binding the new number is done by verifying its captcha, and a successful check is
        // reported to the view as the number having changed.
        model.verifyCaptcha(phone, captcha, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                view.showPhoneVerifyFailed();
            }

            @Override
            public void onSuccess(Object data) {
                view.showPhoneNumberChanged();
                dismissLoading();
            }
        });
    }

    @Override
    public void requestPhoneNumber() {
        // Only success is overridden here, so a failed load is left entirely to the base handler;
        // on success just the mobile field reaches the view.
        model.loadPhoneNumber(new BaseDataHandler<PhoneNumberBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(PhoneNumberBean data) {
                view.showPhoneNumber(data.getMobile());
            }
        });
    }
}
