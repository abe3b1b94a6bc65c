/*
 * Shows the incoming-call dialog 500 ms after IncomingCallTask scheduled it. It reads the top
 * activity again at run time, since that activity may have been destroyed during the delay; with
 * none usable it only logs, and no dialog appears.
 */
package com.almefen.dating.rtc;

import android.app.Activity;

import com.quararen.ut.activity.ActivityStack;
import com.almefen.dating.base.util.Logger;

class IncomingDialogTask implements Runnable {
    final IncomingCallTask task;

    IncomingDialogTask(IncomingCallTask incomingCallTask) {
        this.task = incomingCallTask;
    }

    @Override
    public void run() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (null == activity || activity.isDestroyed()) {
            Logger.wtf("TrtcCallingManager", "processCallSignal", "环境异常 无法弹窗提示来电");
            return;
        }
        task.manager.showIncomingCallDialog(activity, task.bean.getUser(), task.bean.getChannelName(), task.bean.getBackground(), task.bean.getJoinPosition());
    }
}
