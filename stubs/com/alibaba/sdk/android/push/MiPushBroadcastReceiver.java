// Stand-in for Aliyun push's Xiaomi channel receiver: the Xiaomi push callbacks; no push is delivered here.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * Every intent is ignored here, so none of the callbacks below ever runs, whereas the real
 * receiver passes received Xiaomi messages on to them.
 */
public class MiPushBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    protected void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    protected void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    protected void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    protected void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    protected void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
