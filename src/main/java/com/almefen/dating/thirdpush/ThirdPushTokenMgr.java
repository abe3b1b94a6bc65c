/*
 * Holds one process-wide push token and uploads it to the Tencent IM offline push service. Callers
 * either store a token with setThirdPushToken or pass one to setPushTokenToTim(String). The
 * no-argument setPushTokenToTim picks a numeric config id from the detected device brand, then
 * uploads at once or from a login listener. The mIsTokenSet flag is set by the SDK success
 * callback and cleared by logout; while it is set, later upload calls are ignored.
 */
package com.almefen.dating.thirdpush;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.util.helper.TimLoginHelper;
import com.almefen.dating.util.image.BrandUtils;

public class ThirdPushTokenMgr
{
    public static final boolean USER_GOOGLE_FCM = false;
    /**
     * Set from the SDK callback, not when an upload starts, so it gates only the calls made after
     * success has been reported.
     */
    private boolean mIsTokenSet = false;
    
    public static ThirdPushTokenMgr getInstance()
    {
        return ThirdPushTokenHolder.instance;
    }
    
    /**
     * Holder-class idiom: the JVM builds the instance when getInstance first touches this nested
     * class, and class initialisation makes that happen once.
     */
    private static class ThirdPushTokenHolder
    {
        private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    }



    private String mThirdPushToken;



    /**
     * Hands the config to the IM SDK. The result arrives later in the callback, and only onSuccess
     * marks the token as set.
     */
    private void pushToken(V2TIMOfflinePushConfig pushConfig)
    {
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(pushConfig, new V2TIMCallback()
        {
            @Override
            public void onError(int code, String desc)
            {
                Logger.wtf("ThirdPushTokenMgr", "TIM推送服务初始化失败 err code = " + code + "  desc = " + desc);
            }
            
            @Override
            public void onSuccess()
            {
                Logger.logMsg("ThirdPushTokenMgr", "TIM推送服务初始化成功");
                mIsTokenSet = true;
            }
        });
    }
    
    public String getThirdPushToken()
    {
        return mThirdPushToken;
    }
    
    /**
     * Clearing the flag lets the next setPushTokenToTim call upload again, for example after a new
     * login.
     */
    public void logout()
    {
        mIsTokenSet = false;
    }

    /**
     * Stores the token first, even when null or empty, because the upload step reads it back
     * through getThirdPushToken.
     */
    public void setPushTokenToTim(String token)
    {
        Logger.logMsg("设置TIM离线推送token = " + token);
        setThirdPushToken(token);
        setPushTokenToTim();
    }
    
    public void setThirdPushToken(String token)
    {
        mThirdPushToken = token;
    }
    
    public void setPushTokenToTim()
    {
        if (mIsTokenSet) {
            Logger.logMsg("ThirdPushTokenMgr", "TIM推送Token已设置过 忽略");
            return;
        }
    
        String thirdPushToken = ThirdPushTokenMgr.getInstance().getThirdPushToken();
        // A null or empty token uploads nothing and leaves the flag false, so a later call with a
        // real token can still go through.
        if (TextUtils.isEmpty(thirdPushToken)) {
            Logger.logMsg("ThirdPushTokenMgr", "设置的TIM Token为空");
            mIsTokenSet = false;
            return;
        }
        Logger.logMsg("ThirdPushTokenMgr", "向TIM上传TOKEN = " + thirdPushToken);
        V2TIMOfflinePushConfig finalPushConfig;
        // Each supported brand maps to a fixed numeric id that is sent with the token. HUAWEI and
        // HONOR share one id, and OPPO/ONEPLUS, XIAOMI/REDMI and VIVO/IQOO share one each.
        switch (BrandUtils.detectBrand()) {
            case HUAWEI:
                finalPushConfig = new V2TIMOfflinePushConfig(Long.parseLong("21408"), thirdPushToken);
                break;
            case OPPO:
            case ONEPLUS:
                finalPushConfig = new V2TIMOfflinePushConfig(Long.parseLong("22261"), thirdPushToken);
                break;
            case XIAOMI:
            case REDMI:
                finalPushConfig = new V2TIMOfflinePushConfig(Long.parseLong("21407"), thirdPushToken);
                break;
            case VIVO:
            case IQOO:
                finalPushConfig = new V2TIMOfflinePushConfig(Long.parseLong("21410"), thirdPushToken);
                break;
            case MEIZU:
                finalPushConfig = new V2TIMOfflinePushConfig(Long.parseLong("21409"), thirdPushToken);
                break;
            case HONOR:
                finalPushConfig = new V2TIMOfflinePushConfig(Long.parseLong("21408"), thirdPushToken);
                break;
            // Any other brand logs and returns without uploading, and the flag stays false.
            default:
                Logger.wtf("品牌不支持TIM离线推送");
                return;
        }

        // When addImLoginListener returns true, the upload happens now. When it returns false, the
        // anonymous listener uploads once onImLogin fires. finalPushConfig is assigned once on
        // each path so the listener can capture it.
        if (TimLoginHelper.addImLoginListener(new TimLoginHelper.ImLoginListener() {
            @Override
            public void onImLogin() {
                Logger.logMsg("TIM登录成功回调 上传token");
                pushToken(finalPushConfig);
            }
        })) {
            Logger.logMsg("TIM已登录 直接上传TOKEN");
            pushToken(finalPushConfig);
        } else {
            Logger.logMsg("TIM未登录 待登录后上传token");
        }
    }
}
