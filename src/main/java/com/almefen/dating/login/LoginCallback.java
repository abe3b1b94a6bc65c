/*
 * Completes a password login. On success it records the login and has UserLoginHelper decide the
 * launch page, which is delivered to the handler through a ForwardCallback. Unlike the captcha
 * variant, it does not touch the captcha timestamp.
 */
package com.almefen.dating.login;

import com.almefen.dating.base.BaseBean;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.util.helper.UserLoginHelper;

class LoginCallback extends DataResultCallback<LoginUserBean> {
    final String account;
    /**
     * Raw-typed handler that ForwardCallback reads to deliver the launch-page pair.
     */
    final BaseDataHandler handler;

    LoginCallback(LoginLogic logic, String account, BaseDataHandler handler) {
        this.account = account;
        this.handler = handler;
    }

    @Override
    public void onSuccess(LoginUserBean t) {
        super.onSuccess(t);
        UserLoginHelper.onLoginSuccess(t, account);
        // The handler receives nothing directly here. Its success or failure comes from
        // dispatchLaunchPage through the forwarder.
        UserLoginHelper.dispatchLaunchPage(t.isUnSelectGender(), new ForwardCallback(this));
    }

    @Override
    public void onAlert(BaseBean.AlertBean alert) {
        super.onAlert(alert);
        handler.onFailed("");
    }

    @Override
    public void onError(int code, Throwable e) {
        super.onError(code, e);
        // An empty or null exception message is replaced by the Chinese login-failure text.
        handler.onFailed(NullCheckUtils.isNullOrEmpty(e.getMessage()) ? "登录失败" : e.getMessage());
    }
}
