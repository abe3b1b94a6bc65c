/*
 * Turns a URI string into a home-screen popup or page jump. handleScheme and handleSchemeWithExtra
 * reject empty strings, parse the rest and pass it to dealScheme, which branches on scheme, then
 * host, then path. http and https URIs open a web dialog. alert URIs pick an init, recharge, teen,
 * update, doze, float-window or permission flow. Every popup created here reports its dismissal to
 * HomeDialogManager's dismiss callback, and the float-window flow reports through completeCurrent.
 * All of it runs on the context that MainApplication.getAppContext returns.
 */
package com.almefen.dating.util.helper;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.TeenModeActivity;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.dialog.HomeHttpDialog;
import com.almefen.dating.dialog.InitPwdDialog;
import com.almefen.dating.dialog.TeenagerModeDialog;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.page.teen.TeenModeGuideFragment;
import com.almefen.dating.page.teen.TeenModePwdFragment;
import com.almefen.dating.util.PowerSaveHelper;
import com.almefen.dating.util.gift.AppSpCache;
import com.almefen.dating.util.gift.HomeDialogManager;

import razerdp.basepopup.BasePopupWindow;

/**
 * 内部处理url的触发
 *
 */
public class DialogSchemeHandler {
    // =============================对于弹窗交互类型的url校验=============================

