/*
 * Runs splash-screen startup as a chain of callbacks: start, then agreement check or dialog, then
 * server time sync, SDK init, preview config, and finally UserLoginHelper.checkLaunchPage, which
 * picks the next screen. In parallel, navigateByLaunchPage posts a timer for ETime.TIME_LAUNCH.
 * When it fires, it reads the flags the route handlers set and either opens login itself or
 * finishes the splash activity and calls release.
 */
package com.almefen.dating.util.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.quararen.ut.ThreadUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.HomeActivity;
import com.almefen.dating.api.DictApi;
import com.almefen.dating.base.BaseBean;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.SpUtil;
import com.almefen.dating.bean.PreviewConfigBean;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.bean.login.LoginPageDataBean;
import com.almefen.dating.dialog.UserAgreementDialog;
import com.almefen.dating.enumeration.ELaunchPage;
import com.almefen.dating.enumeration.common.ETime;
import com.almefen.dating.enumeration.login.ELoginPageType;
import com.almefen.dating.http.ApiClientConfig;
import com.almefen.dating.util.gift.AppSpCache;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.UserInfoManager;

public class LaunchHelper {

    /**
     * Non-final so release can drop it; getContext then falls back to the application context.
     */
    private Activity activity;
    /**
     * Set by the ONE_KEY_LOGIN route, which opens nothing here, so the timer finishes the splash
     * instead of opening login.
     */
    private boolean oneKeyLoginPassed = false;
    /**
     * Guards openLogin, which both the failure callback and the timer may call, so the login page
     * is opened only once.
     */
    private boolean loginPageShown = false;
    /**
     * Set by every route that opens a screen; the timer uses it to decide between opening login
     * and finishing.
     */
    private boolean launchHandled = false;
    public static boolean callingRecovered;

    public LaunchHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sync success and failure continue identically, so startup never stops on a failed time sync.
     */
    private void initUserData() {
        ServerTimeSync.syncServerTime(new DataCallback(){

            @Override
            public void onFailed(String s) {
                MainApplication.getInstance().initSdks();
                fetchPreviewConfig();
            }

            @Override
            public void onSuccess(Object o) {
                MainApplication.getInstance().initSdks();
                fetchPreviewConfig();
            }
        });
    }

    private void checkUserAgreement() {
        // Read from preferences with a FALSE default. When already accepted, the dialog is
        // skipped; otherwise only the agree button continues startup.
        ApiClientConfig.sUserAgreementAccepted = (Boolean) SpUtil.get(activity,"isReadUserAgreement",Boolean.FALSE);
        if(ApiClientConfig.sUserAgreementAccepted){
            initUserData();
            return ;
        }
        UserAgreementDialog userAgreementDialog = new UserAgreementDialog(activity);
        userAgreementDialog.setOnAgreeClickListener(new UserAgreementDialog.OnAgreeClickListener() {
            @Override
            public void onAgree() {
                initUserData();
            }
        });
        userAgreementDialog.showPopupWindow();
    }

    private void fetchPreviewConfig(){
        DictApi.getPreviewConfig(new DataResultCallback<PreviewConfigBean>(){

            @Override
            public void onSuccess(PreviewConfigBean previewConfigBean) {
                super.onSuccess(previewConfigBean);
                // The grey-mode flag from the config is stored as the force-update setting.
                // Navigation proceeds on success, alert and error alike.
                AppSpCache.getInstance().setForceUpdate(previewConfigBean.isGrey_mode());
                navigateByLaunchPage();
            }

            @Override
            public void onAlert(BaseBean.AlertBean alertBean) {
                super.onAlert(alertBean);
                navigateByLaunchPage();
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                navigateByLaunchPage();
            }
        });
    }

    private Context getContext() {
        return activity == null ? MainApplication.getAppContext() : activity;
    }

    private void openHome() {
        HomeActivity.startWithIndexNoFlags(getContext(), -1);
        launchHandled = true;
    }

    private void openLogin() {
        if (loginPageShown)
            return;
        launchHandled = true;
        loginPageShown = true;
        LoginPageDataBean loginBean = new LoginPageDataBean();
        loginBean.setLoginPageTypeCode(ELoginPageType.LOGIN_BY_CAPTCHA_CAN_NOT_BACK);
        Jumper.openV2Login(getContext(),loginBean);
    }

    private void openGenderSelect() {
        launchHandled = true;
        Jumper.openGenderSelectActivity(getContext());
    }

    private void resumeCalling(CostQueryBean callBean) {
        // The peer is whichever of caller and callee is not the current user. For example, if the
        // caller id equals the user id, the callee is recovered.
        String userId = callBean.getCallerId().equals(
                UserInfoManager.getInstance().getUserId()) ? callBean.getCalleeId() : callBean.getCallerId();
        Jumper.callingRecovery(getContext(), userId);
        callingRecovered = true;
        launchHandled = true;
    }

    private void navigateByLaunchPage() {
        UserLoginHelper.checkLaunchPage(activity, new DataCallback<Pair<ELaunchPage, CostQueryBean>>() {
            @Override
            public void onSuccess(Pair<ELaunchPage, CostQueryBean> data) {
                switch (data.first) {
                    case HOME:
                        openHome();
                        break;
                    case LOGIN:
                        openLogin();
                        break;
                    case ONE_KEY_LOGIN:
                        oneKeyLoginPassed = true;
                        break;
                    case SELECT_GENDER:
                        openGenderSelect();
                        break;
                    case CALLING:
                        resumeCalling(data.second);
                        break;
                    case EXIT:
                        if (activity != null)
                            activity.finish();
                        break;
                    default:
                        Logger.wtf("LaunchHelper->onSuccess", "'ELaynchPage' is unexpected.it = " + data.first);
                        break;
                }
            }

            @Override
            public void onFailed(String msg) {
                openLogin();
            }
        });
        // Posted right after the asynchronous check starts, not after it answers, so a slow check
        // races the timer.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity == null)
                    return;
                if (activity.isDestroyed()) {
                    release();
                    return;
                }
                if (activity.isFinishing()) {
                    release();
                    return;
                }
                // Example: if checkLaunchPage has not answered when the timer fires, both flags
                // are false and login opens. The activity is then left neither finished nor
                // released on this path.
                if (!oneKeyLoginPassed && !launchHandled) {
                    openLogin();
                    return;
                }
                // A route already opened the next screen, or one-key login passed, so the splash
                // closes.
                activity.finish();
                release();
            }
        }, ETime.TIME_LAUNCH.getTime());
    }

    /**
     * Entry point: sets up logging for the activity, then starts the agreement check.
     */
    public void start() {
        Logger.initLogger("kkvoice", activity);
        checkUserAgreement();
    }

    /**
     * After this, route handlers use the application context and any pending timer returns without
     * acting.
     */
    public void release() {
        activity = null;
    }
}
