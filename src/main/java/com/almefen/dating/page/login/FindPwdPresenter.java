/*
 * Forwards the forgot-password screen's two requests, sending an SMS code and resetting the
 * password, to the model from ModelFactory.getFindPwdLogicInterface. Each model callback becomes
 * one AccountView call. Each request passes a BaseDataHandler bound to this presenter. Only the
 * SMS request overrides onFailed, so a failed reset gets just the base handler's default failure
 * handling and no view call of its own.
 */
package com.almefen.dating.page.login;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.login2.AccountModel;
import com.almefen.dating.login2.AccountPresenter;
import com.almefen.dating.login2.AccountView;

public class FindPwdPresenter extends BasePresenterImpl<AccountView, AccountModel> implements AccountPresenter {

    public FindPwdPresenter(AccountView view) {
        super(view);
        // The inherited model field is assigned here, and both request methods dereference it, so
        // it has to be set before any request is made.
        model = ModelFactory.getFindPwdLogicInterface();
    }

    @Override
    public void requestSmsCode(String phone, int codeType) {
        model.sendSmsCode(phone, codeType, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onFailed(String errorMsg) {
                // super runs first so the base handler's default failure handling still happens.
                // Only after that is the view told.
                super.onFailed(errorMsg);
                FindPwdPresenter.this.view.showCaptchaSendFailed();
            }

            @Override
            public void onSuccess(Object data) {
                FindPwdPresenter.this.view.showCaptchaSent();
            }
        });
    }

    @Override
    public void resetPassword(String phone, String smsCode, String pwd) {
        model.resetPassword(phone, smsCode, pwd, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                FindPwdPresenter.this.view.showPasswordReset();
            }
        });
    }
}
