/*
 * Wraps runtime permission requests around EasyPermissions and adds vendor-specific routes to
 * settings screens. Public request methods pass an array to requestPermissionsSequentially, which
 * checks one entry at a time through checkPermission. A missing permission either first shows the
 * app's own BaseMessageDialog, whose confirm button calls requestPermission, or, if it was
 * recorded as denied, goes straight to requestPermission. requestPermission parks the caller's
 * callback in a static field, and the granted or denied handler notifies it once, clears it and
 * updates the shared denied list. The static intent and open methods try candidate activities in
 * turn.
 */
package com.almefen.dating.util.helper;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.ralnonor.shiguang.R;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.overlay.FloatPermissionManager;
import com.almefen.dating.dialog.StartupPermission4MeizuDialog;
import com.almefen.dating.dialog.StartupPermission4MiuiDialog;
import com.almefen.dating.dialog.StartupPermission4OppoDialog;
import com.almefen.dating.dialog.StartupPermission4VivoDialog;
import com.almefen.dating.dialog.base.BaseMessageDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import razerdp.basepopup.BasePopupWindow;

/**
 * @apiNote 权限管理帮助类
 */
public class PermissionManager implements EasyPermissions.PermissionCallbacks {

    /**
     * The same value is used when launching a request and when forwarding results to
     * EasyPermissions.
     */
    private static final int REQUEST_CODE_PERMISSION = 1452;
    /**
     * Holds the callback of the pending request only. requestPermission overwrites it, so a second
     * request started before the first result arrives replaces the first caller.
     */
    private static PermissionCallback callback;
    private static PermissionManager instance;

    /**
     * Appended to on every denial, so a name can appear more than once. Each later grant removes
     * one entry.
     */
    private final List<String> deniedPermissions = new ArrayList<>();

    /**
     * onAlert fires around the showing of the custom rationale popup, ahead of the final outcome.
     */
    public interface PermissionCallback {
        /**
         * @apiNote 权限被拒绝
         */
        void onDenied();

        /**
         * @apiNote 权限请求弹窗取消授权
         */
        void onCanceled();

        /**
         * @apiNote 权限被用户授予
         */
        void onPermit();

        /**
         * @apiNote 权限申请弹窗
         */
        void onAlert();

        /**
         * @apiNote 权限请求出错
         *
         * @param message 错误信息
         */
        void onError(String message);
    }

    /**
     * Created on first call without a lock. The denied history lives on this single object.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * @apiNote 实际权限申请方法
     *
     * @param permissions 将要申请的权限数组
     * @param fragmentActivity 上下文
     * @param callback 权限回调
     * @param message 权限弹窗提示文本
     * @param positive 权限弹窗确认按钮文本
     * @param negative 权限弹窗取消按钮文本
     */
    private void requestPermission(String[] permissions, FragmentActivity fragmentActivity, PermissionCallback callback, String message, String positive, String negative) {

        // The activity is checked first because the request builder needs it as host. The error
        // goes to the given callback because the static slot is not yet set.
        if (fragmentActivity == null) {
            Logger.attention("PermissionHelper", "requestPermission", "fragmentActivity and fragment is null");
            if (callback != null) {
                callback.onError("fragmentActivity and fragment is null");
            }
            return;
        }

        // The rationale, button texts and theme apply only to the dialog EasyPermissions may show
        // itself, not to the app's own popup.
        PermissionRequest.Builder builder = new PermissionRequest.Builder(fragmentActivity, REQUEST_CODE_PERMISSION, permissions);
        builder.setRationale(message);
        builder.setPositiveButtonText(positive);
        builder.setNegativeButtonText(negative);
        builder.setTheme(R.style.PermissionDialogTheme);
        PermissionRequest params = builder.build();
        EasyPermissions.requestPermissions(params);

        // Stored after the request is launched. The granted and denied handlers read it from here,
        // notify it once and set it back to null.
        PermissionManager.callback = callback;

    }


