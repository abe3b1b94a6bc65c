/*
 * Connects the network response callback to app behaviour. getType makes the parser read each body
 * as BaseBean wrapping the subclass's type argument, and onSuccess forwards data to an optional
 * DataHandler. onAlert either runs a scheme action or shows a message dialog, and then alerts the
 * handler. onError logs, logs out on two session error codes, shows a dialog for HTTP 4xx/5xx text
 * and reports a short message. Without a DataHandler, alerts fall back to onError with code -10.
 */
package com.almefen.dating.base.interfaces;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleOwner;

import com.quararen.renovace2.ResultType;
import com.quararen.renovace2.util.TypeUtil;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.BaseBean;
import com.almefen.dating.base.util.BaseLogUtils;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.MessageDialogBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.EServerErrorCode;
import com.almefen.dating.rtc.TrtcCallingManager;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.helper.DialogSchemeHandler;
import com.almefen.dating.util.helper.UserLoginHelper;
import com.almefen.dating.util.helper.MessageDialogManager;
import com.almefen.dating.util.image.Toaster;

import java.lang.reflect.Type;
import java.util.List;
import java.util.regex.Pattern;

public abstract class DataResultCallback<R> extends BaseDataResultCallback<R> {
    public  boolean  isJsApi = false;
    private DataHandler<R> dataHandler;
    /**
     * Sent to the DataHandler as the failure message when the throwable has no message.
     */
    private String customErrMsg;

    //调用当前接口的路径
    private String currentApi;

    public DataResultCallback() {
    }

    public DataResultCallback(boolean isJsApi){
        this.isJsApi=isJsApi;
    }

