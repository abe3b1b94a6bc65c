/*
 * Registers the device with OPPO push through HeytapPushManager and passes the resulting token to
 * both Alibaba's third-party push reporting and TIM. register first checks the Android version and
 * the process. It then initialises the OPPO SDK with the app's debuggable flag and installs
 * OppoMsgParseImpl so Alibaba can parse OPPO messages. Finally it starts an asynchronous
 * registration whose callback reports the token. Its return value only tells whether registration
 * was started, not whether it succeeded, and any Throwable along the way is logged and turned into
 * false.
 */
package com.almefen.dating.thirdpush;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.alibaba.sdk.android.push.impl.OppoMsgParseImpl;
import com.alibaba.sdk.android.push.register.ThirdPushManager;
import com.alibaba.sdk.android.push.utils.SysUtils;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.taobao.accs.utl.ALog;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.util.Logger;

public class OppoRegisterOveride {
    private static final String TOKEN = "OPPO_TOKEN";
    public static final String TAG = "MPS:OPush";

    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    //注册oppo推送
    public static boolean register(Context context, String appKey, String appSecret) {
        try {
            //针对4.4以下版本直接返回
            if (Build.VERSION.SDK_INT < 19) {
                // API levels below 19 return false before the SDK or mContext is touched.
                return false;
            }
            //仅在主进程中注册
            mContext = context.getApplicationContext();
            if (!SysUtils.isMainProcess(mContext)) {
                ALog.i(TAG, "not in main process, return");
                return false;
            }
            Logger.logMsg("初始化OPPO推送");
            // The bit test is true only when FLAG_DEBUGGABLE is set in the application flags, as
            // in a debuggable build, and false otherwise.
            boolean isDebug = (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            HeytapPushManager.init(mContext, isDebug);
            if (HeytapPushManager.isSupportPush()) {
                //注册解析类
                ThirdPushManager.registerImpl(new OppoMsgParseImpl());
                ALog.i(TAG, "register oppo begin ");
                HeytapPushManager.register(mContext, appKey, appSecret, new ICallBackResultService() {
                    @Override
                    public void onRegister(int responseCode, String regId) {
                        ALog.i(TAG, "onRegister code=" + responseCode + " regid=" + regId);
                        Logger.logMsg("OPPO推送初始化成功 responseCode = " + responseCode + " regId = " + regId);
                        // Code 0 is treated as success: the regId is reported to Alibaba under the
                        // OPPO keyword and sent to TIM. Any other code reports an empty token and
                        // leaves TIM unchanged.
                        if (responseCode == 0) {
                            ThirdPushManager.reportToken(MainApplication.getInstance(), ThirdPushManager.ThirdPushReportKeyword.OPPO.thirdTokenKeyword, regId);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTim(regId);
                        } else {
                            ThirdPushManager.reportToken(MainApplication.getInstance(), ThirdPushManager.ThirdPushReportKeyword.OPPO.thirdTokenKeyword, "");
                        }
                    }

                    @Override
                    public void onUnRegister(int responseCode) {
                        Logger.logMsg("responseCode = " + responseCode);
                        ALog.e(TAG, "onUnRegister code=" + responseCode);
                    }

                    @Override
                    public void onGetPushStatus(int responseCode, int status) {
                        Logger.logMsg("responseCode = " + responseCode + " status = " + status);
                        ALog.i(TAG, "onGetPushStatus code=" + responseCode + " status=" + status);
                    }

                    @Override
                    public void onGetNotificationStatus(int responseCode, int status) {
                        Logger.logMsg("responseCode = " + responseCode + " status = " + status);
                        ALog.i(TAG, "onGetNotificationStatus code=" + responseCode + " status=" + status);
                    }

                    @Override
                    public void onSetPushTime(int responseCode, String s) {
                        Logger.logMsg("responseCode = " + responseCode + " pushTime = " + s);
                        ALog.i(TAG, "onSetPushTime code=" + responseCode + " pushTime is " + s);
                    }
                });
                // True is returned as soon as register has been called; the outcome arrives later
                // in onRegister.
                return true;
            } else {
                Logger.wtf("不支持OPPO推送");
                ALog.i(TAG, "not support oppo push");
            }
        } catch (Throwable e) {
            Logger.wtf("OPPO推送初始化异常 err = " + e.getMessage());
            ALog.e(TAG, "register error", e);
        }
        return false;
    }
}
