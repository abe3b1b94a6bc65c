/*
 * Handles Xiaomi push broadcasts through the Alibaba MiPush receiver base class: each callback
 * calls super first, then logs. A successful register result stores the registration id and
 * forwards it to ThirdPushTokenMgr for upload to the IM service. A notification click opens
 * LaunchActivity or brings the running app to the front.
 */
package com.almefen.dating.thirdpush;

import android.content.Context;

import com.alibaba.sdk.android.push.MiPushBroadcastReceiver;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.page.launch.LaunchActivity;
import com.almefen.dating.util.AppForegroundHelper;
import com.almefen.dating.util.helper.AppStatusSwitchHelper;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

public class XiaomiMsgReceiver extends MiPushBroadcastReceiver {
    /**
     * Held per receiver instance and changed only by a successful register command.
     */
    private String mRegId;

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);

        Logger.logMsg("XiaomiMsgReceiver", "onCommandResult: " + "context = " + context.toString() + "  MiPushMCommandMessage = " + message.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        Logger.logMsg("XiaomiMsgReceiver", "onNotificationMessageArrived is called. ");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Logger.logMsg("XiaomiMsgReceiver", "onNotificationMessageClicked miPushMessage " + message.toString());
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

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        Logger.logMsg("XiaomiMsgReceiver", "onReceivePassThroughMessage is called. ");
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        Logger.logMsg("XiaomiMsgReceiver", "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first command argument, or null when the list is null or empty.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);

        Logger.logMsg("XiaomiMsgReceiver", "cmd: " + command + " | arg: " + cmdArg1 + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
        // Only the register command with result code 0 counts as success; any other result leaves
        // mRegId as it was.
        if ("register".equals(command) && message.getResultCode() == 0L) {
            mRegId = cmdArg1;
        }
        Logger.logMsg("XiaomiMsgReceiver", "regId: " + mRegId);

        // Called even when registration failed, so it may pass a null mRegId. setPushTokenToTim
        // stores that value and then skips the upload because the token is empty.
        ThirdPushTokenMgr.getInstance().setPushTokenToTim(mRegId);
    }


}
