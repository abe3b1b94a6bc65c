/*
 * Receives vivo push callbacks through the Alibaba push receiver base class and logs each event.
 * On a notification click it either opens LaunchActivity or brings the running app to the front.
 */
package com.almefen.dating.thirdpush;

import android.content.Context;

import com.alibaba.sdk.android.push.impl.PushMessageReceiverImpl;
import com.vivo.push.model.UPSNotificationMessage;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.page.launch.LaunchActivity;
import com.almefen.dating.util.AppForegroundHelper;
import com.almefen.dating.util.helper.AppStatusSwitchHelper;

public class VIVOPushMessageReceiverImpl extends PushMessageReceiverImpl {
    @Override
    public void onReceiveRegId(Context context, String regId) {
        Logger.logMsg("VIVOPushMessageReceiverImpl", "onReceiveRegId = " + regId);
        super.onReceiveRegId(context, regId);
    }
    
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        Logger.logMsg("VIVOPushMessageReceiverImpl", "onNotificationMessageClicked upsNotificationMessage " + upsNotificationMessage.toString());
        // The base class handles the click first, and the app-opening step below runs after it
        // returns.
        super.onNotificationMessageClicked(context, upsNotificationMessage);
        // With no started activity, a click opens LaunchActivity. With one, the app is only
        // brought to front when the helper reports background.
        if (MainApplication.getInstance().isActivityStarted()) {
            if (AppStatusSwitchHelper.getInstance().isInBackground())
            {
                // 如果应用已启动，则从后台移至前台
                AppForegroundHelper.resetAndBringToFront();
            }
        } else {
            LaunchActivity.start(context);
        }

    }
}
