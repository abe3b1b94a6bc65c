// Stand-in for Aliyun push's Meizu channel receiver: the Meizu push callbacks; no push is delivered here.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast goes only to the empty onMessage(Context, Intent), so no other callback
        // ever runs, while the SDK's receiver dispatches each intent by its kind.
        onMessage(context, intent);
    }

    protected void onMessage(Context context, Intent intent) {
    }

    protected void onMessage(Context context, String message) {
    }

    protected void onMessage(Context context, String message, String platformExtra) {
    }

    protected void onNotificationArrived(Context context, MzPushMessage message) {
    }

    protected void onNotificationClicked(Context context, MzPushMessage message) {
    }

    protected void onNotificationDeleted(Context context, MzPushMessage message) {
    }

    protected void onNotifyMessageArrived(Context context, String message) {
    }

    protected void onPushStatus(Context context, PushSwitchStatus status) {
    }

    protected void onRegister(Context context, String pushId) {
    }

    protected void onRegisterStatus(Context context, RegisterStatus status) {
    }

    protected void onSubAliasStatus(Context context, SubAliasStatus status) {
    }

    protected void onSubTagsStatus(Context context, SubTagsStatus status) {
    }

    protected void onUnRegister(Context context, boolean success) {
    }

    protected void onUnRegisterStatus(Context context, UnRegisterStatus status) {
    }

    protected void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
    }
}
