/*
 * Maps the password view's two actions onto separate back-end calls and reports only their success
 * paths to the view, leaving failures to the base data handler.
 */
package com.almefen.dating.page.security;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.phone.PhoneVerifyModel;
import com.almefen.dating.phone.PhoneVerifyPresenter;
import com.almefen.dating.phone.PhoneVerifyView;

/**
 * Password setup: sets a first password or changes the existing one.
 */
public class SetPasswordPresenter extends BasePresenterImpl<PhoneVerifyView, PhoneVerifyModel> implements PhoneVerifyPresenter {

    public SetPasswordPresenter(PhoneVerifyView userView) {
        super(userView);
        // This model serves changePassword only; initPassword does not use it.
        model = ModelFactory.getModifyPwdInterface();
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        model.changePassword(oldPassword, newPassword, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.showPasswordChanged();
                dismissLoading();
            }
        });
    }

    @Override
    public void initPassword(String password) {
        // A separate logic object is fetched from ModelFactory on every call instead of using the
        // model field.
        ModelFactory.getInitPwdLogicInterface().initPassword(password, new BaseDataHandler<Object, BasePresenterImpl>(this){
            @Override
            public void onSuccess(Object data) {
                view.showPasswordSet();
                view.dismissLoading();
            }
        });
    }
}
