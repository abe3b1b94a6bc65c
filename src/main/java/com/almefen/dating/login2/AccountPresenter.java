/*
 * Presenter actions matching AccountModel's two calls, without the handler argument.
 */
package com.almefen.dating.login2;

import com.almefen.dating.base.BasePresenter;

public interface AccountPresenter extends BasePresenter {
    void requestSmsCode(String phone,int type);
    void resetPassword(String phone,String code,String pass);
}
