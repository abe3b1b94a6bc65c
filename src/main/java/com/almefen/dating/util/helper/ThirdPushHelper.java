/*
 * Static push setup. initCloudPush only logs, initOfflinePush chooses a register call from the
 * detected brand, and setDeviceToken keeps a token in a static field.
 */
package com.almefen.dating.util.helper;

import android.content.Context;

import com.almefen.dating.base.util.Logger;
import com.almefen.dating.thirdpush.OppoRegisterOveride;
import com.almefen.dating.thirdpush.VivoRegisterOveride;
import com.almefen.dating.util.image.BrandUtils;

/**
 * 推送初始化：云推送与各厂商的离线推送，保存推送设备 token
 */
public class ThirdPushHelper {
    /** The OPPO keys are not in the code; the push stand-in takes any. */
    private static final String OPPO_APP_KEY = "";
    private static final String OPPO_APP_SECRET = "";

    /**
     * Process-wide, so the last token set replaces any earlier one.
     */
    private static String deviceToken;

    public static void initCloudPush(Context context) {
        Logger.logMsg("ThirdPushHelper", "初始化云推送");
    }

    /**
     * Registers the vendor push of this device's brand; its token reaches TIM through
     * ThirdPushTokenMgr. Other brands get none.
     */
    public static void initOfflinePush(Context context) {
        // Brands fall into two pairs. The first pair registers through OppoRegisterOveride with
        // the key and secret above, the second through VivoRegisterOveride with the context alone,
        // and any other brand only logs.
        switch (BrandUtils.detectBrand()) {
            case OPPO:
            case ONEPLUS:
                OppoRegisterOveride.register(context, OPPO_APP_KEY, OPPO_APP_SECRET);
                break;
            case VIVO:
            case IQOO:
                VivoRegisterOveride.register(context);
                break;
            default:
                Logger.logMsg("ThirdPushHelper", "无需注册厂商推送");
        }
    }

    public static void setDeviceToken(String token) {
        deviceToken = token;
    }
}
