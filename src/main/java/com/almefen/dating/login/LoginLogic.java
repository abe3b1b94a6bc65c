/*
 * Offers password login and password reset through one lazily created instance. Login goes through
 * LoginCallback, which resolves the launch page. Reset passes the handler and a failure text into
 * a DataResultCallback.
 */
package com.almefen.dating.login;

import android.util.Pair;

import com.almefen.dating.api.UserApi2;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.enumeration.ELaunchPage;
import com.almefen.dating.login2.LaunchCostModel;

public class LoginLogic extends BaseLogic implements LaunchCostModel {

    private static class SingletonHolder {
        static LoginLogic INSTANCE = new LoginLogic();
    }

    public static LoginLogic getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void loginWithPassword(String account, String password, BaseDataHandler<Pair<ELaunchPage, CostQueryBean>, ?> handler) {
        // The account is kept in the callback because onLoginSuccess needs it together with the
        // returned user.
        UserApi2.loginWithPassword(account, password, new LoginCallback(LoginLogic.this, account, handler));
    }

    @Override
    public void resetPassword(String phone, String captcha, String password, BaseDataHandler<Object, ?> handler) {
        // The phone, captcha and new password go to the server unchecked. The handler gets the raw
        // Object result.
        UserApi2.resetPassword(phone, captcha, password, new DataResultCallback<Object>(handler, "重置失败") {
        });
    }
}
