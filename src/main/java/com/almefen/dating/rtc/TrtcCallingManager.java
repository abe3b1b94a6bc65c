/*
 * Keeps the single state of one voice call and moves it through FREE, WAITING and CALLING, sending
 * each change to registered CallingListener objects that report themselves active. joinChannel
 * enters the RTC channel, startWaiting rings and counts waiting seconds, and acceptCall moves the
 * call to CALLING. From then on the one-second timer updates the duration, polls the cost at
 * 30-second multiples and applies the result to balances. Ending goes through finishThisCalling,
 * which asks the server to hang up before handleCallEnd and resetState return everything to FREE.
 * Incoming signals while the user is in a room become a dialog through IncomingCallTask.
 */
package com.almefen.dating.rtc;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.quararen.ut.ThreadUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.CallingActivity;
import com.almefen.dating.activity.RandomMatchActivity;
import com.almefen.dating.activity.RoomActivity;
import com.almefen.dating.api.CallingService;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.interfaces.BaseHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.bean.signal.CallingSignalBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.dialog.CallingResultDialog;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.ECallingStep;
import com.almefen.dating.enumeration.EMicStatus;
import com.almefen.dating.enumeration.ESoundRouteStatus;
import com.almefen.dating.enumeration.common.ETime;
import com.almefen.dating.floatwindow.voice.VoiceWindowManager;
import com.almefen.dating.page.calling.CallingFragment;
import com.almefen.dating.page.room.RoomFragment;
import com.almefen.dating.overlay.CallStateHelper;
import com.almefen.dating.overlay.FloatPermissionManager;
import com.almefen.dating.util.AudioRouteHelper;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.RtcManager;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.image.Toaster;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import razerdp.basepopup.BasePopupWindow;

public class TrtcCallingManager {

    private static final String TAG = "TrtcCallingManager";
    /**
     * Created by getInstance on its first call; every caller then shares this one instance and its
     * call state.
     */
    private static TrtcCallingManager instance;

    /**
     * An empty string means no channel; resetState puts it back to empty, and getChannelName also
     * turns null into empty.
     */
    private String channelName = "";
    /**
     * Stays null until the first addListener call, and each notify method returns early while it
     * is null or empty. As a CopyOnWriteArrayList it lets a listener be removed while a notify
     * loop iterates over it.
     */
    private List<CallingListener> listeners;

    private boolean randomMatch = false;
    /**
     * True on the caller's side; it selects gold coins versus diamonds for balances and decides
     * whether a waiting timeout sends a hang-up.
     */
    private boolean outgoing = false;
    private boolean micMuted = false;
    private ESoundRouteStatus soundRoute = ESoundRouteStatus.UNKNOWN;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Server time from ServerTimeSync at which the call started; 0 means unknown, and
     * refreshCallDuration then sends an empty duration.
     */
    private long callingStartTs = 0;
    /**
     * Whole seconds since callingStartTs, recomputed on each CALLING tick; the cost poll and cost
     * level are keyed on it.
     */
    private int callingSeconds = 0;
    /**
     * Raised by one on each WAITING tick until it reaches the ETime waiting timeout.
     */
    private int waitingSeconds = 0;
    private String background = null;
    /**
     * Read by the timer task to choose what each tick does, and by the signal handlers to drop
     * signals that do not fit the current step.
     */
    private ECallingStep step = ECallingStep.FREE;
    private BaseUserBean peerUser = null;
    private MediaPlayer ringPlayer;
    private boolean peerReady = false;
    /**
     * The dialog shown while the user is in a room; its dismiss listener sets this back to null,
     * so dismissIncomingDialog only touches a dialog still in use.
     */
    private BaseMessageDialog incomingDialog = null;
    /**
     * Set while finishThisCalling is ending a call, so a second end request is dropped; cleared by
     * resetState or when the hang-up request fails.
     */
    private boolean finishing = false;


    /**
     * Callbacks a calling screen registers to mirror this manager's state. Every notify method
     * except notifyDialogDismissed skips listeners whose isActive returns false.
     */
    public interface CallingListener {
        void onCallTipChanged(String text, boolean isAutoHide);

        void onWaitingTimeChanged(String text);

        void onCallingTimeChanged(String text);

        void onBalanceChanged(String balance);

        void onIntimateChanged(int intimate);

        void onBackgroundChanged(String url);

        void onMicStatusChanged(EMicStatus status, boolean evoke);

        void onCostLevelChanged(int costLevel);

        void onSoundRouteChanged(ESoundRouteStatus status, boolean evoke);

        void onPeerUserChanged(CallingSignalBean.CallUser user);

        /**
         * Returns whether the refusal was dealt with; handleRefuse passes the first active
         * listener's answer back to onRefuseSignal.
         */
        boolean onRefuseHandled(CallingSignalBean.CallingSignalDataBean callingSignalDataBean);

        void onCallCancelled();

        void onCallResult(boolean byActive);

        boolean isActive();

        void onDialogDismissed();

        void onRingStopped();
    }

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static TrtcCallingManager getInstance() {
        if (null == instance) {
            instance = new TrtcCallingManager();
        }
        return instance;
    }

