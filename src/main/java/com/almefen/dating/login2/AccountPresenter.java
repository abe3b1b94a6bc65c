package com.almefen.dating.login2;

import com.almefen.dating.base.BasePresenter;

public interface AccountPresenter extends BasePresenter {
    void requestSmsCode(String phone,int type);
    /**
     * Takes pass before code, opposite to AccountModel.resetPassword; all three are strings.
     */
    void resetPassword(String phone,String pass,String code);
}
