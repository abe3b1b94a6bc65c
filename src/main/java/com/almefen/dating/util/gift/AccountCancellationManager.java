/*
 * Wraps the account deactivation requests: submitting an application, confirming or withdrawing
 * it, sending the cancellation captcha, and opening the screen that matches the server-side
 * deactivation status. Results arrive asynchronously through DataResultCallback and are passed on
 * to the caller's DataCallback, or are only logged in the case of withdrawal. confirmCancellation
 * and cancelAccountCancellation resend themselves on error and share one retry counter, so if both
 * run at once, an attempt by one counts against the other.
 */
package com.almefen.dating.util.gift;

import android.content.Context;

import com.quararen.json.Json;
import com.almefen.dating.api.AccountApi;
import com.almefen.dating.api.UserApi2;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.account.AccountCancellationStatusBean;
import com.almefen.dating.enumeration.EAccountCancellationAction;
import com.almefen.dating.enumeration.common.ECaptchaType;
import com.almefen.dating.util.image.Toaster;

public class AccountCancellationManager {

    /**
     * Created lazily by getInstance and kept for the life of the process; nothing here clears it.
     */
    private static AccountCancellationManager instance = null;

    /**
     * -1 means idle; each attempt increments it before sending, so the first request runs with 0.
     */
    private int retryCount = -1;

    public static AccountCancellationManager getInstance() {
        if (instance == null) {
            instance = new AccountCancellationManager();
        }
        return instance;
    }

    /**
     * 申请注销账号
     */
    public void submitApplication(String reason, String content, DataCallback callback) {
        AccountApi.applyDeactivation(reason, content, new DataResultCallback() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                // A toast appears only when the error carries no message of its own; the caller is
                // told of the failure either way, with an empty message.
                if (NullCheckUtils.isNullOrEmpty(err.getMessage())) {
                    Toaster.showShortToast("申请提交失败");
                }
                callback.onFailed("");
            }

            @Override
            public void onSuccess(Object o) {
                callback.onSuccess(o);
            }
        });
    }

    /**
     * 取消注销账号
     */
    public void cancelAccountCancellation() {
        retryCount++;
        AccountApi.actionDeactivation(EAccountCancellationAction.CANCEL.getCode(), new DataResultCallback() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                Logger.attention("AccountCancellationManager","账号注销取消失败 code = "+code+" err = "+err.getMessage());
                // Trace: attempts run at 0, 1, 2 and 3; the error at 3 fails the check, so at most
                // four requests go out before the counter returns to -1.
                if (retryCount < 3){
                    cancelAccountCancellation();
                }else{
                    Logger.attention("AccountCancellationManager","账号注销取消失败 已尝试三次");
                    retryCount = -1;
                }
            }

            @Override
            public void onSuccess(Object o) {
                Logger.logMsg("AccountCancellationManager","账号注销取消成功");
                // Reset so that a later call starts again from 0.
                retryCount = -1;
            }
        });
    }

    /**
     * 注销确认
     */
    public void confirmCancellation(DataCallback listener) {
        // Uses the same retry scheme as the withdrawal: up to four requests, and the listener
        // hears only the final outcome.
        retryCount++;
        AccountApi.actionDeactivation(EAccountCancellationAction.CONFIRM.getCode(), new DataResultCallback() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                Logger.attention("AccountCancellationManager","账号注销确认失败 code = "+code+" err = "+err.getMessage());
                if (retryCount < 3){
                    // The same listener is passed down so that the last attempt reports to the
                    // original caller.
                    confirmCancellation(listener);
                }else{
                    Logger.attention("AccountCancellationManager","账号注销确认失败 已尝试三次");
                    retryCount = -1;
                    listener.onFailed("");
                }
            }

            @Override
            public void onSuccess(Object o) {
                Logger.logMsg("AccountCancellationManager","账号注销确认成功");
                retryCount = -1;
                if (listener != null){
                    listener.onSuccess(o);
                }
            }
        });
    }


    /**
     * 验证码
     */
    public void requestCaptcha(String phone,DataCallback callback) {
        // The captcha type marks the code as one for account cancellation; the error's message
        // goes to the caller unchanged.
        UserApi2.sendCaptcha(phone, ECaptchaType.ACCOUNT_CANCELLATION.getCode(), new DataResultCallback<Object>() {

            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                callback.onFailed(err.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                callback.onSuccess(o);
            }
        });
    }

    /**
     * 注销流程路由判断
     */
    public void routeByStatus(Context context){
        AccountApi.getDeactivationStatus(new DataResultCallback<AccountCancellationStatusBean>() {
            @Override
            public void onSuccess(AccountCancellationStatusBean accountCancellationStatusBean) {
                int status = accountCancellationStatusBean.getStatus();
                // Status 1 opens the under-review page without data; 2 opens the confirm page and
                // any other value opens the explanation page, both receiving the status bean as
                // JSON.
                switch (status){
                    default:
                        //注销说明页面
                        Jumper.openAcExplanationActivity(context,Json.toJson(accountCancellationStatusBean));
                        break;
                    case 1:
                        //审核中页面
                        Jumper.openAcUnderReviewActivity(context);
                        break;
                    case 2:
                        //注销确认页面
                        Jumper.openAcConfirmActivity(context,Json.toJson(accountCancellationStatusBean));
                        break;
                }
            }

            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                // Navigation happens only on success; on error the user stays on the current
                // screen and sees a toast only when the error has no message.
                if (NullCheckUtils.isNullOrEmpty(err.getMessage())){
                    Toaster.showShortToast("获取账号注销状态失败");
                }
            }

        });
    }



}