    public String getChannelName() {
        return NullCheckUtils.isNullOrEmpty(channelName) ? "" : channelName;
    }

    public BaseUserBean getPeerUser() {
        return peerUser;
    }

    public ECallingStep getStep() {
        return step;
    }

    public boolean isOutgoing() {
        return outgoing;
    }

    public void setOutgoing(boolean outgoing) {
        this.outgoing = outgoing;
    }

    public boolean isPeerReady() {
        return peerReady;
    }

    public void setPeerReady(boolean peerReady) {
        this.peerReady = peerReady;
    }

    public void setPeerUser(BaseUserBean user) {
        this.peerUser = user;
    }

    /**
     * Registers a listener, then replays the whole current state through restoreState to every
     * active listener, not only the new one. This way a screen added in the middle of a call shows
     * duration, balance, route and mic at once.
     */
    public void addListener(CallingListener listener) {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        if (null == listener) {
            Logger.wtf(TAG, "onCallingEventListener is null");
            return;
        }
        listeners.add(listener);
        restoreState();
    }


    /**
     * Stops any playing ring, then builds a new looping player from the raw ring resource and
     * starts it. Any failure, including MediaPlayer.create returning null, is caught and only
     * logged.
     */
    public void startRing() {
        try {
            if (null != ringPlayer && ringPlayer.isPlaying()) {
                ringPlayer.stop();
            }
            ringPlayer = MediaPlayer.create(MainApplication.getAppContext(), com.ralnonor.shiguang.R.raw.phonering);
            ringPlayer.setVolume(100, 100);
            ringPlayer.setLooping(true);
            ringPlayer.start();
            checkRingState();
        } catch (Exception e) {
            Logger.wtf(TAG, "Wrong at method startRing.\nException msg : " + e.getMessage());
        }

    }

