package com.almefen.dating.login2;

import com.almefen.dating.base.BaseView;

public interface AccountView extends BaseView<AccountPresenter>{
    /**
     * The view exposes no error callback beyond what BaseView provides.
     */
    void showPasswordReset();
    void showCaptchaSent();
    void hideProgress();
}
