/*
 * Links DataHandler callbacks to a presenter. On failure it passes the message to the presenter's
 * toastErrMsg and dismisses its loading. On alert it dismisses loading, by default runs onFailed
 * with an empty message, and then toasts any alert text set beforehand. Subclasses supply
 * onSuccess.
 */
package com.almefen.dating.base.interfaces;

import androidx.annotation.CallSuper;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.util.image.Toaster;

public abstract class BaseDataHandler<Data, Presenter extends BasePresenterImpl> implements DataHandler<Data> {

    private final String TAG = "BaseDataHandler";

    private Presenter presenter;

    //收到异常，默认都会进这个回调
    private boolean isInvokeOnFailedWhenAlert = true;

    /**
     * Starts empty, so onAlert toasts only after setToastWhenOnAlert has supplied text;
     * DataResultCallback sets it before each alert it forwards.
     */
    private String toastWhenOnAlert = "";

    public BaseDataHandler(Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Passing false stops onAlert from calling onFailed(""), so an overridden onFailed no longer
     * sees alerts as failures.
     */
    public BaseDataHandler(Presenter presenter, boolean isInvokeOnFailedWhenAlert) {
        this.presenter = presenter;
        this.isInvokeOnFailedWhenAlert = isInvokeOnFailedWhenAlert;
    }

    /**
     * Overrides must call super, or loading stays visible and the alert toast is skipped.
     */
    @CallSuper
    @Override
    public void onAlert() {
        if (presenter != null) {
            presenter.dismissLoading();
        } else {
            Logger.wtf(TAG, "onAlert", "presenter is null");
        }

        if (isInvokeOnFailedWhenAlert) {
            onFailed("");
        }

        if (!NullCheckUtils.isNullOrEmpty(toastWhenOnAlert)) {
            Toaster.showShortToast(toastWhenOnAlert);
        }
    }

    @Override
    public void onFailed(String msg) {
        if (presenter != null) {
            presenter.toastErrMsg(msg);
            presenter.dismissLoading();
        } else {
            Logger.wtf(TAG, "onFailed", "presenter is null");
        }
    }

    public void setToastWhenOnAlert(String toastWhenOnAlert) {
        this.toastWhenOnAlert = toastWhenOnAlert;
    }
}