    /**
     * 处理scheme
     */
    private static boolean dealScheme(Uri uri, @Nullable Object tag) {
        if (NullCheckUtils.isNullOrEmpty(uri.getScheme())) {
            Logger.wtf("DialogSchemeHandlerHelper->dealScheme", "url is unexpected");
            return false;
        }

        // Both web schemes share one branch: the full URI string, query included, goes to the web
        // dialog.
        switch (uri.getScheme()) {
            case "http":
            case "https":
                showHttpDialog(uri.toString());
                return true;
            case "alert":
                // getHost returns null for an opaque URI such as "alert:init", which the empty
                // check below rejects.
                String host = uri.getHost();

                if (NullCheckUtils.isNullOrEmpty(host)) {
                    Logger.wtf("DialogSchemeHandlerHelper->deal", "The host of uri is invalid");
                    return false;
                }

                String path = uri.getPath();

                switch (host) {
                    case "init":
                        if ("/user".equals(path)) {
                            //初始化用户性别信息
                            Jumper.openGenderSelectActivity(MainApplication.getAppContext());
                            return true;
                        } else if ("/password".equals(path)) {
                            //初始化用户密码信息
                            InitPwdDialog initPwdDialog = new InitPwdDialog(MainApplication.getAppContext());
                            // The dialog's dismissal is reported to HomeDialogManager, the same
                            // hookup used by the other popups shown from this class.
                            initPwdDialog.setOnDismissListener(HomeDialogManager.getInstance().getDismissCallback());
                            initPwdDialog.showPopupWindow();
                            return true;
                        }
                        break;
                    case "recharge":
                        //充值页面
                        Jumper.openChargeActivity(MainApplication.getAppContext());
                        return true;
                    case "teen":
                        if ("/close".equals(path)) {
                            // If the app context is already a TeenModeActivity showing the guide
                            // or password fragment, nothing new is opened. True is still returned,
                            // so the caller counts the URI as handled.
                            if (MainApplication.getAppContext() instanceof TeenModeActivity
                                    && (((TeenModeActivity) MainApplication.getAppContext()).currentFragment instanceof TeenModeGuideFragment
                                    || ((TeenModeActivity) MainApplication.getAppContext()).currentFragment instanceof TeenModePwdFragment)) {
                                Logger.attention("HomeDialogManager", "当前正在青少年模式解锁页 无需再次出现");
                                return true;
                            }
                            //青少年模式设置
                            Jumper.openTeenModeGuideActivity(MainApplication.getAppContext(), true, true);
                            return true;
                        } else if ("/tips".equals(path)) {
                            //青少年模式提示
                            TeenagerModeDialog teenagerModeDialog = new TeenagerModeDialog(MainApplication.getAppContext());
                            teenagerModeDialog.setOnDismissListener(HomeDialogManager.getInstance().getDismissCallback());
                            teenagerModeDialog.showPopupWindow();
                            return true;
                        }
                        break;
                    case "update":
                        if ("/check".equals(path)) {
                            //更新检查
                            showUpdateCheck();
                            return true;
                        }
                        break;
                    case "doze":
                        if ("/whitelist".equals(path)) {
                            //doze白名单设置
                            showDozeWhitelistGuide();
                            // The doze reminder is marked as shown even when
                            // showDozeWhitelistGuide returns early because the app is already
                            // exempt.
                            AppSpCache.getInstance().markDozeRemind();
                            return true;
                        }
                        break;
                    case "float_window_permission":
                        if ("/check".equals(path)) {
                            showPermissionGuide();
                            // As with doze, the float-window reminder is marked right after the
                            // request starts, before the user answers it.
                            AppSpCache.getInstance().markFloatRemind();
                            return true;
                        }
                        break;
                    case "permission":
                        //权限相关
                        if ("/guide".equals(path)) {
                            BasePopupWindow basePopupWindow = PermissionManager.createStartupPermissionDialog(MainApplication.getAppContext());
                            // With no popup to show, the dismiss callback is called directly, as
                            // if a popup had opened and closed. True is still returned, and the
                            // auto-start reminder is not marked.
                            if (basePopupWindow == null) {
                                HomeDialogManager.getInstance().getDismissCallback().onDismiss();
                                return true;
                            }
                            basePopupWindow.setOnDismissListener(HomeDialogManager.getInstance().getDismissCallback());
                            basePopupWindow.showPopupWindow();

                            AppSpCache.getInstance().markAutoStartupRemind();
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                Logger.wtf("DialogSchemeHandlerHelper->deal", "The scheme of uri is unexpected");
                return false;
        }
        // Reached only through a break, that is, an alert URI whose host or path matched no case.
        logUnknownSituation(uri);
        return false;
    }

    private static void logUnknownSituation(Uri uri) {
        Logger.wtf("DialogSchemeHandlerHelper->logUnknownSituation", "It's unknown situation.Uri = " + uri.toString());
    }

    /**
     * 对于scheme,默认没有额外要携带的参数对象
     *
     * @param uri url
     * @return 是否处理成功
     */
    public static boolean handleScheme(String uri) {
        // Null or empty strings return false without logging. Anything else is parsed and routed
        // with no extra object.
        if (NullCheckUtils.isNullOrEmpty(uri)) {
            return false;
        }
        return dealScheme(Uri.parse(uri), null);
    }

    /**
     * 对于scheme,可能携带一个额外的参数对象
     *
     * @param uri   url
     * @param extra 额外携带的参数对象
     * @return 是否处理成功
     */
    public static boolean handleSchemeWithExtra(String uri, Object extra) {
        // Takes the same path as handleScheme but passes extra on to dealScheme as its tag
        // argument.
        if (NullCheckUtils.isNullOrEmpty(uri)) {
            return false;
        }
        return dealScheme(Uri.parse(uri), extra);
    }

    // =============================对于弹窗方式的逻辑处理=============================

    static void recheckUpdate() {
        // Package-private entry that reruns the update check. It is also the target of the delayed
        // retry below.
        showUpdateCheck();
    }

    /**
     * 运行更新检查，当前上下文不是FragmentActivity时延迟1秒重试
     */
    private static void showUpdateCheck() {
        // The updater needs a FragmentActivity. While the app context is anything else, the check
        // is retried every 1000 ms through recheckUpdate, with no limit on the number of retries.
        if (MainApplication.getAppContext() instanceof FragmentActivity) {
            AppUpdater appUpdater = new AppUpdater((FragmentActivity) MainApplication.getAppContext());
            appUpdater.onUpdateRequested();
        } else {
            // new Handler() binds to the calling thread's Looper, so this path must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recheckUpdate();
                }
            }, 1000);
        }
    }


    /**
     * 展示doze白名单说明弹窗
     */
    private static void showDozeWhitelistGuide() {
        // No dialog is shown when the app is already exempt from battery optimization.
        if (PowerSaveHelper.isBatteryOptimizationIgnored()) {
            return;
        }

        // The intent is built here but only filled in on the confirm click. It then asks the
        // system to exempt this package, addressed as "package:" plus the package name. The second
        // button gets a null listener.
        final Intent intent = new Intent();
        final String packageName = MainApplication.getAppContext().getPackageName();
        Logger.attention("HomeDialogManager->showDozeWhitelistGuideDialog", "Doze白名单外");
        //弹框
        BaseMessageDialog dialog = new BaseMessageDialog(
                MainApplication.getAppContext(),
                null,
                "为保证来电及新消息能够及时通知，请允许对方始终在后台运行。\n\n" +
                        "您以后可以在“设置”>“应用和通知”中更改此设置",
                "同意",
                "下次再说",
                new View.OnClickListener() {//确认回调
                    @Override
                    public void onClick(View v) {
                        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        intent.setData(Uri.parse("package:" + packageName));
                        MainApplication.getAppContext().startActivity(intent);
                    }
                },
                null
        );
        dialog.setOnDismissListener(HomeDialogManager.getInstance().getDismissCallback());
        dialog.showPopupWindow();
    }

    /**
     * 展示悬浮窗权限 引导弹窗
     */
    private static void showPermissionGuide() {
        // Each result except onAlert calls completeCurrent(0L) on HomeDialogManager. So the
        // current home dialog step is completed whether the permission was granted, denied,
        // cancelled or failed.
        PermissionManager.getInstance().showFloatWindowPermissionRequest(new PermissionManager.PermissionCallback() {
            @Override
            public void onAlert() {
            }

            @Override
            public void onPermit() {
                HomeDialogManager.getInstance().completeCurrent(0L);
            }

            @Override
            public void onDenied() {
                HomeDialogManager.getInstance().completeCurrent(0L);
            }

            @Override
            public void onCanceled() {
                HomeDialogManager.getInstance().completeCurrent(0L);
            }

            @Override
            public void onError(String permission) {
                HomeDialogManager.getInstance().completeCurrent(0L);
            }
        });
    }

    /**
     * 获取对应的http弹窗信息
     */
    private static void showHttpDialog(String url) {
        // The whole URL goes to HomeHttpDialog, which gets the shared dismiss callback like the
        // other popups.
        Logger.attention("HomeDialogManager", "执行http弹窗任务 当前上下文 = " + MainApplication.getAppContext());
        HomeHttpDialog dialog = new HomeHttpDialog(MainApplication.getAppContext(), url);
        dialog.setOnDismissListener(HomeDialogManager.getInstance().getDismissCallback());
        dialog.showPopupWindow();
    }
}
