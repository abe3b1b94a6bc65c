/*
 * Handles the password-login screen: password login, password reset and sending a captcha. Each
 * forwards to a model and reports success to the LoginView. Login and reset go through the model
 * from ModelFactory.getV2LoginLogicInterface. Sending a captcha goes through the verify-captcha
 * model. Each handler overrides only onSuccess, so failures get BaseDataHandler's default
 * handling.
 */
package com.almefen.dating.page.login;

import android.util.Pair;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.login2.LaunchCostModel;
import com.almefen.dating.login2.LoginPresenter;
import com.almefen.dating.login2.LoginView;
import com.almefen.dating.enumeration.ELaunchPage;
import com.almefen.dating.enumeration.common.ECaptchaType;

public class V2LoginPresenter extends BasePresenterImpl<LoginView, LaunchCostModel> implements LoginPresenter {

    public V2LoginPresenter(LoginView view) {
        super(view);
        model = ModelFactory.getV2LoginLogicInterface();
    }

    @Override
    public void loginWithPassword(String number, String password) {
        // On success the view gets a pair of the page to launch and cost data, passed on
        // unchanged; VerifyCaptchaFragment.showLaunchPageCost shows how such a pair is read.
        model.loginWithPassword(number, password, new BaseDataHandler<Pair<ELaunchPage, CostQueryBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Pair<ELaunchPage, CostQueryBean> data) {
                V2LoginPresenter.this.view.showLaunchPage(data);
            }
        });
    }

    @Override
    public void resetPassword(String number, String captcha, String password) {
        // The model's result object is ignored; the view only needs to know that the reset
        // completed.
        model.resetPassword(number, captcha, password, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object o) {
                V2LoginPresenter.this.view.showPasswordReset();
            }
        });
    }

    @Override
    public void sendCaptcha(String number, ECaptchaType eCaptchaType) {
        // This uses the verify-captcha model from the factory, not this presenter's own model. The
        // returned send time is not passed on, and the view only gets fetchCaptchaSuccess.
        ModelFactory.getVerifyCaptchaInterface().sendCaptcha(number, eCaptchaType, new BaseDataHandler<Long, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Long sentTime) {
                V2LoginPresenter.this.view.fetchCaptchaSuccess();
            }
        });
    }
}
