// Stand-in for Aliyun push's Vivo badge receiver: unread-count broadcasts; nothing to badge here.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VivoBadgeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
