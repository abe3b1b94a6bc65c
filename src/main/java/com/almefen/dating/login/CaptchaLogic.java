/*
 * Handles captcha login, sending and verification through one lazily created instance. Login is
 * delegated to CaptchaLoginCallback. Sending is throttled with a per-account timestamp kept in
 * AppSpCache and compared against ServerTimeSync server time. A successful verification removes
 * that timestamp. This lets sendCaptcha, verifyCaptcha and a successful captcha login share the
 * stored timestamp as common state.
 */
package com.almefen.dating.login;

import android.util.Pair;

import com.almefen.dating.api.UserApi2;
import com.almefen.dating.base.BaseBean;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.enumeration.ELaunchPage;
import com.almefen.dating.enumeration.common.ECaptchaType;
import com.almefen.dating.login2.CaptchaModel;
import com.almefen.dating.util.gift.AppSpCache;
import com.almefen.dating.util.gift.ServerTimeSync;

public class CaptchaLogic extends BaseLogic implements CaptchaModel {

    private static class SingletonHolder {
        static CaptchaLogic INSTANCE = new CaptchaLogic();
    }

    public static CaptchaLogic getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void loginWithCaptcha(String account, String captcha, BaseDataHandler<Pair<ELaunchPage, CostQueryBean>, ?> handler) {
        // The account is passed to the callback as well, because a successful login clears that
        // account's captcha timestamp.
        UserApi2.loginWithCaptcha(account, captcha, new CaptchaLoginCallback(this, account, handler));
    }

    @Override
    public void sendCaptcha(String account, ECaptchaType type, BaseDataHandler<Long, ?> handler) {
        // This is the time of this account's last successful send, as recorded by markCaptchaTs.
        final long cacheTs = AppSpCache.getInstance().getCaptchaTs(account);
        long serverTime = ServerTimeSync.getServerTime();
        // A captcha requested within the last minute is not requested again
        if ((serverTime - cacheTs) < 60 * 1000) {
            handler.onSuccess(cacheTs);
            return;
        }
        UserApi2.sendCaptcha(account, type.getCode(), new DataResultCallback<Object>() {
            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                //保存验证码成功获取的时间戳
                AppSpCache.getInstance().markCaptchaTs(account);
                // The handler receives a fresh server time here, while the throttled path above
                // returns the earlier stored time.
                handler.onSuccess(ServerTimeSync.getServerTime());
            }

            @Override
            public void onAlert(BaseBean.AlertBean alert) {
                super.onAlert(alert);
                // On an alert, failure is reported with an empty message string.
                handler.onFailed("");
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                // An empty or null exception message is replaced by the Chinese send-failure text.
                handler.onFailed(NullCheckUtils.isNullOrEmpty(e.getMessage()) ? "验证码获取失败" : e.getMessage());
            }
        });
    }

    @Override
    public void verifyCaptcha(String account, String captcha, ECaptchaType type, BaseDataHandler<Object, ?> handler) {
        // Only a successful check clears the stored timestamp. A failed check leaves it, so the
        // one-minute throttle still applies to that account.
        UserApi2.checkCaptcha(account, captcha, type.getCode(), new DataResultCallback<Object>(handler, "校验失败") {
            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                AppSpCache.getInstance().clearCaptchaTs(account);
            }
        });
    }
}
