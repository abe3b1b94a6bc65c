/*
 * Relays the launch-page result of a password login to the handler held by LoginCallback. Success
 * data and error messages both pass through unchanged.
 */
package com.almefen.dating.login;

import android.util.Pair;

import com.almefen.dating.base.DataCallback;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.enumeration.ELaunchPage;

class ForwardCallback implements DataCallback<Pair<ELaunchPage, CostQueryBean>> {
    /**
     * The owning LoginCallback, whose handler receives both outcomes.
     */
    final LoginCallback loginCallback;

    ForwardCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onSuccess(Pair<ELaunchPage, CostQueryBean> data) {
        loginCallback.handler.onSuccess(data);
    }

    @Override
    public void onFailed(String errorMessage) {
        loginCallback.handler.onFailed(errorMessage);
    }
}
