/*
 * Connects the captcha page to the model from ModelFactory.getVerifyCaptchaInterface. It sends
 * codes, verifies them and logs in with them, and on each success it calls the matching
 * CaptchaView method. Each request carries a BaseDataHandler bound to this presenter that
 * overrides only onSuccess. Failures therefore take the base handler's default path, and the view
 * gets no call of its own for them.
 */
package com.almefen.dating.page.login;

import android.util.Pair;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.login2.CaptchaModel;
import com.almefen.dating.login2.CaptchaPresenter;
import com.almefen.dating.login2.CaptchaView;
import com.almefen.dating.enumeration.ELaunchPage;
import com.almefen.dating.enumeration.common.ECaptchaType;

public class VerifyCaptchaPresenter extends BasePresenterImpl<CaptchaView, CaptchaModel> implements CaptchaPresenter {

    public VerifyCaptchaPresenter(CaptchaView view) {
        super(view);
        model = ModelFactory.getVerifyCaptchaInterface();
    }

    @Override
    public void verifyCaptcha(String number, String captcha, ECaptchaType eCaptchaType) {
        // On success, showCaptchaVerified moves the fragment on to the reset-password login page.
        model.verifyCaptcha(number, captcha, eCaptchaType, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                VerifyCaptchaPresenter.this.view.showCaptchaVerified();
            }
        });
    }

    @Override
    public void sendCaptchaCode(String number, ECaptchaType eCaptchaType) {
        // The fragment calls this when the page opens and on each resend tap, and every success
        // restarts its countdown.
        model.sendCaptcha(number, eCaptchaType, new BaseDataHandler<Long, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Long v) {
                // The Long from sendCaptcha is handed over unchanged, and the fragment uses
                // it as the countdown start in server time.
                VerifyCaptchaPresenter.this.view.showCaptchaSent(v);
            }
        });
    }

    @Override
    public void loginWithCaptcha(String number, String captcha) {
        // Unlike verifyCaptcha, no captcha type is passed here. The pair of launch page and cost
        // data goes to the view unchanged.
        model.loginWithCaptcha(number, captcha, new BaseDataHandler<Pair<ELaunchPage, CostQueryBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Pair<ELaunchPage, CostQueryBean> launchPageCost) {
                VerifyCaptchaPresenter.this.view.showLaunchPageCost(launchPageCost);
            }
        });
    }
}