    /**
     * @apiNote 请求系统权限，并附带解释为什么需要此权限
     *
     * @param permissions 将要申请的权限数组
     * @param dialog 提示弹窗依附的Dialog，可为null
     * @param fragmentActivity 上下文
     * @param callback 权限回调
     * @param message 权限弹窗提示文本
     * @param positive 权限弹窗确认按钮文本
     * @param negative 权限弹窗取消按钮文本
     */
    private void showPermissionDialog(String[] permissions, Dialog dialog, FragmentActivity fragmentActivity, PermissionCallback callback, String message, String positive, String negative) {
        // An empty array leaves nothing to ask for, so the caller gets onError and no popup
        // appears.
        if (permissions == null || permissions.length == 0) {
            Logger.attention("PermissionHelper", "showPermissionDialog", "permissions is invalid");
            if (callback != null) {
                callback.onError("permissions is invalid");
            }
            return;
        }

        // Confirming hands off to requestPermission with the same texts, so the system request
        // starts only after the user agrees here.
        View.OnClickListener onPositive = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission(permissions, fragmentActivity, callback, message, positive, negative);
            }
        };

        // Declining ends with onCanceled. No system request is made and nothing is recorded as
        // denied, so the next check shows this popup again.
        View.OnClickListener onNegative = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.attention("PermissionHelper", "showPermissionDialog", "用户主动取消授权");
                if (callback != null) {
                    callback.onCanceled();
                }
            }
        };

        BaseMessageDialog confirmDialog;
        // A supplied Dialog becomes the popup's host; otherwise the activity hosts it.
        if (dialog != null) {
            confirmDialog = new BaseMessageDialog(dialog, "权限申请", message, positive, negative, onPositive, onNegative);
        } else {
            confirmDialog = new BaseMessageDialog(fragmentActivity, "权限申请", message, positive, negative, onPositive, onNegative);
        }
        // Outside taps and back presses are disabled, so the user has to answer through one of the
        // two buttons.
        confirmDialog.setOutSideDismiss(false);
        confirmDialog.setBackPressEnable(false);
        confirmDialog.setDismissOnOutside(false);
        confirmDialog.showPopupWindow();

    }


    /**
     * @apiNote 检查权限是否授予，如果没有则弹出权限申请弹窗
     *
     * @param permissions 将要申请的权限数组
     * @param dialog 提示弹窗依附的Dialog，可为null
     * @param fragmentActivity 上下文
     * @param callback 权限回调
     * @param message 权限弹窗提示文本
     */
    private void checkPermission(String[] permissions, Dialog dialog, FragmentActivity fragmentActivity, PermissionCallback callback, String message) {
        // Without an activity neither the check nor either dialog can run, so the caller gets
        // onError.
        if (fragmentActivity == null) {
            Logger.attention("PermissionHelper", "checkPermission", "fragmentActivity is null");
            if (callback != null) {
                callback.onError("fragmentActivity is null");
            }
            return;
        }

        // An already granted permission goes straight to onPermit with no UI.
        boolean hasPermission = EasyPermissions.hasPermissions(fragmentActivity, permissions);
        if (!hasPermission) {

            // Null or empty text is replaced by a built rationale. For example, {CAMERA} yields
            // the header line followed by the camera sentence, with no number.
            if (NullCheckUtils.isNullOrEmpty(message)) {
                message = buildPermissionRationale(permissions);
            }

            // 判断权限是否被拒绝过，若拒绝过使用默认的申请弹窗
            if (!NullCheckUtils.isNullOrEmpty(deniedPermissions)) {
                // One match is enough. For {RECORD_AUDIO, WRITE_EXTERNAL_STORAGE} with only
                // RECORD_AUDIO recorded, the whole array goes to requestPermission, skipping
                // onAlert and the custom popup.
                for (String permission : permissions) {
                    for (String deniedPermission : deniedPermissions) {
                        if (permission.equals(deniedPermission)) {
                            requestPermission(permissions, fragmentActivity, callback, message, "同意", "下次再说");
                            return;
                        }
                    }
                }
            }

            // Otherwise the caller hears onAlert first, and the popup's buttons decide whether
            // requestPermission runs.
            if (callback != null) {
                callback.onAlert();
            }
            showPermissionDialog(permissions, dialog, fragmentActivity, callback, message, "同意", "下次再说");
        } else {
            if (callback != null) {
                callback.onPermit();
            }
        }

    }



    /**
     * @apiNote 对传入的权限数组逐个请求，即请求完该权限后再请求下一个
     *
     * @param permissions 将要申请的权限数组
     * @param dialog 提示弹窗依附的Dialog，可为null
     * @param fragmentActivity 上下文
     * @param callback 权限回调
     * @param message 权限弹窗提示文本
     */
    private void requestPermissionsSequentially(String[] permissions, Dialog dialog, FragmentActivity fragmentActivity, PermissionCallback callback, String message) {
        // This path calls the callback without a null check, so callers must pass one.
        if (NullCheckUtils.isNullOrEmpty(permissions)) {
            callback.onError("获取的目标权限为空");
            return;
        }

        // A one-element array lets the anonymous callback advance the position, because captured
        // locals must stay effectively final.
        int[] index = new int[]{0};

        // Wraps the caller's callback. Every outcome except onPermit passes straight through,
        // while onPermit moves on to the next entry.
        PermissionCallback permissionCallback = new PermissionCallback() {
            @Override
            public void onAlert() {
                callback.onAlert();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }

            @Override
            public void onCanceled() {
                callback.onCanceled();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }

            @Override
            public void onPermit() {
                // 如果上一个权限成功，继续请求下一个权限
                index[0]++;
                // The chain ends at the array's end or at a null entry. With one permission, index
                // becomes 1, which equals the length, so the caller gets onPermit. With two, index
                // 1 is in range, so entry 1 is checked next and reports directly to the caller's
                // callback.
                if (permissions.length <= index[0] || permissions[index[0]] == null) {
                    callback.onPermit();
                } else {
                    checkPermission(new String[] {permissions[index[0]]}, dialog, fragmentActivity, callback, message);
                }
            }
        };

        // 请求第一个权限
        checkPermission(new String[] {permissions[index[0]]}, dialog, fragmentActivity, permissionCallback, message);

    }

    /**
     * @apiNote 依据包名构建跳转到该应用的系统级权限设置界面的Intent
     *
     * @param packageName 包名
     * @return 构建好的Intent
     */
    private static Intent buildAppDetailsIntent(String packageName) {
        // NEW_TASK allows starting from a non-activity context. The URI built from the "package"
        // scheme and the package name selects which app's details page opens.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        return intent;
    }

    /**
     * @apiNote 检验Intent是否可使用
     *
     * @param context 上下文
     * @param intent 需要检验的Intent
     * @return boolean true: 可用 false: 不可用
     */
    private static boolean isIntentResolvable(Context context, Intent intent) {
        // True when at least one activity matches under MATCH_DEFAULT_ONLY. This lets the vendor
        // helpers test a candidate before returning it instead of failing at startActivity.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * @apiNote 获取小米手机的MIUI系统版本
     *
     * @return String 例如“V9”，读取失败则返回 null
     */
    private static String getMiuiVersion() {
        String MIUI_VERSION_NAME_COMMAND = "getprop ro.miui.ui.version.name";
        try {
            // 获取MIUI版本号
            Process process = Runtime.getRuntime().exec(MIUI_VERSION_NAME_COMMAND);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first output line is kept. readLine gives null if the process prints
            // nothing, and a failed exec also yields null.
            String line = bufferedReader.readLine();
            bufferedReader.close();
            return line;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @apiNote 获取跳转到小米手机应用权限编辑界面的Intent
     *
     * @param context 上下文
     * @return 构建好的Intent
     */
    private static Intent getMiuiPermissionEditorIntent(Context context) {

        // Tries the two security-center editor screens, then on pre-Lollipop the stock details
        // action, and finally the app details page, so the result is never null.
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());

        // 方案1:
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        if (isIntentResolvable(context, intent)) return intent;
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        if (isIntentResolvable(context, intent)) return intent;

        // 方案2:
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // The first two tries reuse one intent and swap only its component. This branch
            // replaces it with a fresh intent.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            if (isIntentResolvable(context, intent)) return intent;
        }

        // 方案3:
        return buildAppDetailsIntent(context.getPackageName());
    }

    /**
     * @apiNote 获取跳转到魅族手机应用权限设置界面的Intent
     *
     * @param context 上下文
     * @return 构建好的Intent
     */
    public static Intent getMeizuPermissionIntent(Context context) {
        // Both Meizu candidates share one intent whose component is swapped. If neither resolves,
        // the app details page is returned.
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
        intent.putExtra("packageName", context.getPackageName());
        if (isIntentResolvable(context, intent)) return intent;
        intent.setClassName("com.android.packageinstaller", "com.meizu.safe.newpermission.ui.PermissionManagerActivity");
        if (isIntentResolvable(context, intent)) return intent;
        return buildAppDetailsIntent(context.getPackageName());
    }

    /**
     * @apiNote 获取跳转到Vivo手机应用权限设置界面的Intent
     *
     * @param context 上下文
     * @return 构建好的Intent
     */
    public static Intent getVivoPermissionIntent(Context context) {
        // This intent has no NEW_TASK flag, unlike the final app-details fallback. The candidates
        // only swap the component.
        Intent intent = new Intent();
        intent.putExtra("packageName", context.getPackageName());

        // 方案1:
        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
        if (isIntentResolvable(context, intent)) return intent;
        // 方案2:
        intent.setClassName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
        if (isIntentResolvable(context, intent)) return intent;

        return buildAppDetailsIntent(context.getPackageName());
    }

    /**
     * @apiNote 获取当前手机厂商对应的启动权限引导对话框
     *
     * @apiNote 支持 Xiaomi、Meizu、Vivo、Oppo，其他厂商返回 null
     *
     * @param context 上下文
     *
     * @return 启动权限引导对话框
     */
    public static BasePopupWindow createStartupPermissionDialog(Context context) {
        BasePopupDialog basePopupDialog = null;
        // Matches on the lowercased manufacturer, so "Xiaomi" becomes "xiaomi".
        switch (Build.MANUFACTURER.toLowerCase()) {
            case "xiaomi":
                basePopupDialog = new StartupPermission4MiuiDialog(context);
                break;
            case "meizu":
                Intent meizuPermissionIntent = getMeizuPermissionIntent(context);
                if (meizuPermissionIntent != null) {
                    basePopupDialog = new StartupPermission4MeizuDialog(context);
                }
                break;
            case "vivo":
                Intent vivoPermissionIntent = getVivoPermissionIntent(context);
                if (vivoPermissionIntent != null) {
                    basePopupDialog = new StartupPermission4VivoDialog(context);
                }
                break;
            case "oppo":
                basePopupDialog = new StartupPermission4OppoDialog(context);
                break;
        }

        return basePopupDialog;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results reach the granted and denied handlers only through this method, so the hosting
        // screen must forward its permission results here. EasyPermissions then splits them into
        // granted and denied lists.
        EasyPermissions.onRequestPermissionsResult(REQUEST_CODE_PERMISSION, permissions, grantResults, this);
    }

    // 权限被授予：从已拒绝列表中移除并通知回调
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // The break right after remove stops iterating the list that was just modified. Only one
        // entry goes per granted name, so a permission denied twice stays recorded once.
        if (!NullCheckUtils.isNullOrEmpty(deniedPermissions)) {
            for (String permission : list) {
                for (String deniedPermission : deniedPermissions) {
                    if (deniedPermission.equals(permission)) {
                        deniedPermissions.remove(deniedPermission);
                        break;
                    }
                }
            }
        }

        // The callback is notified once and cleared, so a repeated result finds nothing to call.
        if (callback != null) {
            callback.onPermit();
            callback = null;
        }
    }

    // 权限被拒绝：记录被拒绝的权限并通知回调
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // Recorded names make later checks of the same permissions skip the custom popup and go
        // straight to the system request.
        deniedPermissions.addAll(list);
        if (callback != null) {
            callback.onDenied();
            callback = null;
        }
    }

    /**
     * @apiNote 打开魅族权限设置界面
     *
     * @param context 上下文
     */
    public static void openMeizuPermissionSettings(Context context) {
        // Each fallback relies on startActivity throwing for a missing component. The last
        // fallback is outside any try, so its failure reaches the caller.
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
        intent.putExtra("packageName", context.getPackageName());

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.attention("PermissionHelper", "err = " + e.getMessage());
            try {
                intent.setClassName("com.android.packageinstaller", "com.meizu.safe.newpermission.ui.PermissionManagerActivity");
                context.startActivity(intent);
            } catch (Exception e1) {
                Logger.attention("PermissionHelper", "err = " + e1.getMessage());
                context.startActivity(buildAppDetailsIntent(context.getPackageName()));
            }
        }
    }

    /**
     * @apiNote 打开Oppo权限设置界面
     *
     * @param context 上下文
     */
    public static void openOppoPermissionSettings(Context context) {
        // The details action given at construction is overwritten before the first launch. Four
        // vendor components are tried in order on the same intent, each after the previous launch
        // throws, before the app details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.putExtra("packageName", context.getPackageName());
        intent.setAction("com.oppo.safe");
        intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.attention("PermissionHelper", "err = " + e.getMessage());
            try {
                intent.setAction("com.color.safecenter");
                intent.setClassName("com.color.safecenter", "com.color.safecenter.permission.startup.StartupAppListActivity");
                context.startActivity(intent);
            } catch (Exception e1) {
                Logger.attention("PermissionHelper", "err = " + e1.getMessage());
                try {
                    intent.setAction("com.coloros.safecenter");
                    intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
                    context.startActivity(intent);
                } catch (Exception e2) {
                    Logger.attention("PermissionHelper", "err = " + e2.getMessage());
                    try {
                        intent.setAction("com.coloros.safecenter");
                        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.view.StartupAppListActivity");
                        context.startActivity(intent);
                    } catch (Exception e3) {
                        Logger.attention("PermissionHelper", "err = " + e3.getMessage());
                        context.startActivity(buildAppDetailsIntent(context.getPackageName()));
                    }
                }
            }
        }
    }

    /**
     * @apiNote 打开Vivo权限设置界面
     *
     * @param context 上下文
     */
    public static void openVivoPermissionSettings(Context context) {
        // A successful launch returns at once. A failure is logged and the next component is
        // tried, and the app details page opens only after the third component fails.
        Intent intent = new Intent();
        intent.putExtra("packageName", context.getPackageName());
        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.ScreenLockedActionControlActivity");

        try {
            context.startActivity(intent);
            return;
        } catch (Exception e) {
            Logger.attention("PermissionHelper", "err = " + e.getMessage());
        }

        try {
            intent.setClassName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
            context.startActivity(intent);
            return;
        } catch (Exception e) {
            Logger.attention("PermissionHelper", "err = " + e.getMessage());
        }

        try {
            intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.StartBgActivityControlActivity");
            context.startActivity(intent);
            return;
        } catch (Exception e) {
            Logger.attention("PermissionHelper", "err = " + e.getMessage());
            context.startActivity(buildAppDetailsIntent(context.getPackageName()));
        }
    }

    /**
     * @apiNote 获取跳转到当前应用权限设置界面的Intent，小米手机依据MIUI版本选择界面
     *
     * @param context 上下文
     *
     * @return Intent
     */
    public static Intent getPermissionSettingIntent(Context context) {
        // On a device where getMiuiVersion returns null or an unlisted string, no version matches
        // and the app details page is used.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String miuiVersion = getMiuiVersion();

        // V6 to V9 get fixed editor components without a resolvability check, while for example
        // "V10" goes through getMiuiPermissionEditorIntent, which tests each candidate.
        if ("V6".equals(miuiVersion) || "V7".equals(miuiVersion)) {
            // 小米MIUI 6/7手机
            localIntent.setAction("miui.intent.action.APP_PERM_EDITOR");
            localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            localIntent.putExtra("extra_pkgname", context.getPackageName());
        } else if ("V8".equals(miuiVersion) || "V9".equals(miuiVersion)) {
            // 小米MIUI 8/9手机
            localIntent.setAction("miui.intent.action.APP_PERM_EDITOR");
            localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            localIntent.putExtra("extra_pkgname", context.getPackageName());
        } else if ("V10".equals(miuiVersion) || "V11".equals(miuiVersion) || "V12".equals(miuiVersion)) {
            // 小米MIUI 10/11/12,需要自行做逐个Intent try
            localIntent = getMiuiPermissionEditorIntent(context);
        } else {
            // 其他系统跳转到应用详情页
            localIntent = buildAppDetailsIntent(context.getPackageName());
        }

        return localIntent;
    }

    /**
     * @apiNote 申请悬浮窗权限，已授予时直接回调 onPermit
     *
     * @param callback 回调
     */
    public void showFloatWindowPermissionRequest(PermissionCallback callback) {
        // The application context serves both the check and the popup, so no activity is needed.
        if (FloatPermissionManager.Companion.getInstance().hasPermission(MainApplication.getAppContext())) {
            callback.onPermit();
        } else {
            BaseMessageDialog baseMessageDialog = new BaseMessageDialog(MainApplication.getAppContext(), "权限申请", "1. 悬浮窗(用于全服礼物特效、最小化房间、最小化通话。)", "同意", "下次再说", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转开启悬浮窗权限
                    FloatPermissionManager.Companion.getInstance().requestPermission(MainApplication.getAppContext(), new Callback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean value) {

                        }
                    });
                    callback.onDenied();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onDenied();
                }
            });
            baseMessageDialog.setDismissOnOutside(false);
            baseMessageDialog.setBackPressEnable(false);
            baseMessageDialog.showPopupWindow();
            // onAlert is sent after the popup is shown, whereas checkPermission sends it before
            // showing.
            callback.onAlert();
        }
    }

    /**
     * @apiNote 构建权限弹窗申请理由提示文本
     *
     * @param permissions 权限数组
     * @return 构建好的文本
     */
    private static String buildPermissionRationale(String[] permissions) {
        StringBuilder rationale = new StringBuilder("拾光需要获得以下权限才能正常使用:")
                .append("\n");

        // Numbering applies only with two or more permissions. A single permission gets just its
        // sentence under the header.
        boolean listStyle = permissions.length > 1;

        // Counting from 1 makes i the visible number. For {RECORD_AUDIO, WRITE_EXTERNAL_STORAGE}
        // the text is the header, a newline, "1. " with the microphone sentence, a newline, then
        // "2. " with the storage sentence.
        for (int i = 1; i < permissions.length + 1; i ++) {
            String permission = permissions[i - 1];

            // 用序号表示列表中的权限
            if (listStyle) {
                if (i != 1) {
                    rationale.append("\n");
                }
                rationale.append(i).append(". ");
            }

            // A permission outside these five cases adds no sentence, leaving only its number in
            // list style.
            switch (permission) {
                case Manifest.permission.CAMERA:
                    rationale.append("摄像头（用于发布动态、实名认证、发送图片消息等功能）");
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    rationale.append("存储空间（用于保存或读取文件，比如图片、语音文件等）");
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    rationale.append("麦克风（用于语音通话、房间群聊、发送语音消息等功能）");
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    rationale.append("电话（仅用于获取手机设备信息，提供风险监控及更具个性化的服务）");
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    rationale.append("位置（用于获取所在城市，提供更具个性化服务）");
                    break;
            }
        }

        return rationale.toString();

    }

    /**
     * @apiNote 请求摄像头使用权限，在不授权的情况下使用该功能会弹出权限申请弹窗
     *
     * @param fragmentActivity 上下文
     * @param permissionCallback 权限授权回调
     */
    public void requestCameraPermission(FragmentActivity fragmentActivity, PermissionCallback permissionCallback) {
        // The public request methods pass null as the message, so checkPermission builds the text.
        // Passing null as the dialog makes the activity host the popup.
        requestPermissionsSequentially(new String[] {Manifest.permission.CAMERA},
                null, fragmentActivity, permissionCallback, null);
    }

    /**
     * @apiNote 请求摄像头使用权限
     *
     * @param fragmentActivity 上下文
     * @param permissionCallback 权限授权回调
     * @param dialog 将要传递进权限校验的Dialog
     */
    public void requestCameraPermissionWithDialog(FragmentActivity fragmentActivity, Dialog dialog, PermissionCallback permissionCallback) {
        // The rationale popup is attached to the given Dialog.
        requestPermissionsSequentially(new String[] {Manifest.permission.CAMERA},
                dialog, fragmentActivity, permissionCallback, null);
    }

    /**
     * @apiNote 只请求存储空间权限，在不授权的情况下使用该功能会弹出权限申请弹窗
     *
     * @param fragmentActivity 上下文
     * @param permissionCallback 权限授权回调
     */
    public void requestStoragePermission(FragmentActivity fragmentActivity, PermissionCallback permissionCallback) {
        requestPermissionsSequentially(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                null, fragmentActivity, permissionCallback, null);
    }

    /**
     * @apiNote 只请求存储空间权限
     *
     * @param fragmentActivity 上下文
     * @param permissionCallback 权限授权回调
     * @param dialog 将要传递进权限校验的Dialog
     */
    public void requestStoragePermissionWithDialog(FragmentActivity fragmentActivity, Dialog dialog, PermissionCallback permissionCallback) {
        requestPermissionsSequentially(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                dialog, fragmentActivity, permissionCallback, null);
    }

    /**
     * @apiNote 请求麦克风使用权限
     *
     * @param fragmentActivity 上下文
     * @param permissionCallback 权限授权回调
     */
    public void requestRecordAudioPermission(FragmentActivity fragmentActivity, PermissionCallback permissionCallback) {
        requestPermissionsSequentially(new String[] {Manifest.permission.RECORD_AUDIO},
                null, fragmentActivity, permissionCallback, null);
    }

    /**
     * @apiNote 请求电话权限
     *
     * @param fragmentActivity 上下文
     * @param permissionCallback 权限授权回调
     */
    public void requestReadPhoneStatePermission(FragmentActivity fragmentActivity, PermissionCallback permissionCallback) {
        requestPermissionsSequentially(new String[] {Manifest.permission.READ_PHONE_STATE},
                null, fragmentActivity, permissionCallback, null);
    }

    /**
     * @apiNote 请求麦克风和存储空间权限
     *
     * @param fragmentActivity 上下文
     * @param permissionCallback 权限授权回调
     */
    public void requestRecordAudioAndStoragePermission(FragmentActivity fragmentActivity, PermissionCallback permissionCallback) {
        // Microphone is checked first, and storage only after the microphone is granted.
        requestPermissionsSequentially(new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                null, fragmentActivity, permissionCallback, null);
    }

}
