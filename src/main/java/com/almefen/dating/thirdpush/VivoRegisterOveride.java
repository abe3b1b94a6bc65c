/*
 * Registers the device with vivo push, but only from the main process. It hooks the vivo message
 * parser into the Alibaba third-party push manager and turns push on. On a success state it
 * reports the registration id to that manager and stores it in ThirdPushTokenMgr. It also
 * registers a local broadcast receiver for unread-badge messages. The static fields keep that
 * receiver and the context so unregister can undo both steps, which means unregister expects an
 * earlier register call.
 */
package com.almefen.dating.thirdpush;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.sdk.android.push.VivoBadgeReceiver;
import com.alibaba.sdk.android.push.impl.VivoMsgParseImpl;
import com.alibaba.sdk.android.push.register.ThirdPushManager;
import com.alibaba.sdk.android.push.utils.SysUtils;
import com.taobao.accs.utl.ALog;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

public class VivoRegisterOveride {
    
    public static final String TAG = "MPS:vPush";
    private static VivoBadgeReceiver vivoBadgeReceiver;
    /**
     * Holds the application context rather than the caller's, so keeping it in a static field does
     * not keep an activity alive.
     */
    private static Context mContext;
    private static final String VIVO_TOKEN = "VIVO_TOKEN";
    
    public static boolean register(Context context) {
        if (context == null) {
            return false;
        }
        
        try {
            mContext = context.getApplicationContext();
            // Outside the main process the method returns false before touching the push client.
            if (!SysUtils.isMainProcess(context)) {
                ALog.e(TAG, "not in main process, return");
                return false;
            }
            // 1、当前进程在主进程;2、当前手机可以启用PUSH进程
            if (PushClient.getInstance(context).isSupport()) {
                ALog.i(TAG, "register start");
                ThirdPushManager.registerImpl(new VivoMsgParseImpl());
                PushClient.getInstance(context).initialize();
                PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        ALog.i(TAG, "oPushRegister turnOnPush", "state", state);
                        // State 0 is treated as success; other states are only logged. The id is
                        // stored but not uploaded here, so a later setPushTokenToTim() call does
                        // the upload.
                        if (state == 0) {
                            String regId = PushClient.getInstance(context).getRegId();
                            ALog.i(TAG, "onReceiveRegId regId:" + regId);
                            ThirdPushManager.reportToken(context, ThirdPushManager.ThirdPushReportKeyword.VIVO.thirdTokenKeyword, regId);
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        }
                    }
                });
                vivoBadgeReceiver = new VivoBadgeReceiver();
                IntentFilter vivoIntentFilter = new IntentFilter();
                vivoIntentFilter.addAction("msg.action.ACTION_MPM_MESSAGE_BOX_UNREAD");
                LocalBroadcastManager.getInstance(context).registerReceiver(vivoBadgeReceiver, vivoIntentFilter);
                // True means registration was started; the token itself arrives later in the
                // listener.
                return true;
                
            } else {
                ALog.e(TAG, "this device is not support vPush");
            }
        }
        catch (Throwable e) {
            // Any Throwable, including errors raised inside the SDKs, is logged and turned into a
            // false result.
            ALog.e(TAG, "register", e);
        }
        return false;
    }

    public static void unregister() {
        ALog.i(TAG, "unregister");
        if (vivoBadgeReceiver != null)
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(vivoBadgeReceiver);
        PushClient.getInstance(mContext).turnOffPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                ALog.d(TAG, "turnOffPush state:"+state);
            }
        });
    }
    
    
}
