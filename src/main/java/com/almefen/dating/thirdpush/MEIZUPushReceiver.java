/*
 * Receives Meizu push callbacks through Alibaba's MeizuPushReceiver. Nearly every override adds a
 * log line before or after handing the call to the superclass, so the library's own handling still
 * runs. The one addition is in onRegisterStatus, where the push id from the registration result is
 * also passed to ThirdPushTokenMgr for TIM before the superclass sees it. The three onMessage
 * overloads each log their own form of payload and then delegate.
 */
package com.almefen.dating.thirdpush;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MeizuPushReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.almefen.dating.base.util.Logger;

public class MEIZUPushReceiver extends MeizuPushReceiver {
    @Override
    public void onMessage(Context context, String s) {
        Logger.logMsg("MEIZUPushReceiver", "onMessage method1 msg = " + s);
        // Delegating keeps the superclass handling of the message; without this call only the log
        // line would remain.
        super.onMessage(context, s);
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        super.onNotificationArrived(context, mzPushMessage);
        Logger.logMsg("MEIZUPushReceiver", "onNotificationArrived");
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        Logger.logMsg("MEIZUPushReceiver", "onNotificationClicked mzPushMessage " + mzPushMessage.toString());
        // The whole message is logged through toString before the superclass processes the click.
        super.onNotificationClicked(context, mzPushMessage);
    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
        super.onNotificationDeleted(context, mzPushMessage);
        Logger.logMsg("MEIZUPushReceiver", "onNotificationDeleted");
    }

    @Override
    public void onNotifyMessageArrived(Context context, String s) {
        super.onNotifyMessageArrived(context, s);
        Logger.logMsg("MEIZUPushReceiver", "onNotifyMessageArrived");
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        Logger.logMsg("MEIZUPushReceiver", "onPushStatus");
        // Only the callback name is logged; the switch state itself is left to the superclass.
        super.onPushStatus(context, pushSwitchStatus);
    }

    @Override
    public void onRegister(Context context, String s) {
        Logger.logMsg("MEIZUPushReceiver", "onRegister");
        super.onRegister(context, s);
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // getPushId is read twice, once for this log and once for the token upload below.
        Logger.logMsg("MEIZUPushReceiver", "onRegisterStatus token = " + registerStatus.getPushId());

        Logger.logMsg("MEIZUPushReceiver", "TIM推送token上传");
        // The token goes to TIM before super runs, so the upload has already happened even if the
        // superclass handling afterwards throws.
        ThirdPushTokenMgr.getInstance().setPushTokenToTim(registerStatus.getPushId());

        super.onRegisterStatus(context, registerStatus);
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        Logger.logMsg("MEIZUPushReceiver", "onSubAliasStatus");
        super.onSubAliasStatus(context, subAliasStatus);
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        Logger.logMsg("MEIZUPushReceiver", "onSubTagsStatus");
        super.onSubTagsStatus(context, subTagsStatus);
    }

    @Override
    public void onUnRegister(Context context, boolean b) {
        Logger.logMsg("MEIZUPushReceiver", "onUnRegister");
        // The boolean result of unregistering is passed on but not logged.
        super.onUnRegister(context, b);
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        super.onUnRegisterStatus(context, unRegisterStatus);
        Logger.logMsg("MEIZUPushReceiver", "onUnRegisterStatus");
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        super.onUpdateNotificationBuilder(pushNotificationBuilder);
        Logger.logMsg("MEIZUPushReceiver", "onUpdateNotificationBuilder");
    }

    @Override
    public void onMessage(Context context, String message, String s1) {
        Logger.logMsg("MEIZUPushReceiver", "onMessage method2 msg = " + message + ", platformExtra = " + s1);
        // The second argument is logged as platform extra data alongside the message.
        super.onMessage(context, message, s1);
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        // All intent extras are logged as one string, and the same intent is then handed to the
        // superclass.
        Logger.logMsg("MEIZUPushReceiver", "flyme3 onMessage = " + intent.getExtras().toString());
        super.onMessage(context, intent);
    }
}
