/*
 * Relays the launch-page result computed after a captcha login to the handler held by
 * CaptchaLoginCallback. Success data and failure messages both pass through unchanged.
 */
package com.almefen.dating.login;

import android.util.Pair;

import com.almefen.dating.base.DataCallback;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.enumeration.ELaunchPage;

class CaptchaForwardCallback implements DataCallback<Pair<ELaunchPage, CostQueryBean>> {
    /**
     * The CaptchaLoginCallback that created this object; only its handler field is read.
     */
    final CaptchaLoginCallback captchaLoginCallback;

    CaptchaForwardCallback(CaptchaLoginCallback captchaLoginCallback) {
        this.captchaLoginCallback = captchaLoginCallback;
    }

    @Override
    public void onSuccess(Pair<ELaunchPage, CostQueryBean> data) {
        captchaLoginCallback.handler.onSuccess(data);
    }

    @Override
    public void onFailed(String errorMessage) {
        captchaLoginCallback.handler.onFailed(errorMessage);
    }
}