    public DataResultCallback(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public DataResultCallback(DataHandler<R> dataHandler, String customErrMsg) {
        this.dataHandler = dataHandler;
        this.customErrMsg = customErrMsg;
    }

    @Override
    public Type getType(ResultType type) {
        // For example, new DataResultCallback<List<String>>(){} yields BaseBean<List<String>>;
        // when no type argument is found the raw BaseBean class is used.
        List<Type> superclassTypeArguments = TypeUtil.getSuperclassTypeArguments(getClass());
        if (superclassTypeArguments != null && !superclassTypeArguments.isEmpty()) {
            return TypeUtil.newParameterizedType(BaseBean.class, superclassTypeArguments.get(0));
        }
        return BaseBean.class;
    }

    @CallSuper
    @Override
    public void onAlert(BaseBean.AlertBean alertBean) {
        super.onAlert(alertBean);
        Logger.attention("DataResultCallback", "onAlert", alertBean.toString());
        //业务异常提示，绑定action指令是以异常提示的优先，确定链接跳转才会发送弹窗
        if (!NullCheckUtils.isNullOrEmpty(alertBean.getAction()) && DialogSchemeHandler.handleScheme(alertBean.getAction())) {
            // Reached only when the action is non-empty and DialogSchemeHandler reports it
            // handled; no dialog is shown, and the description becomes the toast text for a
            // BaseDataHandler.
            handleDataHandler(alertBean.getDesc());
            return;
        }

        // Otherwise the alert fields fill a dialog bean for the manager, and the handler is
        // alerted with no toast text.
        MessageDialogBean messageDialogBean = new MessageDialogBean(alertBean.getTitle(), alertBean.getDesc(), alertBean.getConfirm(), alertBean.getCancel(), alertBean.getLink(), null);
        MessageDialogManager.getInstance().showMessageIfNeeded(messageDialogBean);

        handleDataHandler(null);
    }

    @CallSuper
    @Override
    public void onError(int code, Throwable throwable) {
        Logger.wtf("Http请求出错 当前请求接口："+currentApi+" code = " + code + "  msg = " + throwable.getMessage());

        //用户登陆态过期，退出登录
        boolean needReLogin = (code == EServerErrorCode.LOGIN_IS_INVALID.getCode() || code == EServerErrorCode.LOGIN_STATUS_ILLEGAL.getCode());
        // Runs before any message handling, so the call is aborted and the user logged out however
        // the error is shown below.
        if (needReLogin) {
            TrtcCallingManager.getInstance().abortCall();
            //退出登录
            UserLoginHelper.logout();
        }
        //服务器异常
        boolean isServerError = !NullCheckUtils.isNullOrEmpty(throwable.getMessage()) && Pattern.matches(".*HTTP 5[0-9]{2}.*", throwable.getMessage());
        //客户端异常
        boolean isClientError = !NullCheckUtils.isNullOrEmpty(throwable.getMessage()) && Pattern.matches(".*HTTP 4[0-9]{2}.*", throwable.getMessage());

        String errorMsg = null;
        // Pattern.matches needs the whole message to match, hence the .* on both sides: "HTTP 503
        // Service Unavailable" is a server error and "HTTP 404 Not Found" a client error; because
        // . does not match line breaks, a message spanning lines matches neither.
        if (isServerError) {
            // Debug details (api path, code, throwable) are appended only when
            // BaseLogUtils.getIsLoggable() is true.
            errorMsg = "服务器走神了...!-_-" + (BaseLogUtils.getIsLoggable() ? "\ncurrentApi:" + currentApi + "\ncode:      " + code + "\nerrMsg:    " + throwable.toString() : "");
        } else if (isClientError) {
            errorMsg = "网络错误" + (BaseLogUtils.getIsLoggable() ? "\ncurrentApi:" + currentApi + "\ncode:      " + code + "\nerrMsg:    " + throwable.toString() : "");
        }

        // Other errors get no dialog, only the short message below.
        if (!NullCheckUtils.isNullOrEmpty(errorMsg)) {
            BaseMessageDialog baseCustomDialog = new BaseMessageDialog(MainApplication.getAppContext(),"实在抱歉", errorMsg, "知道啦", null, null, null);
            baseCustomDialog.showPopupWindow();
        }

        // Example: "HTTP 503 Service Unavailable" becomes the short server text, a non-HTTP
        // message is passed as is, and a missing message falls back to customErrMsg.
        String toastErrMsg = NullCheckUtils.isNullOrEmpty(throwable.getMessage()) ? customErrMsg : (isServerError ? "服务器走神了" : (isClientError ? "网络错误" : throwable.getMessage()));
        // Without a handler, only non-HTTP messages are toasted, since HTTP 4xx/5xx text already
        // produced the dialog above.
        if (dataHandler != null) {
            dataHandler.onFailed(toastErrMsg);
        } else if (!NullCheckUtils.isNullOrEmpty(throwable.getMessage()) && !isServerError && !isClientError) {
            Toaster.showShortToast(throwable.getMessage());
        }

        // Among client errors only a 401 triggers a server time resync; getMessage() is non-null
        // here because isClientError required it.
        if (isClientError && throwable.getMessage().contains("HTTP 401")) {
            //重新同步服务器时间
            ServerTimeSync.syncServerTime(null);
        }
    }

    @Override
    public void onResult(BaseBean baseBean) {
        super.onResult(baseBean);
    }

    @Override
    public void onSuccess(R response) {
        // With no handler the data is dropped, so handler-less subclasses must override this.
        if (dataHandler != null) {
            dataHandler.onSuccess(response);
        }
    }

    /**
     * Shared by both onAlert branches. The alert text is stored on a BaseDataHandler before
     * onAlert so its toast can use it; with no handler the error path, including any subclass
     * override of onError, runs with code -10 and an empty message.
     */
    private void handleDataHandler(String aler) {
        if (dataHandler != null) {
            if (dataHandler instanceof BaseDataHandler) {
                ((BaseDataHandler) dataHandler).setToastWhenOnAlert(aler);
            }
            dataHandler.onAlert();
        } else {
            onError(-10, new Throwable(""));
        }
    }

    /**
     * Returns this for chaining where the callback is built; the path is used only in the error
     * log and the debug dialog text.
     */
    public DataResultCallback<R> setCurrentApi(String currentApi) {
        this.currentApi = currentApi;
        return this;
    }
}
