/*
 * Sets up the process-wide application object: onCreate stores the singleton and wires context
 * lookup, logging, configuration, HTTP, image, music and animation libraries and an HTTP response
 * cache. The heavier SDKs (device security, crash reporting, analytics, sharing, instant
 * messaging, push) are set up in initSdks, which onCreate does not call. Activity lifecycle
 * callbacks share startedActivityCount to tell AppStatusSwitchHelper when the app moves between
 * foreground and background. They also keep RoomManager's reference count in step with live
 * RoomActivity instances, and send an activity that opens before LaunchActivity or
 * PopupPushActivity back to LaunchActivity.
 */
package com.almefen.dating;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.push.utils.SysUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.fresco.FrescoImageLoader;
import com.opensource.svgaplayer.SVGAParser;
import com.quararen.ut.AppContextHolder;
import com.quararen.ut.AppInfoUtils;
import com.quararen.ut.activity.ActivityStack;
import com.quararen.ut.lifecycle.LifecycleHelper;
import com.quararen.ut.log.LogConfig;
import com.quararen.ut.log.LogHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.almefen.dating.activity.RoomActivity;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.util.BaseLogUtils;
import com.almefen.dating.base.util.ContextHelper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.music.player.MusicManager;
import com.almefen.dating.page.launch.LaunchActivity;
import com.almefen.dating.thirdpush.PopupPushActivity;
import com.almefen.dating.util.CrashHandler;
import com.almefen.dating.util.TestDataUtils;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.AnalyticsHelper;
import com.almefen.dating.util.helper.AppStatusSwitchHelper;
import com.almefen.dating.util.helper.HttpConfigHelper;
import com.almefen.dating.util.helper.RegisterRiskHelper;
import com.almefen.dating.util.helper.ThirdPushHelper;
import com.almefen.dating.util.gift.DeviceInfoManager;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.image.AppSourceUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public class MainApplication extends Application {

    /**
     * Set at the start of onCreate, so getInstance, and getAppContext when no current context
     * exists, return null before the application is created.
     */
    private static MainApplication instance;
    /**
     * -1 means no activity has started yet. The first onActivityStarted lifts it to 0 before
     * incrementing, so from then on it counts activities that have started but not stopped.
     */
    private int startedActivityCount = -1;

    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * Prefers the context ActivityStack reports as current, so callers such as the payment
     * launches in FinanceLogic get an activity context when one exists, and falls back to the
     * application object.
     */
    public static Context getAppContext() {
        ContextWrapper context = ActivityStack.getInstance().getCurrentContext();
        if (context != null) {
            return context;
        }
        return instance;
    }

    @Override
    public void onCreate() {
        // Loads the native library before any other setup; if the library cannot be found,
        // System.loadLibrary throws UnsatisfiedLinkError and application start aborts.
        System.loadLibrary("msaoaidsec");
        instance = this;
        AppContextHolder.init(this);
        // ContextHelper asks this callback each time it needs a context, so it sees the current
        // activity rather than a context captured once here.
        ContextHelper.setOnContextCallback(new ContextHelper.OnContextCallback() {
            @Override
            public Context fetchContext() {
                return getAppContext();
            }
        });
        Logger.initLogger("kkvoice", getApplicationContext());
        AppConfig.getInstance().init(this);
        // HttpHelper reads its base URL from AppConfig, so AppConfig must be initialised on the
        // line before.
        HttpHelper.init(this, AppConfig.getInstance().getBaseUrl());
        Fresco.initialize(getApplicationContext());
        ModelFactory.init(this);
        // Library logging follows whether the installed build is debuggable; the log filter
        // installed in initSdks reads this same flag.
        LogConfig.enabled = AppInfoUtils.isDebuggable(this);
        MusicManager.INSTANCE.init(this);
        registerActivityCallbacks();
        GlideUtils.applyDefaultOptions();
        BigImageViewer.initialize(FrescoImageLoader.with(this));
        com.shuyu.gsyvideoplayer.h.e_2.b(com.shuyu.gsyvideoplayer.h.d_2.class);
        SVGAParser.Companion.shareParser().v(this);
        // Routes the four callbacks of this logger to Logger. b, the only one given a Throwable,
        // logs just the throwable's message, so no stack trace is recorded.
        com.opensource.svgaplayer.m.g.d_2.c.b(new com.opensource.svgaplayer.m.g.b_2() {
            @Override
            public void a(@NotNull String tag, @NotNull String msg) {
                Logger.attention(tag, msg);
            }

            @Override
            public void b(@NotNull String tag, @NotNull String msg, @NotNull Throwable err) {
                Logger.wtf(tag+"-Throwable", "msg = "+msg+"\nerr = "+err.getMessage());
            }

            @Override
            public void c(@NotNull String tag, @NotNull String msg) {
                Logger.logMsg(tag, msg);
            }

            @Override
            public void d(@NotNull String tag, @NotNull String msg) {
                Logger.wtf(tag, msg);
            }
        });
        // The same loggable flag also sets the crash-report debug mode and the IM SDK log level in
        // initSdks.
        com.opensource.svgaplayer.m.g.d_2.c.d(BaseLogUtils.getIsLoggable());
        // 添加网络请求缓存
        File httpCacheDir = new File(getCacheDir(), "http");
        // 128 * 1024 * 1024 = 134,217,728 bytes, the size limit for the cache kept in the http
        // folder under the app's cache directory.
        long httpCacheSize = 128 * 1024 * 1024; // 128 MiB
        // If installing the cache fails, the error is logged and startup continues with no
        // response cache.
        try {
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            Logger.wtf("err = "+e.getMessage());
            e.printStackTrace();
        }

        super.onCreate();
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Logger.logMsg("activity:" + activity);
                // RoomActivity creation and destruction are paired with increaseRef and
                // decreaseRef, so RoomManager's count matches the number of room activities that
                // are alive.
                if (activity instanceof RoomActivity) {
                    RoomManager.getInstance().increaseRef();
                }

                // Entry activities set LAUNCH_FLAG to 1. Any other activity created while the flag
                // is still 0 starts LaunchActivity so setup can run through the normal entry. The
                // activity that triggered this is not finished here.
                if (activity instanceof LaunchActivity || activity instanceof PopupPushActivity) {
                    AppConfig.LAUNCH_FLAG = 1;
                } else {
                    if (AppConfig.LAUNCH_FLAG == 0) {
                        LaunchActivity.start(activity);
                        Logger.wtf("检测到应用异常启动 强制重启以保证SDK完成初始化。异常进入的activity = " + activity);
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Logger.logMsg("activity:" + activity);
                if (activity instanceof RoomActivity) {
                    RoomManager.getInstance().decreaseRef();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Logger.logMsg("activity:" + activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Logger.logMsg("activity:" + activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Logger.logMsg("activity:" + activity);
                // Worked example: the first start moves -1 to 0, then to 1. If the helper still
                // reports background, that is the switch to foreground. A second started activity
                // makes the count 2 and triggers nothing.
                if (startedActivityCount < 0) {
                    startedActivityCount = 0;
                }
                startedActivityCount++;
                // Fires only when the started count reaches 1 and the helper reports background.
                if (AppStatusSwitchHelper.getInstance().isInBackground() && startedActivityCount == 1) {
                    AppStatusSwitchHelper.getInstance().onEnterForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Logger.logMsg("activity:" + activity);
                // When switching activities, Android starts the new one before stopping the old
                // one, so the count goes 1, 2, 1 and never reaches 0, and the app stays reported
                // as in the foreground.
                startedActivityCount--;
                // Background is reported only when the last started activity stops and the helper
                // does not already report background.
                if (startedActivityCount == 0 && !AppStatusSwitchHelper.getInstance().isInBackground()) {
                    AppStatusSwitchHelper.getInstance().onEnterBackground();
                }
            }
        });
    }

    /**
     * Order matters here: the device info manager is initialised before the crash-report strategy
     * reads the device id, and ImSignalManager adds its listeners only after the IM SDK is
     * initialised.
     */
    public void initSdks() {
        RegisterRiskHelper.initSecurityDevice();
        LogHelper.init(this);
        // From Android 9, WebView does not allow processes to share one data directory. Each
        // secondary process therefore gets a directory suffixed with its process name, and the
        // main process keeps the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Must run before the crash-report strategy reads getDeviceId.
        DeviceInfoManager.getInstance().init(this);
        //捕获未处理的异常
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        //设置是否显示log日志
        f.f.a.a_2.c(new f.f.a.a_2.a_3() {
            @Override
            protected boolean g(@NonNull String tag, int priority) {
                // Every tag and priority is let through or blocked together, depending only on
                // LogConfig.enabled from onCreate.
                return LogConfig.enabled;
            }
        });

        //bugly信息采集
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // 设置渠道
        strategy.setAppChannel(AppSourceUtils.getAppSource());
        // 设置版本号
        strategy.setAppVersion(AppInfoUtils.getVersionName(AppContextHolder.getContext()) + "-" + TestDataUtils.getVersionString());
        strategy.setDeviceID(DeviceInfoManager.getInstance().getDeviceId());
        strategy.setDeviceModel(Build.BRAND + " " + Build.MODEL);
        // 初始化，debug模式下进行调试
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", BaseLogUtils.getIsLoggable(), strategy);
        AnalyticsHelper.init(this, getApplicationContext());
        com.almefen.dating.util.helper.ShareHelper.initTencent(this);

        // Without a global handler, RxJava 2 passes errors it cannot deliver, such as one raised
        // after a subscriber was disposed, to the thread's uncaught-exception handler, which ends
        // the app. Here they are only logged by message.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Logger.wtf("onRxJavaErrorHandler", throwable.getMessage());
            }
        });

        // The IM app id comes from AppConfig, which onCreate has already initialised. The log
        // level passed to the SDK is one of two values, picked by the shared loggable flag.
        int appId = AppConfig.getInstance().getTimSdkAppId();
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(BaseLogUtils.getIsLoggable() ? 0 : 4);
        // Every callback in this listener calls its super method and then only logs. Being kicked
        // offline or an expired user signature is logged as an error, with no further handling
        // here.
        V2TIMManager.getInstance().initSDK(this, appId, config, new V2TIMSDKListener() {
            @Override
            public void onConnectFailed(int code, String err) {
                super.onConnectFailed(code, err);
                Logger.wtf("onConnectFailed.code = " + code + " err = " + err);
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                Logger.logMsg("onConnectSuccess");
            }

            @Override
            public void onConnecting() {
                super.onConnecting();
                Logger.logMsg("onConnecting");

            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                Logger.wtf("onKickedOffline");
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo userFullInfo) {
                super.onSelfInfoUpdated(userFullInfo);
                Logger.attention("onSelfInfoUpdated.info = " + userFullInfo.toString());
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                Logger.wtf("onUserSigExpired");
            }
        });
        // Signals (calls, room changes, gifts) arrive as IM messages once the user is logged in.
        com.almefen.dating.util.gift.ImSignalManager.getInstance().addListeners();
        // Cloud push starts in whatever process calls initSdks. Lifecycle tracking, ActivityStack,
        // HTTP config and offline push below start only in the main process.
        ThirdPushHelper.initCloudPush(getApplicationContext());
        // 仅在主进程中执行
        if (SysUtils.isMainProcess(getInstance())) {
            LifecycleHelper.init(getInstance());
            ActivityStack.getInstance().init(getInstance());
            HttpConfigHelper.getInstance().initHttpConfig();
            ThirdPushHelper.initOfflinePush(getInstance());
        }
    }

    /**
     * False only until the first onActivityStarted, because the count stays at -1 until then.
     */
    public boolean isActivityStarted() {
        return startedActivityCount >= 0;
    }
}