    /**
     * 延迟3s检查响铃状态
     */
    private void checkRingState() {
        // Runs 3000 ms later; the ring keeps going only if the application context is then a
        // CallingActivity or RandomMatchActivity.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.logMsg(TAG, "延迟3s后检查响铃状况是否符合预期");
                if (MainApplication.getAppContext() instanceof CallingActivity ||
                        MainApplication.getAppContext() instanceof RandomMatchActivity) {
                    Logger.logMsg(TAG, "检查响铃状况符合预期");
                } else {
                    Logger.logMsg(TAG, "检查响铃状况发现情况不符合预期 结束铃声");
                    stopRing();
                }
            }
        }, 3000);
    }


    /**
     * Both the Timer and its task are dropped so the next startTimer builds fresh ones, since a
     * cancelled java.util.Timer cannot take new tasks.
     */
    private void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Stores the background so restoreState can resend it to listeners registered later, then
     * sends it to the active ones now.
     */
    public void setBackground(String background) {
        this.background = background;
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        for (CallingListener listener : listeners) {
            if (!listener.isActive()) {
                Logger.dbg(TAG, "检查环境结果为不安全");
                continue;
            }
            listener.onBackgroundChanged(background);
        }
    }

    /**
     * Receives the peer from the signal, or null when acceptCall had no signal data.
     */
    public void showCallingUser(CallingSignalBean.CallUser user) {
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        for (CallingListener listener : listeners) {
            if (!listener.isActive()) {
                Logger.dbg(TAG, "检查环境结果为不安全");
                continue;
            }
            listener.onPeerUserChanged(user);
        }
    }

    public void notifyCallCancelled() {
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        for (CallingListener listener : listeners) {
            if (!listener.isActive()) {
                Logger.dbg(TAG, "检查环境结果为不安全");
                continue;
            }
            listener.onCallCancelled();
        }
    }

    /**
     * Called by handleCallEnd with the hang-up direction. After informing listeners it hides the
     * secondary float window shown by tryRecoverCall, except when there are no listeners, because
     * of the early return.
     */
    void notifyCallResult(boolean isActive) {
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        for (CallingListener listener : listeners) {
            if (!listener.isActive()) {
                Logger.dbg(TAG, "检查环境结果为不安全");
                continue;
            }
            listener.onCallResult(isActive);
        }
        CallStateHelper.getInstance().hideSecondaryFloatWindow(MainApplication.getInstance());
    }

    /**
     * 交给第一个处于活动状态的监听处理拒接
     */
    public boolean handleRefuse(CallingSignalBean.CallingSignalDataBean data) {
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return false;
        }
        for (CallingListener listener : listeners) {
            if (listener.isActive()) {
                return listener.onRefuseHandled(data);
            }
            Logger.dbg(TAG, "检查环境结果为不安全");
        }
        // Reached when no listener is active, so onRefuseSignal treats the refusal as unhandled.
        return false;
    }

    /**
     * The waiting timeout reaches listeners as onRingStopped.
     */
    public void notifyCallTimeout() {
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        for (CallingListener listener : listeners) {
            if (!listener.isActive()) {
                Logger.dbg(TAG, "检查环境结果为不安全");
                continue;
            }
            listener.onRingStopped();
        }
    }

    /**
     * The peer left the channel (true) or came back in time (false); the call tip tells the user.
     */
    public void onEmptySignal(boolean empty) {
        // While the peer is gone, the warning is sent with auto-hide off so it stays. When the
        // peer returns, an empty text is sent with auto-hide on.
        showCallTip(empty ? "对方网络不稳定，等待对方重新加入" : "", !empty);
    }

    public void showCallTip(String text, boolean isAutoHide) {
        Logger.dbg(TAG, "onCallingTipUpdate", "更新文案：" + text + " isAutoHide = " + isAutoHide);
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        for (CallingListener listener : listeners) {
            if (!listener.isActive()) {
                Logger.dbg(TAG, "检查环境结果为不安全");
                continue;
            }
            listener.onCallTipChanged(text, isAutoHide);
        }
    }

    /**
     * Unlike the other notify methods, this one reaches every listener, active or not, once the
     * end-of-call result dialog closes.
     */
    public void notifyDialogDismissed() {
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        for (CallingListener listener : listeners) {
            listener.onDialogDismissed();
        }
    }

    /**
     * Negative values are never sent: applyCostQuery can compute one, for example gold 5 minus
     * cost 10 gives -5, which stops here.
     */
    private void notifyBalanceChange(int balance) {
        if (NullCheckUtils.isNullOrEmpty(listeners) || balance < 0) {
            return;
        }
        for (CallingListener listener : listeners) {
            if (!listener.isActive()) {
                Logger.wtf(TAG + "->onBalanceChange", "检查环境结果为不安全");
                continue;
            }
            listener.onBalanceChanged(String.valueOf(balance));
        }
    }

    private void notifyCallingTime(String time) {
        Logger.dbg(TAG, "onCallingTimeUpdate", "time = " + time);
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        for (CallingListener listener : listeners) {
            if (!listener.isActive()) {
                Logger.dbg(TAG, "检查环境结果为不安全");
                continue;
            }
            listener.onCallingTimeChanged(time);
        }
    }

    /**
     * Negative intimacy values are dropped the same way.
     */
    private void notifyIntimateChange(int intimate) {
        if (NullCheckUtils.isNullOrEmpty(listeners) || intimate < 0) {
            return;
        }
        for (CallingListener listener : listeners) {
            if (!listener.isActive()) {
                Logger.wtf(TAG + "->onIntimateValueChange", "检查环境结果为不安全");
                continue;
            }
            listener.onIntimateChanged(intimate);
        }
    }

    private void notifySoundRoute(ESoundRouteStatus status, boolean isActive) {
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        for (CallingListener listener : listeners) {
            if (!listener.isActive()) {
                Logger.dbg(TAG, "检查环境结果为不安全");
                continue;
            }
            listener.onSoundRouteChanged(status, isActive);
        }
    }

    private void notifyMicStatus(EMicStatus status, boolean isActive) {
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        for (CallingListener listener : listeners) {
            if (!listener.isActive()) {
                Logger.dbg(TAG, "检查环境结果为不安全");
                continue;
            }
            listener.onMicStatusChanged(status, isActive);
        }
    }

    private void notifyCostLevel(int costLevel) {
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        for (CallingListener listener : listeners) {
            if (!listener.isActive()) {
                Logger.dbg(TAG, "检查环境结果为不安全");
                continue;
            }
            listener.onCostLevelChanged(costLevel);
        }
    }

    private void notifyWaitingTime(String time) {
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        for (CallingListener listener : listeners) {
            if (!listener.isActive()) {
                Logger.dbg(TAG, "onWaitingTimeUpdate", "检查环境结果为不安全");
                continue;
            }
            listener.onWaitingTimeChanged(time);
        }
    }

    /**
     * Public entry point; isInvoked false marks a first attempt, so finding the step FREE here
     * ends the call instead of joining.
     */
    public void joinChannel(String channelId,
                            boolean isAnchor,
                            String channelToken,
                            boolean isFirstPhone,
                            boolean isRandomMatch,
                            boolean useMediaMix) {
        joinChannelInternal(channelId, isAnchor, channelToken, isFirstPhone, isRandomMatch, useMediaMix, false);
    }

    public void joinChannelInternal(String channelId,
                                    boolean isAnchor,
                                    String channelToken,
                                    boolean isFirstPhone,
                                    boolean isRandomMatch,
                                    boolean useMediaMix,
                                    boolean isInvoked) {

        // The current step decides whether to join: WAITING joins, FREE joins only on an internal
        // retry, CALLING schedules or abandons a retry, and any other step returns.
        switch (step) {
            case FREE:
                // A first attempt that finds FREE ends the call for channelId with code 7. An
                // internal retry that finds FREE falls through into the WAITING case and joins.
                if (!isInvoked) {
                    getInstance().finishThisCalling(7, false, channelId);
                    Logger.wtf("'step' is free.It is unexpected.");
                    return;
                }
            case WAITING:
                break;
            case CALLING:
                Logger.wtf(TAG, "joinChannel", "step != FREE");
                // In a room the join is retried after 500 ms with isFirstPhone and isInvoked set;
                // outside a room the user only gets a toast.
                if (RoomManager.getInstance().isInRoom()) {
                    // A retry that still finds a call gives up, so no stale channel is joined.
                    if (isInvoked) {
                        return;
                    }
                    // On a non-first attempt resetState sets step to FREE, so the retry falls
                    // through to the join. When isFirstPhone was already true, the retry still
                    // finds CALLING and returns.
                    if (!isFirstPhone) {
                        resetState();
                    }
                    // new Handler() binds to the looper of the current thread, so this path must
                    // run on a thread that has one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            joinChannelInternal(channelId, isAnchor, channelToken, true, isRandomMatch, useMediaMix, true);
                        }
                    }, 500);
                    return;
                } else {
                    Toaster.showShortToast("通话中不能进行此操作");
                    return;
                }
            default:
                Logger.wtf("step is unexpected.");
                return;
        }

        // Channel and random-match flag are stored once the step check passes, before the RTC join
        // result is known.
        this.channelName = channelId;
        this.randomMatch = isRandomMatch;

        RtcManager.getInstance().joinChannel(isAnchor, false, channelId, channelToken,
                false, useMediaMix, new BaseHandler() {
                    @Override
                    public void onFailed() {
                        Logger.wtf(TAG, "joinChannelCallback(.)", "加入频道失败");
                        BaseMessageDialog promptDialog = new BaseMessageDialog(MainApplication.getAppContext(), "发起语音失败", "当前网络连接异常，无法通话，请检查你的网络后重新尝试。", "好的",
                                null, null, null);
                        promptDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                finishCalling(8, true);
                            }
                        });
                        promptDialog.showPopupWindow();
                    }

                    @Override
                    public void onSuccess() {
                        Logger.logMsg(TAG, "joinChannelCallback(.)", "加入频道成功");
                        // After a successful join, the tip is cleared and the mic forced open.
                        // Audio goes to a Bluetooth headset when A2DP is on, and to the earpiece
                        // otherwise.
                        showCallTip("", false);
                        switchMic(EMicStatus.MIC_OPEN, false);
                        //初始声道状态
                        if (AudioRouteHelper.isBluetoothA2dpOn()) {
                            //连接蓝牙耳机 启用蓝牙耳机
                            AudioRouteHelper.startBluetoothSco();
                            soundRoute = ESoundRouteStatus.ROUTE_BLUETOOTH;
                        } else {
                            soundRoute = ESoundRouteStatus.ROUTE_EARPIECE;
                        }
                        //更新ui角标
                        notifySoundRoute(soundRoute, false);
                        notifyMicStatus(micMuted ? EMicStatus.MIC_MUTE : EMicStatus.MIC_OPEN, false);
                        // The caller is shown gold coins and the callee diamonds.
                        notifyBalanceChange(outgoing ? UserInfoManager.getInstance().getGoldCoinBalance() : UserInfoManager.getInstance().getDiamondBalance());
                    }
                });
    }

    /**
     * Sets WAITING before startTimer so the ticks count waiting seconds from zero, then starts
     * ringing.
     */
    public void startWaiting() {
        Logger.dbg(TAG, "startWaiting", "开始进入等待");
        step = ECallingStep.WAITING;
        waitingSeconds = 0;
        startTimer();
        startRing();
    }

    /**
     * The player is stopped, reset and released only while it is playing; errors are logged.
     */
    public void stopRing() {
        if (ringPlayer != null) {
            try {
                if (ringPlayer.isPlaying()) {
                    ringPlayer.stop();
                    ringPlayer.reset();
                    ringPlayer.release();
                    ringPlayer = null;
                }
            } catch (Exception e) {
                Logger.wtf(TAG, "error when stopRing", e.getMessage());
            }
        }
    }

    /**
     * Creates the Timer and its task only when missing, so calling this again while they exist
     * changes nothing. The task first runs after 1000 ms and then every 1000 ms, reading step each
     * time, so the step set before the call picks the behaviour.
     */
    private void startTimer() {
        Logger.dbg(TAG, "startTimeCount()", "开始计时任务");
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    switch (step) {
                        // A FREE tick tears the timer down. Callers that set FREE and then call
                        // startTimer get, when no timer existed, a new one that stops itself on
                        // its first tick.
                        case FREE:
                            cancelTimers();
                            break;
                        case CALLING:
                            tryRecoverCall();
                            refreshCallDuration();
                            //0s和后续整30s 计费
                            if (callingSeconds == 0 || callingSeconds % 30 == 0) {
                                pollCost();
                            }
                            // The cost level is recomputed at 0, 300, 600 seconds and so on; at
                            // 600 seconds calcCostLevel gives 1.
                            if (callingSeconds % 300 == 0) {
                                refreshCostLevel(calcCostLevel(callingSeconds));
                            }
                            break;
                        case WAITING:
                            onWaitingTick();
                            break;
                        default:
                            break;

                    }
                }
            };
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * Formats whole seconds since callingStartTs as mm:ss, adding hh: only when at least one hour
     * has passed.
     */
    private void refreshCallDuration() {
        if (callingStartTs == 0) {
            Logger.attention(TAG, "calculateCostTime", "callingStartTs == 0 无法计算已通话时长");
            callingSeconds = 0;
            notifyCallingTime("");
            return;
        }
        //刷新ui
        callingSeconds = (int) ((ServerTimeSync.getServerTime() - callingStartTs) / 1000);
        // For 3725 seconds: hour 1, minute (3725 - 3600) / 60 = 2, second 3725 - 3600 - 120 = 5,
        // giving 01:02:05. For 125 seconds the hour is 0 and left out, giving 02:05.
        int hour = callingSeconds / 3600;
        String callingHour = "";
        if (hour >= 10) {
            callingHour = hour + "";
        } else if (hour < 10) {
            callingHour = "0" + hour;
        }
        int minute = (callingSeconds - hour * 3600) / 60;
        String callingMinute = "";
        if (minute >= 10) {
            callingMinute = minute + "";
        } else if (minute < 10) {
            callingMinute = "0" + minute;
        }
        int second = callingSeconds - hour * 3600 - minute * 60;
        String callingSecond = "";
        if (second >= 10) {
            callingSecond = second + "";
        } else if (second < 10) {
            callingSecond = "0" + second;
        }
        String callingHour2 = "";
        if (hour != 0) {
            callingHour2 = callingHour + ":";
        }
        notifyCallingTime(callingHour2 + callingMinute + ":" + callingSecond);
    }

    /**
     * Counts one waiting second per tick. At the ETime timeout, listeners hear onRingStopped, a
     * caller's call ends with code 2 as an active hang-up, and the step goes to FREE so a
     * following tick stops the timer. Below the limit the count is sent as text, for example "12".
     */
    private void onWaitingTick() {
        waitingSeconds++;
        if (waitingSeconds >= ETime.TIME_CALLING_WAITING_TIME_OUT.getTime()) {
            notifyCallTimeout();
            if (outgoing) {
                finishCalling(2, true);
            }
            //没接通视为超时
            step = ECallingStep.FREE;
            startTimer();
            stopRing();
        } else {
            notifyWaitingTime(String.valueOf(waitingSeconds));
        }
    }

    /**
     * Returns to FREE through resetState, which also leaves the RTC channel and clears every call
     * field.
     */
    private void resetToFree() {
        step = ECallingStep.FREE;
        startTimer();
        resetState();
    }

    /**
     * Does nothing when already FREE; unlike finishCalling, it sends no hang-up request to the
     * server.
     */
    public void abortCall() {
        if (!ECallingStep.FREE.equals(step)) {
            resetToFree();
        }
    }


    /**
     * Ends the call using the stored channelName; code is sent to the server, and isActiveHangUp
     * tells listeners whether this side hung up.
     */
    public void finishCalling(int code, boolean isActiveHangUp) {
        finishThisCalling(code, isActiveHangUp, null);
    }

    /**
     * 结束通话
     *
     * @param code
     * @param isActiveHangUp
     * @param channelName_param
     */
    private void finishThisCalling(final int code, final boolean isActiveHangUp, String channelName_param) {
        // Only one end request runs at a time; a second call while the first is pending is logged
        // and ignored.
        if (finishing) {
            Logger.wtf(TAG, "finishThisCalling", "正在结束通话中");
            return;
        }
        finishing = true;
        //code 小于 0 或没有可用频道时不发送挂断请求
        if (code >= 0 && (!NullCheckUtils.isNullOrEmpty(channelName_param) || !NullCheckUtils.isNullOrEmpty(channelName))) {
            CallingService.hangUpCall(!NullCheckUtils.isNullOrEmpty(channelName) ? channelName : channelName_param, code, new DataResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleCallEnd(isActiveHangUp);
                }

                @Override
                public void onError(int code, Throwable t) {
                    super.onError(code, t);
                    Logger.wtf(TAG, "finishThisCalling(..)", "结束通话失败 code = " + code + " errMsg = " + t.getMessage());
                    String errMsg = t.getMessage();
                    Toaster.showShortToast(NullCheckUtils.isNullOrEmpty(errMsg) ? "通话结束失败" : errMsg);
                    // Clearing the flag on error lets hanging up be tried again; the call state is
                    // left as it was.
                    finishing = false;
                }
            });
            return;
        }
        // With no request to send, the call is ended locally at once.
        Logger.wtf(TAG, "finishThisCalling()", "channelId is invalid");
        handleCallEnd(isActiveHangUp);
    }

    /**
     * A connected call gets the listeners' result and, when the peer is known, a result dialog. A
     * call that never connected always reports onCallResult(true). Ringing stops and all state is
     * reset either way.
     */
    private void handleCallEnd(boolean isActiveHangUp) {
        if (step.equals(ECallingStep.CALLING)) {
            notifyCallResult(isActiveHangUp);
            if (peerUser == null) {
                Logger.wtf(TAG, "peerUserInfo is null");
            } else {
                // The dialog is built before resetState clears channelName and peerUser, so it
                // receives their values from the ended call.
                CallingResultDialog resultDialog = new CallingResultDialog(MainApplication.getAppContext(), peerUser, isOutgoing(), channelName);
                resultDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        notifyDialogDismissed();
                    }
                });
                resultDialog.showPopupWindow();
            }
        } else {
            notifyCallResult(true);
        }
        stopRing();
        resetState();
    }

    /**
     * 余额不足时 主叫弹框提示并可前往充值 被叫只做提示
     */
    private void showLowBalanceDialog() {
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        // Only the caller's dialog has a button that leads to recharging; the callee's has a
        // single dismiss button.
        if (getInstance().isOutgoing()) {
            new BaseMessageDialog(MainApplication.getAppContext(), "温馨提示", "余额不足，通话即将结束", "去充值", "我知道了",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SchemeHandler.INSTANCE.handleUri(MainApplication.getAppContext(), Uri.parse("kkvoice://recharge?login=1"));
                        }
                    }, null).showPopupWindow();
        } else {
            new BaseMessageDialog(MainApplication.getAppContext(), "温馨提示", "余额不足，通话即将结束", "我知道了",
                    null, null, null) {
            }.showPopupWindow();
        }
    }

    /**
     * Applies one cost poll result. A forced close ends the call with code 9. Otherwise the start
     * time is moved back by the server's voice length, the new balance is stored and sent, and the
     * low-balance dialog appears when flagged.
     */
    private void applyCostQuery(CostQueryBean bean) {
        if (bean.isForceClose()) {
            Logger.dbg(TAG, "服务端返回通话强制结束");
            finishCalling(9, false);
            return;
        }
        // A voice length of 0 keeps the start time already set, for example the one markCallStart
        // wrote on accept.
        if (bean.getVoiceLength() != 0) {
            callingStartTs = ServerTimeSync.getServerTime() - bean.getVoiceLength();
        }
        Logger.dbg(TAG, "设置通话开始时间戳：" + callingStartTs);
        //主叫扣除金币 被叫增加钻石
        int balance;
        // Both sides start from getGold: for gold 100 and cost 10, the caller ends with 90 gold
        // coins and the callee with 110 diamonds.
        if (outgoing) {
            balance = bean.getGold() - bean.getCost();
        } else {
            balance = bean.getGold() + bean.getCost();
        }
        if (outgoing) {
            UserInfoManager.getInstance().setGoldCoinBalance(balance);
        } else {
            UserInfoManager.getInstance().setDiamondBalance(balance);
        }
        notifyBalanceChange(balance);
        notifyIntimateChange(bean.getIntimate());
        if (bean.isMindMoneyNotEnough()) {
            showLowBalanceDialog();
        }
    }

    public void removeListener(CallingListener listener) {
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * Called by resumeCall before the call state is set; it only calls ensureInitialized on
     * RtcManager.
     */
    public void releaseRtc() {
        RtcManager.getInstance().ensureInitialized();
    }

    /**
     * 切换声道路由
     * 扬声器 -> 蓝牙耳机或听筒 其他状态 -> 扬声器
     */
    public void switchSoundRoute() {
        switch (soundRoute) {
            case ROUTE_SPEAKER:
                // Leaving the speaker also unmutes playback, then routes to Bluetooth when A2DP is
                // on and to the earpiece otherwise.
                RtcManager.getInstance().setPlaybackMuted(false);
                RtcManager.getInstance().setSpeakerphone(false);
                if (AudioRouteHelper.isBluetoothA2dpOn()) {
                    AudioRouteHelper.startBluetoothSco();
                    soundRoute = ESoundRouteStatus.ROUTE_BLUETOOTH;
                } else {
                    AudioRouteHelper.stopBluetoothSco();
                    soundRoute = ESoundRouteStatus.ROUTE_EARPIECE;
                }
                break;
            default:
                /**
                 * 已连接耳机时不切换 只做提示
                 */
                if (AudioRouteHelper.isBluetoothA2dpOn() || AudioRouteHelper.isWiredHeadsetOn()) {
                    Toaster.showShortToast("已连接耳机，无法开启扬声器");
                    // The unchanged route is resent with the flag false, unlike the true sent
                    // after a real switch.
                    notifySoundRoute(soundRoute, false);
                    return;
                }
                AudioRouteHelper.stopBluetoothSco();
                RtcManager.getInstance().setSpeakerphone(true);
                soundRoute = ESoundRouteStatus.ROUTE_SPEAKER;
                break;
        }
        notifySoundRoute(soundRoute, true);
    }

    /**
     * 设置麦的开启关闭情况
     */
    public void switchMic(EMicStatus status, boolean isActive) {
        // MIC_STATUS_SWITCH flips the current state. Any status not listed leaves micMuted as it
        // is, but the RTC mic and listeners are still updated from it.
        switch (status) {
            case MIC_STATUS_SWITCH:
                micMuted = !micMuted;
                break;
            case MIC_OPEN:
                micMuted = false;
                break;
            case MIC_MUTE:
                micMuted = true;
                break;
        }
        RtcManager.getInstance().setMicEnabled(!micMuted);
        notifyMicStatus(micMuted ? EMicStatus.MIC_MUTE : EMicStatus.MIC_OPEN, isActive);
    }

    /**
     * Maps call length to a level with boundaries at 5, 15, 35 and 60 minutes: 299 seconds gives
     * 0, 300 gives 1, 900 gives 2, 2100 gives 3, and 3600 or more gives 4.
     */
    private int calcCostLevel(int callingSeconds) {
        int costLevel;
        if (callingSeconds < 5 * 60) {
            costLevel = 0;
            //0-5分钟
        } else if (callingSeconds < 15 * 60) {
            costLevel = 1;
            //5-15分钟
        } else if (callingSeconds < 35 * 60) {
            costLevel = 2;
            //15分钟-35分钟
        } else if (callingSeconds < 60 * 60) {
            costLevel = 3;
            //35分钟-1小时
        } else {
            costLevel = 4;
            //大于1小时
        }
        return costLevel;
    }

    /**
     * 恢复通话 5s后按计费结果刷新
     *
     * @param channel_id
     * @param outGoingCallBean
     */
    public void resumeCall(String channel_id, final CostQueryBean outGoingCallBean) {
        // Puts the manager straight into CALLING on an existing channel and starts the timer. The
        // cost bean is applied 5000 ms later; until then ticks send an empty duration if
        // callingStartTs is still 0.
        releaseRtc();
        this.channelName = channel_id;
        step = ECallingStep.CALLING;
        startTimer();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                applyCostQuery(outGoingCallBean);
            }
        }, 5000);
    }

    private void pollCost() {
        // With no channel the call is reset to FREE instead of polled. A failed poll is only
        // logged; the next one comes with a later tick at a 30-second multiple.
        if (NullCheckUtils.isNullOrEmpty(channelName)) {
            resetToFree();
            return;
        }
        CallingService.queryCallCost(channelName, new DataResultCallback<CostQueryBean>() {
            @Override
            public void onSuccess(CostQueryBean result) {
                applyCostQuery(result);
            }

            @Override
            public void onError(int code, Throwable t) {
                super.onError(code, t);
                Logger.wtf(TAG, "本次轮询失败 channelName = " + channelName);
            }
        });
    }

    /**
     * Moves WAITING to CALLING: the start time is set, the ring stops and the channel is stored on
     * UserInfoManager. A null signal is accepted, except for a random-match caller, and any other
     * step drops the signal.
     */
    public void acceptCall(final CallingSignalBean.CallingSignalDataBean callingSignalDataBean) {
        //随机通话主叫在没有信令数据时不处理接通
        if (randomMatch && outgoing && null == callingSignalDataBean) {
            Logger.attention(TAG, "connecting", "拦截一个随机通话接通方法调用");
            return;
        }
        if (step.equals(ECallingStep.WAITING)) {
            markCallStart();
            step = ECallingStep.CALLING;
            startTimer();
            stopRing();
            UserInfoManager.getInstance().setChannelId(channelName);
            showCallingUser(null == callingSignalDataBean ? null : callingSignalDataBean.getUser());
            // Cleared on every accept; only setPeerReady sets it again.
            peerReady = false;
        } else {
            Logger.attention(TAG, "connecting(.)", "拦截一个当前环境不符的accept信令 callingSignalDataBean = " + (callingSignalDataBean == null ? "null" : callingSignalDataBean.toString()));
        }
    }

    public void notifyCancelled() {
        if (step.equals(ECallingStep.WAITING)) {
            //随机匹配时延迟 3~8 秒再处理取消
            int delay = randomMatch ? new Random().nextInt(5000) + 3000 : 0;
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopRing();
                    step = ECallingStep.FREE;
                    startTimer();
                    // In a room only the incoming dialog is closed; elsewhere listeners are told
                    // of the cancel. Only the ring and step change here, and the other call fields
                    // keep their values.
                    if (RoomManager.getInstance().isInRoom()) {
                        dismissIncomingDialog();
                    } else {
                        notifyCallCancelled();
                    }
                }
            }, delay);
        } else {
            Logger.attention(TAG, "hasBeenCancelled()", "拦截一个当前环境不符的cancel信令");
        }
    }

    /**
     * Acts only when both a channel and a signal exist and the signal names the same channel; it
     * then ends the call with code 11 as a passive hang-up.
     */
    public void onCallEndedSignal(CallingSignalBean.CallingSignalDataBean data) {
        if (NullCheckUtils.isNullOrEmpty(channelName)) {
            Logger.wtf("channelId is invalid");
            return;
        }
        if (null == data) {
            Logger.wtf("parm 'callingSignalDataBean' is invalid");
            return;
        }
        //避免一些错位情况
        if (channelName.equals(data.getChannelName())) {
            finishCalling(11, false);
        } else {
            Logger.attention("channelId is not match when invoke method 'finishThisCalling'");
        }
    }

    public void processCallSignal(final CallingSignalBean.CallingSignalDataBean bean) {
        ThreadUtils.post(new IncomingCallTask(this, bean));
    }

    /**
     * Builds the in-room incoming call dialog. Accepting hides the float window, leaves the room,
     * finishes a RoomActivity showing RoomFragment and opens the invited-call screen. Refusing
     * sends denyCall and ignores its result. callBackRate is passed to Jumper unchanged.
     */
    final void showIncomingCallDialog(final Context mContext, final CallingSignalBean.CallUser fromUserInfo, final String channelId, final String background, final float callBackRate) {
        incomingDialog = new BaseMessageDialog(mContext, "来电提醒", fromUserInfo.getNick() + " 向你发起语音通话，接听后你将会退出房间。", "接听", "拒绝",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallStateHelper.getInstance().hideFloatWindow(mContext);
                        RoomManager.getInstance().leaveRoom();
                        if (MainApplication.getAppContext() instanceof RoomActivity) {
                            if (((RoomActivity) MainApplication.getAppContext()).currentFragment instanceof RoomFragment) {
                                ((RoomActivity) MainApplication.getAppContext()).finish();
                            }
                        }
                        Jumper.callingInvited(MainApplication.getAppContext(), fromUserInfo.getUserId(), channelId, background, callBackRate);
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallingService.denyCall(channelId, new DataResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                    }
                });
            }
        });
        incomingDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                incomingDialog = null;
            }
        });
        incomingDialog.showPopupWindow();
    }

    /**
     * Closes the in-room dialog only while it is on screen; its dismiss listener then clears
     * incomingDialog.
     */
    private void dismissIncomingDialog() {
        if (null != incomingDialog && incomingDialog.isShowing()) {
            if (incomingDialog.isShowing()) {
                incomingDialog.dismiss();
            }
        }
    }

    /**
     * Runs on every CALLING tick. When neither the voice float window nor a CallingActivity is
     * showing and the user is logged in, it shows the secondary float window if overlay permission
     * is granted. Otherwise it reopens the call screen for the known peer.
     */
    private void tryRecoverCall() {
        boolean isShowFloatView = false;
        if (VoiceWindowManager.INSTANCE.isShowing() ||
                MainApplication.getAppContext() instanceof CallingActivity) {
            isShowFloatView = true;
        }
        boolean isLogined = UserInfoManager.getInstance().isLoggedIn();
        if (isShowFloatView || !isLogined) {
            return;
        }
        if (FloatPermissionManager.Companion.getInstance().hasPermission(MainApplication.getInstance())) {
            CallStateHelper.getInstance().showSecondaryFloatWindow(MainApplication.getInstance());
        } else {
            if (getInstance().getPeerUser() != null) {
                Jumper.callingRecovery(MainApplication.getAppContext(), getInstance().getPeerUser().getUserId());
            }
        }
    }

    /**
     * Returns every call field to its idle value and leaves the RTC channel. It also sets step to
     * FREE and clears finishing, which lets a later finishThisCalling run again.
     */
    private void resetState() {
        //释放RTC资源
        RtcManager.getInstance().leaveChannel(null);
        cancelTimers();
        peerUser = null;
        channelName = "";
        randomMatch = false;
        outgoing = false;
        micMuted = false;
        soundRoute = ESoundRouteStatus.UNKNOWN;
        callingStartTs = 0;
        callingSeconds = 0;
        waitingSeconds = 0;
        step = ECallingStep.FREE;
        background = "";
        finishing = false;
        UserInfoManager.getInstance().setChannelId("");
    }

    /**
     * 恢复所有状态
     */
    public void restoreState() {
        // Duration, cost level and balance are replayed only while CALLING; background, route and
        // mic are always sent to the active listeners.
        if (step.equals(ECallingStep.CALLING)) {
            refreshCallDuration();
            refreshCostLevel(calcCostLevel(callingSeconds));
            notifyBalanceChange(outgoing ? UserInfoManager.getInstance().getGoldCoinBalance() : UserInfoManager.getInstance().getDiamondBalance());
        }
        setBackground(background);
        //初始声道状态
        if (AudioRouteHelper.isBluetoothA2dpOn()) {
            //连接蓝牙耳机 启用蓝牙耳机
            AudioRouteHelper.startBluetoothSco();
        }
        notifySoundRoute(soundRoute, false);
        notifyMicStatus(micMuted ? EMicStatus.MIC_MUTE : EMicStatus.MIC_OPEN, false);
    }

    /**
     * Sends a level only while the app context is a CallingActivity showing a CallingFragment, and
     * only when that fragment's last intimacy level differs from it.
     */
    private void refreshCostLevel(int costLevel) {
        if (MainApplication.getAppContext() instanceof CallingActivity) {
            if (((CallingActivity) MainApplication.getAppContext()).currentFragment instanceof CallingFragment) {
                int lastIntimateLevel = ((CallingFragment) ((CallingActivity) MainApplication.getAppContext()).currentFragment).getLastIntimateLevel();
                if (lastIntimateLevel != costLevel) {
                    notifyCostLevel(costLevel);
                }
            }
        }
    }

    public void markCallStart() {
        // Uses the same server clock that refreshCallDuration and applyCostQuery read, so
        // durations line up.
        callingStartTs = ServerTimeSync.getServerTime();
        Logger.dbg(TAG, "设置通话开始时间戳：" + callingStartTs);
    }

    public void onRefuseSignal(CallingSignalBean.CallingSignalDataBean data) {
        // A refusal only counts while WAITING. In random match, a listener may take it over and
        // keep the call waiting; if none does, everything is reset. Otherwise the timer is
        // cancelled before listeners hear of the refusal, and the state is then reset.
        if (step.equals(ECallingStep.WAITING)) {
            if (randomMatch) {
                boolean isProcessed = handleRefuse(data);
                if (!isProcessed) {
                    step = ECallingStep.FREE;
                    startTimer();
                    resetState();
                }
            } else {
                step = ECallingStep.FREE;
                cancelTimers();
                handleRefuse(data);
                resetState();
            }
        } else {
            Logger.attention(TAG, "refused()", "拦截一个当前环境不符的refuse信令");
        }
    }

    public void setEnabled(boolean enabled) {
    }
}
