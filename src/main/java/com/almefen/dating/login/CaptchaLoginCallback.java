/*
 * Completes a captcha login. On success it clears the account's captcha send timestamp, records
 * the login, and asks UserLoginHelper to work out the launch page. The result comes back through a
 * CaptchaForwardCallback, which reads this object's handler. Alerts and errors fail the handler
 * directly.
 */
package com.almefen.dating.login;

import com.almefen.dating.base.BaseBean;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.util.gift.AppSpCache;
import com.almefen.dating.util.helper.UserLoginHelper;

class CaptchaLoginCallback extends DataResultCallback<LoginUserBean> {
    final String account;
    /**
     * Raw-typed handler that is read by CaptchaForwardCallback once the launch page has been
     * decided.
     */
    final BaseDataHandler handler;

    CaptchaLoginCallback(CaptchaLogic logic, String account, BaseDataHandler handler) {
        this.account = account;
        this.handler = handler;
    }

    @Override
    public void onSuccess(LoginUserBean t) {
        super.onSuccess(t);
        // The stored timestamp is cleared before the login is recorded, so a later sendCaptcha for
        // this account is not blocked by the old value.
        AppSpCache.getInstance().clearCaptchaTs(account);
        UserLoginHelper.onLoginSuccess(t, account);
        // The handler only hears back after dispatchLaunchPage reports to the forwarder, so login
        // success alone does not call it.
        UserLoginHelper.dispatchLaunchPage(t.isUnSelectGender(), new CaptchaForwardCallback(this));
    }

    @Override
    public void onAlert(BaseBean.AlertBean alert) {
        super.onAlert(alert);
        handler.onFailed("");
    }

    @Override
    public void onError(int code, Throwable e) {
        super.onError(code, e);
        // An empty or null error message falls back to the Chinese login-failure text.
        handler.onFailed(NullCheckUtils.isNullOrEmpty(e.getMessage()) ? "登录失败" : e.getMessage());
    }
}
