/*
 * Sends SMS codes and resets passwords through one lazily created instance, passing the handler
 * and a failure text into a DataResultCallback. Unlike CaptchaLogic.sendCaptcha, sending here
 * neither checks nor records the one-minute timestamp.
 */
package com.almefen.dating.login;

import com.almefen.dating.api.UserApi2;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.login2.AccountModel;

public class VerifyCodeLogic extends BaseLogic implements AccountModel {

    private static class SingletonHolder {
        static VerifyCodeLogic INSTANCE = new VerifyCodeLogic();
    }

    public static VerifyCodeLogic getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void sendSmsCode(String account, int captchaType, BaseDataHandler<Object, ?> handler) {
        // captchaType is passed to the API unchanged as the captcha type.
        UserApi2.sendCaptcha(account, captchaType, new DataResultCallback<Object>(handler, "获取验证码失败") {
        });
    }

    @Override
    public void resetPassword(String phone, String captcha, String password, BaseDataHandler<Object, ?> handler) {
        // This is the same request as LoginLogic.resetPassword but with a different failure text.
        UserApi2.resetPassword(phone, captcha, password, new DataResultCallback<Object>(handler, "重置密码失败") {
        });
    }
}
