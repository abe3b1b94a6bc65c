/*
 * Chooses which page the app opens at launch and runs the side effects of logging in and out.
 * checkLaunchPage first settles the login state: an existing local login, a signature login
 * through checkLoginStatus, or a one-key login flow that needs a fetched secret.
 * dispatchLaunchPage then sends SELECT_GENDER, or asks CallCostLoader whether a call is in
 * progress to choose CALLING or HOME. Each successful server login in this class goes through
 * onLoginSuccess, which applies the user and refreshes user agent, push, IM, RTC, alert settings
 * and analytics. logout clears those caches and reopens the launch page.
 */
package com.almefen.dating.util.helper;

import android.app.Activity;
import android.util.Pair;

import com.alibaba.sdk.android.man.MANService;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.quararen.ut.ThreadUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.LoginActivity;
import com.almefen.dating.api.UserApi2;
import com.almefen.dating.base.BaseActivity;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.OneClickLoginSecretBean;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.overlay.CallStateHelper;
import com.almefen.dating.enumeration.ELaunchPage;
import com.almefen.dating.http.ApiClientConfig;
import com.almefen.dating.page.launch.LaunchActivity;
import com.almefen.dating.rtc.TrtcCallingManager;
import com.almefen.dating.thirdpush.ThirdPushTokenMgr;
import com.almefen.dating.util.AlertPlayer;
import com.almefen.dating.util.Base36Decoder;
import com.almefen.dating.util.im.ConversationDataManager;
import com.almefen.dating.util.im.EmojiUtils;
import com.almefen.dating.util.gift.DisposableSpCache;
import com.almefen.dating.util.gift.GiftCacheManager;
import com.almefen.dating.util.gift.HomeDialogManager;
import com.almefen.dating.util.gift.PromptTextManager;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.RtcManager;
import com.almefen.dating.util.gift.UserCache;
import com.almefen.dating.util.gift.UserInfoManager;

public class UserLoginHelper {

    /**
     * Monitor for checkLoginStatus, so the signature read and the choice between local and server
     * login are never interleaved across threads.
     */
    private static final int[] lock = {0};

    /**
     * 用来检查填写完性别后的跳转目标
     *
     * @param pageCallback
     */
    private static void checkCallingState(DataCallback<Pair<ELaunchPage, CostQueryBean>> pageCallback) {
        // Every outcome ends in pageCallback.onSuccess: a non-null cost result means CALLING with
        // that result, while a null result or a failed query both mean HOME.
        CallCostLoader.queryCallCost(new Callback<CostQueryBean>() {
            @Override
            public void onSuccess(CostQueryBean result) {
                if (result != null) {
                    pageCallback.onSuccess(new Pair<>(ELaunchPage.CALLING, result));
                } else {
                    pageCallback.onSuccess(new Pair<>(ELaunchPage.HOME, null));
                }
            }

            @Override
            public void onFail(int errCode, Throwable err) {
                super.onFail(errCode, err);
                pageCallback.onSuccess(new Pair<>(ELaunchPage.HOME, null));
            }
        });
    }

