/*
 * Handles one incoming call signal posted by TrtcCallingManager.processCallSignal, in one of two
 * ways depending on whether the user is in a room. If the user is in a room, the call is offered
 * through a dialog. Otherwise the invited-call screen opens at once. In the room case, when the
 * top activity is still alive, it first rejoins the current room if the app context is not a
 * RoomActivity. It then hands itself to IncomingDialogTask after 500 ms, which reads manager and
 * bean back from this object.
 */
package com.almefen.dating.rtc;

import android.app.Activity;
import android.os.Build;

import com.quararen.ut.ThreadUtils;
import com.quararen.ut.activity.ActivityStack;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.RoomActivity;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.signal.CallingSignalBean;
import com.almefen.dating.util.AppForegroundHelper;
import com.almefen.dating.util.gift.RoomManager;

class IncomingCallTask implements Runnable {
    final TrtcCallingManager manager;
    final CallingSignalBean.CallingSignalDataBean bean;

    IncomingCallTask(TrtcCallingManager trtcCallingManager, CallingSignalBean.CallingSignalDataBean signalDataBean) {
        this.manager = trtcCallingManager;
        this.bean = signalDataBean;
    }

    @Override
    public void run() {
        if (RoomManager.getInstance().isInRoom()) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            // With no usable top activity, the app is brought to the front and the dialog is built
            // on the application context at once, without the delayed task.
            if (null == activity ||
                    activity.isDestroyed()) {
                AppForegroundHelper.resetAndBringToFront();
                manager.showIncomingCallDialog(MainApplication.getAppContext(), bean.getUser(), bean.getChannelName(), bean.getBackground(), bean.getJoinPosition());
            } else {
                if (!(MainApplication.getAppContext() instanceof RoomActivity)) {
                    RoomManager.getInstance().joinRoomById(RoomManager.getInstance().getRoomId(), null, null);
                }
                ThreadUtils.postDelayed(new IncomingDialogTask(this), 500);
            }
        } else {
            Jumper.callingInvited(MainApplication.getAppContext(), bean.getUser().getUserId(), bean.getChannelName(), bean.getBackground(), bean.getJoinPosition());
            // Moving the app to the front is only tried from API 23, and a failure there is only
            // logged; the invited screen has already been opened.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    AppForegroundHelper.resetAndBringToFront();
                } catch (Exception e) {
                    Logger.wtf("TrtcCallingManager", "processCallSignal(.)", "尝试将APP移至栈顶失败 msg = " + e.getMessage());
                }
            } else {
                Logger.wtf("TrtcCallingManager", "SDK版本不够 无法移动到前台");
            }
        }
    }
}
