/*
 * Screen callbacks after a password reset and after a captcha send attempt.
 */
package com.almefen.dating.login2;

import com.almefen.dating.base.BaseView;

public interface AccountView extends BaseView<AccountPresenter>{
    void showPasswordReset();
    void showCaptchaSent();
    void showCaptchaSendFailed();
}