    public static void checkLaunchPage(Activity activity, DataCallback<Pair<ELaunchPage, CostQueryBean>> pageCallback) {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            // Already logged in locally, so the stored user's gender flag decides with no server
            // login.
            dispatchLaunchPage(UserInfoManager.getInstance().getUser().isUnSelectGender(), pageCallback);
        } else {
            // The Boolean passed back here is used as the unSelectGender flag when picking the
            // page.
            checkLoginStatus(new DataCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    // 在这里判断跳转目标
                    dispatchLaunchPage(result, pageCallback);
                }

                @Override
                public void onFailed(String reason) {

                    // 一键登录处理
                    OneKeyLoginHelper oneKeyLoginHelper = new OneKeyLoginHelper(activity, new OneKeyLoginHelper.OneKeyLoginListener() {
                        @Override
                        public void onCancel() {
                            // Cancelling one-key login is mapped to the EXIT page.
                            pageCallback.onSuccess(new Pair<>(ELaunchPage.EXIT, null));
                        }

                        @Override
                        public void loginByToken(String token, Callback resultCallback) {
                            // 处理一键登录结果
                            UserApi2.loginWithToken(token, new DataResultCallback<LoginUserBean>() {
                                @Override
                                public void onSuccess(LoginUserBean data) {
                                    // The user is applied before the page is chosen, and the
                                    // helper's resultCallback is told only after both steps.
                                    onLoginSuccess(data, null);
                                    dispatchLaunchPage(data.isUnSelectGender(), pageCallback);
                                    resultCallback.onSuccess(data);
                                }

                                @Override
                                public void onError(int code, Throwable error) {
                                    super.onError(code, error);
                                    resultCallback.onFail(code, error);
                                }
                            });
                        }

                        @Override
                        public void onLoginResult(boolean oneKeyLogin) {
                            // 跳到登录界面
                            pageCallback.onSuccess(new Pair<>(oneKeyLogin ? ELaunchPage.ONE_KEY_LOGIN : ELaunchPage.LOGIN, null));
                        }

                        @Override
                        public void dismissLoading() {
                            // The loading indicator is driven only when the activity is a
                            // BaseActivity; for other activities these calls do nothing.
                            if (activity instanceof BaseActivity) {
                                ((BaseActivity) activity).dismissLoading();
                            }
                        }

                        @Override
                        public void showLoading(String msg) {
                            if (activity instanceof BaseActivity) {
                                ((BaseActivity) activity).showLoading(msg);
                            }
                        }
                    });

                    // 获取一键登录secret
                    UserApi2.getOneClickLoginSecret(new DataResultCallback<OneClickLoginSecretBean>() {
                        @Override
                        public void onSuccess(OneClickLoginSecretBean data) {
                            // The helper must already exist when this reply arrives, which is why
                            // it is built before the secret request.
                            oneKeyLoginHelper.startLogin(data.getSign());
                        }

                        @Override
                        public void onError(int code, Throwable err) {
                            // Without a secret the one-key flow cannot start, so the phone login
                            // page is chosen instead.
                            super.onError(code, err);
                            // 跳转到手机号登录页面
                            pageCallback.onSuccess(new Pair<>(ELaunchPage.LOGIN, null));
                        }
                    });
                }
            });
        }

    }

    public static void dispatchLaunchPage(boolean unSelectGender, DataCallback<Pair<ELaunchPage, CostQueryBean>> pageCallback) {
        // An unselected gender takes priority; the call-state query runs only for users who have
        // chosen a gender.
        if (unSelectGender) {
            // 跳转到选择性别页面
            pageCallback.onSuccess(new Pair<>(ELaunchPage.SELECT_GENDER, null));
        } else {
            // 查询通话状态，若查到通话，则跳转到通话页面
            checkCallingState(pageCallback);
        }
    }

    /**
     * Outcomes: an empty signature calls onFailed with an empty reason, and an existing local
     * login reports true. Otherwise the signature is sent to the server. On success the user is
     * applied and the server's unSelectGender flag is reported. On error the code and message are
     * passed to onFailed.
     */
    public static void checkLoginStatus(DataCallback<Boolean> callback) {
        synchronized (lock) {
            String sign = UserInfoManager.getInstance().getSignature();
            if (NullCheckUtils.isNullOrEmpty(sign)) {
                Logger.attention("本地无sign数据");
                callback.onFailed("");
                return;
            }
            // 本地已登录
            if (UserInfoManager.getInstance().isLoggedIn()) {
                callback.onSuccess(true);
            } else {

                // 去服务器验证
                UserApi2.loginWithSignature(sign, new DataResultCallback<LoginUserBean>() {
                    @Override
                    public void onSuccess(LoginUserBean data) {
                        onLoginSuccess(data, null);
                        callback.onSuccess(data.isUnSelectGender());
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                        callback.onFailed("code = " + code + " err = " + e.getMessage());
                    }
                });
            }
        }
    }

    public static void initTimLogin() {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            // IM login is attempted only for a logged-in user. On success it sets up offline push,
            // initializes conversations and calls GroupCleaner.quitNonOwnedGroups; a failure is
            // only logged.
            TimLoginHelper.prepareLogin(new DataCallback<Object>() {
                @Override
                public void onFailed(String reason) {
                    Logger.attention("UserLoginHelper", "initTimLogin", "TIM登录失败 err = " + reason);
                }

                @Override
                public void onSuccess(Object result) {
                    Logger.logMsg("UserLoginHelper", "initTimLogin", "TIM登录成功");
                    onImLoggedIn();

                    ConversationDataManager.getInstance().init();
                    GroupCleaner.quitNonOwnedGroups();
                }
            });
        } else {
            Logger.logMsg("用户尚未登录 不能登录TIM");
        }
    }

    static void onImLoggedIn() {
        initOfflinePush();
    }

    public static void onLoginSuccess(LoginUserBean loginUserBean, String from) {
        Logger.attention("登录成功 loginUserBean = " + loginUserBean.toString());
        // applyUserBean runs first because later steps read UserInfoManager: the crash-report uid
        // and initTimLogin's logged-in check both need the new user.
        UserInfoManager.getInstance().applyUserBean(loginUserBean, from);
        // 重置UA
        ApiClientConfig.buildUserAgent();
        // Home dialog tasks are loaded only for users who have already chosen a gender.
        if (!loginUserBean.isUnSelectGender()) {
            HomeDialogManager.getInstance().loadTasks();
        }

        ThirdPushHelper.setDeviceToken(null);

        // 上传crash日志关联uid
        CrashReport.setUserId(String.valueOf(Base36Decoder.decode(UserInfoManager.getInstance().getUserId())));

        initTimLogin();

        // The previous RTC calling state is released before the engines are rebuilt for the newly
        // logged-in account.
        TrtcCallingManager.getInstance().releaseRtc();
        // 重新初始化engine
        RtcManager.getInstance().initEngines();

        refreshNewMsgNoticeSwitch(loginUserBean);

        AppStatusSwitchHelper.getInstance().switchAppStatus();

        ThirdPushTokenMgr.getInstance().setPushTokenToTim();

        PromptTextManager.getInstance().fetchPrompts();

        // 更新 emoji 表情
        EmojiUtils.getInstance().refresh();
        //重新配置上传用户信息
        MANService mtaService = MANServiceProvider.getService();
        mtaService.getMANAnalytics().updateUserAccount(loginUserBean.getNick(), loginUserBean.getUserId());
    }

    // 确保退出登录 每秒检查一次
    public static void logout() {
        // While the app context is a LaunchActivity, logout only reposts itself after 1000 ms and
        // returns, retrying until that changes. After that it stops when no user is logged in or
        // when the context is a LoginActivity.
        if (MainApplication.getAppContext() instanceof LaunchActivity) {
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    logout();
                }
            }, 1000L);
            return;
        }
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            return;
        }
        if (MainApplication.getAppContext() instanceof LoginActivity) {
            return;
        }
        // Local caches, the crash uid and gift cache are cleared before any RTC or room teardown.
        DisposableSpCache.getInstance().clearAll();
        CrashReport.setUserId("游客");
        GiftCacheManager.getInstance().clearCache();

        //离开房间
        if (RoomManager.getInstance().isInRoom()) {
            //关闭直播
            RoomManager.getInstance().leaveRoom();
        } else {
            RtcManager.getInstance().leaveChannel(null);
        }
        CallStateHelper.getInstance().hideFloatWindow(MainApplication.getInstance());

        CallStateHelper.getInstance().hideSecondaryFloatWindow(MainApplication.getInstance());

        // 撤销3方推送Token的绑定状态
        ThirdPushTokenMgr.getInstance().logout();

        ConversationDataManager.getInstance().reset();

        UserCache.getInstance().clear();

        // 释放本地缓存
        UserInfoManager.getInstance().clear();

        if (!(MainApplication.getAppContext() instanceof LaunchActivity)) {
            LaunchActivity.start(MainApplication.getAppContext());
        }
        // 重置UA
        ApiClientConfig.buildUserAgent();
        //重新配置上传用户信息
        MANService mtaService = MANServiceProvider.getService();
        // The analytics account is blanked to match the user agent rebuilt without a user.
        mtaService.getMANAnalytics().updateUserAccount("", "");

    }

    /**
     * 统一初始化各推送SDK的离线消息推送tokens
     * 该方法用于登录或用户状态改变的时候触发
     */
    private static void initOfflinePush() {
        // The push token is always handed to TIM first. Offline push setup then stops quietly when
        // there is no app context, and is only logged when the application instance is null.
        ThirdPushTokenMgr.getInstance().setPushTokenToTim();
        Logger.logMsg("TIM登录完成，开始准备初始化离线消息推送");
        if (MainApplication.getAppContext() == null) {
            return;
        }

        if (MainApplication.getInstance() == null) {
            Logger.attention(
                    "UserLoginHelper", "mainApplication is null." +
                            "无法初始化TIM离线消息推送"
            );
        } else {
            Logger.logMsg("UserLoginHelper", "正常初始化TIM离线消息推送");
            ThirdPushHelper.initOfflinePush(MainApplication.getInstance());
        }
    }

    /**
     * A null user or null settings is logged and leaves AlertPlayer unchanged; otherwise vibration
     * follows isShakeOn and the ringtone follows isSoundOn.
     */
    private static void refreshNewMsgNoticeSwitch(LoginUserBean loginUserBean) {
        if (loginUserBean == null) {
            Logger.wtf("UserLoginHelper->refreshNewMsgNoticeSwitch", "loginUserBean is null");
            return;
        }
        if (loginUserBean.getSettings() == null) {
            Logger.wtf("UserLoginHelper->refreshNewMsgNoticeSwitch", "loginUserBean.getSettings is null");
            return;
        }
        AlertPlayer.setVibrationEnabled(loginUserBean.getSettings().isShakeOn());
        AlertPlayer.setRingtoneEnabled(loginUserBean.getSettings().isSoundOn());
    }
}
