// Stand-in for Aliyun push's Vivo channel receiver: the Vivo push callbacks; no push is delivered here.
package com.alibaba.sdk.android.push.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public class PushMessageReceiverImpl extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    protected void onReceiveRegId(Context context, String regId) {
    }

    protected void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
