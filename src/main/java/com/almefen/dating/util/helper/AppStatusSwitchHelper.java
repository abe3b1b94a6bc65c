/*
 * Tracks whether the app is in the foreground or background and, for a logged-in user, passes each
 * switch on to gift animations, the IM offline-push service and the server's "backgroundOn"
 * setting. A switch that happens before login is remembered in pendingSwitch so that
 * switchAppStatus can replay it later. One shared instance holds both the background flag and the
 * pending value.
 */
package com.almefen.dating.util.helper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.almefen.dating.api.SelfApi;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.util.gift.GlobalGiftAnimManager;
import com.almefen.dating.util.gift.HomeDialogManager;
import com.almefen.dating.util.gift.RtcManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.im.ConversationDataManager;

public class AppStatusSwitchHelper {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static AppStatusSwitchHelper instance = new AppStatusSwitchHelper();

    /**
     * Updated on every switch, even when nothing is uploaded because the user is logged out, so
     * isInBackground always reflects the last switch.
     */
    private boolean inBackground;

    public static AppStatusSwitchHelper getInstance() {
        return instance;
    }

    /**
     * 1 means a foreground switch is waiting, -1 means a background switch is waiting, and 0 means
     * nothing is waiting. Only the latest switch is kept: going to the background and then to the
     * foreground while logged out leaves 1.
     */
    private int pendingSwitch = 0;

    /**
     * When logged in, this resumes gift animations, makes sure RTC is initialised, and tells IM
     * push that the app is in the foreground. It then uploads backgroundOn=0, loads the home
     * dialog tasks and rechecks the IM login. Each outcome is only logged, and a failure changes
     * no state here.
     */
    public void onEnterForeground() {
        Logger.attention("前后台", "进入前台");
        inBackground = false;
        if (UserInfoManager.getInstance().isLoggedIn()) {
            GlobalGiftAnimManager.getInstance().resume();
            RtcManager.getInstance().ensureInitialized();
            V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    Logger.wtf("AppStatusSwitchHelper->onError", "V2TIM设置到前台失败 code = " + code + " desc = " + desc);
                }

                @Override
                public void onSuccess() {
                    Logger.logMsg("AppStatusSwitchHelper->onSuccess", "V2TIM设置到前台成功");
                }
            });
            // 上传前台状态
            SelfApi.switchSetting("backgroundOn", 0, new DataResultCallback<Object>() {

                @Override
                public void onError(int code, Throwable throwable) {
                    super.onError(code, throwable);
                    Logger.logMsg("AppStatusSwitchHelper->onError", "切至前台 前后台状态记录接口上传失败");
                }

                @Override
                public void onSuccess(Object object) {
                    Logger.logMsg("AppStatusSwitchHelper->onSuccess", "切至前台 前后台状态记录接口上传成功");
                }
            });
            HomeDialogManager.getInstance().loadTasks();
            TimLoginHelper.checkLoginStatus(new DataCallback<Object>() {
                @Override
                public void onFailed(String errMsg) {
                    Logger.attention("AppStatusSwitchHelper->onFailed", "登录状态检查失败 errMsg = " + errMsg);
                }

                @Override
                public void onSuccess(Object result) {
                    Logger.logMsg("AppStatusSwitchHelper->onSuccess", "登录状态检查成功 result = " + result);
                }
            });
        } else {
            Logger.attention("AppStatusSwitchHelper->onSuccess", "应用切至前台但尚未登录 待登录");
            // Stores the direction so that switchAppStatus can upload it once the user is logged
            // in.
            pendingSwitch = 1;
        }
    }

    /**
     * When logged in, this pauses gift animations and hands the current unread count from
     * ConversationDataManager to the IM doBackground call. It then uploads backgroundOn=1.
     * Failures are only logged.
     */
    public void onEnterBackground() {
        inBackground = true;
        Logger.attention("AppStatusSwitchHelper->go2Background", "进入后台");
        if (UserInfoManager.getInstance().isLoggedIn()) {
            GlobalGiftAnimManager.getInstance().pause();
            V2TIMManager.getOfflinePushManager().doBackground(ConversationDataManager.getInstance().getUnreadCount(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    Logger.wtf("AppStatusSwitchHelper->onError", "V2TIM设置后台接口调用失败");
                }

                @Override
                public void onSuccess() {
                    Logger.logMsg("AppStatusSwitchHelper->onSuccess", "v2TIM设置后台接口调用成功");
                }
            });
            SelfApi.switchSetting("backgroundOn", 1, new DataResultCallback<Object>() {

                @Override
                public void onError(int code, Throwable throwable) {
                    super.onError(code, throwable);
                    Logger.attention("AppStatusSwitchHelper->onError", "切至后台 前后台状态记录接口上传失败");
                }

                @Override
                public void onSuccess(Object object) {
                    Logger.logMsg("AppStatusSwitchHelper->onSuccess", "切至后台 前后台状态记录接口上传成功");
                }
            });
        } else {
            Logger.attention("AppStatusSwitchHelper->go2Background", "应用切至后台但尚未登录 待登录");
            pendingSwitch = -1;
        }
    }

    public boolean isInBackground() {
        return inBackground;
    }

    /**
     * Replays the stored switch by calling the matching method again, which goes through the same
     * login check. The reset to 0 at the end runs after the replay, so it also overwrites any
     * value the replay stored again.
     */
    public void switchAppStatus() {
        switch (pendingSwitch) {
            case -1:
                Logger.logMsg("AppStatusSwitchHelper->switchAppStatus", "switchAppStatus -> 上传App状态切至后台");
                onEnterBackground();
                break;
            case 0:
                Logger.attention("AppStatusSwitchHelper->switchAppStatus", "switchAppStatus -> 无需上传App切换前后台状态");
                // Returns early because there is nothing to clear.
                return;
            case 1:
                Logger.logMsg("AppStatusSwitchHelper->switchAppStatus", "switchAppStatus -> 上传App状态切至前台");
                onEnterForeground();
                break;
            default:
                // Any other value is logged and then reset to 0 below.
                Logger.attention("AppStatusSwitchHelper->switchAppStatus", "isShouldSwitchAppStatus is unexpected.it = " + pendingSwitch);
        }
        pendingSwitch = 0;
    }
}
