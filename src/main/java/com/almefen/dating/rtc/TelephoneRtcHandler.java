/*
 * Receives Agora RTC engine callbacks for a one-to-one call and turns them into call status tips
 * and call lifecycle actions on TrtcCallingManager. Connection state and network type changes each
 * map to a short tip text, while join, rejoin, leave and connection loss update RtcManager's
 * in-room flag. When the remote user joins, the peer is marked ready and the call is accepted.
 * When the remote user leaves, the call enters an empty-signal state, and a delayed check either
 * clears that state or ends the call. offlineSeq links each delayed check to the latest offline
 * event.
 */
package com.almefen.dating.rtc;

import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.enumeration.common.ETime;
import com.almefen.dating.util.gift.RtcManager;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * 通话RTC引擎回调类
 */

public class TelephoneRtcHandler extends IRtcEngineEventHandler {

    private static TelephoneRtcHandler instance;

    public boolean ready = false;

    /**
     * Incremented on each onUserOffline; a delayed check acts only while this value is unchanged.
     * It is volatile so the delayed task reads the latest value written by the callback thread.
     */
    private volatile int offlineSeq = 0;

    public static TelephoneRtcHandler getInstance() {
        if (instance == null) {
            instance = new TelephoneRtcHandler();
        }
        return instance;
    }

    @Override public void onAudioRouteChanged(int routing) {
        super.onAudioRouteChanged(routing);
        Logger.dbg("TelephoneRtcHandler", "onAudioRouteChanged", "routing = " + routing);
    }

    /**
     * 用户角色切换回调
     */
    @Override public void onClientRoleChanged(int oldRole, int newRole) {
        super.onClientRoleChanged(oldRole, newRole);
        Logger.dbg("TelephoneRtcHandler", "用户角色切换回调 oldRole = " + oldRole + " newRole = " + newRole);
    }

    @Override public void onConnectionLost() {
        super.onConnectionLost();
        RtcManager.getInstance().setInRoom(false);
        Logger.dbg("TelephoneRtcHandler", "网络连接丢失回调");
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        super.onConnectionStateChanged(state, reason);
        Logger.dbg("TelephoneRtcHandler", "链接状态更改回调 state = " + state + " reason = " + reason);

        switch (state) {
            case 1:
                // In state 1 the disconnected tip is skipped for reasons 1 and 5, and any other
                // reason shows it.
                if (reason != 1 && reason != 5) {
                    TrtcCallingManager.getInstance().showCallTip("已断开", false);
                }
                break;
            case 2:
                TrtcCallingManager.getInstance().showCallTip("建立连接中", false);
                break;
            case 3:
                // Of the connection tips, only the connected one passes true; states outside 1 to
                // 4 show no tip.
                TrtcCallingManager.getInstance().showCallTip("已连接", true);
                break;
            case 4:
                TrtcCallingManager.getInstance().showCallTip("重新建立连接中", false);
                break;
        }
    }

    /**
     * 加入频道成功回调
     */
    @Override public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
        Logger.dbg("TelephoneRtcHandler", "加入频道成功回调 channel = " + channel + " uid = " + uid + " elapsed = " + elapsed);
        RtcManager.getInstance().setInRoom(true);
    }

    /**
     * 离开频道回调
     */
    @Override
    public void onLeaveChannel(RtcStats stats) {
        super.onLeaveChannel(stats);
        Logger.dbg("TelephoneRtcHandler", "离开频道回调 stats = " + stats.toString() + " users = " + stats.users);
        RtcManager.getInstance().setInRoom(false);
    }

    /**
     * 本地网络类型发生改变回调
     */
    @Override
    public void onNetworkTypeChanged(int type) {
        super.onNetworkTypeChanged(type);
        Logger.dbg("TelephoneRtcHandler", "本地网络类型发生改变回调 type = " + type);
        // Type 0 passes false and types 1 to 5 pass true; any other type shows no tip.
        switch (type) {
            case 0:
                TrtcCallingManager.getInstance().showCallTip("网络连接丢失...", false);
                break;
            case 1:
                TrtcCallingManager.getInstance().showCallTip("网络已切换至LAN", true);
                break;
            case 2:
                TrtcCallingManager.getInstance().showCallTip("网络已切换至WiFi", true);
                break;
            case 3:
                TrtcCallingManager.getInstance().showCallTip("网络已切换至2G网络", true);
                break;
            case 4:
                TrtcCallingManager.getInstance().showCallTip("网络已切换至3G网络", true);
                break;
            case 5:
                TrtcCallingManager.getInstance().showCallTip("网络已切换至4G网络", true);
                break;
        }
    }

    @Override public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onRejoinChannelSuccess(channel, uid, elapsed);
        Logger.dbg("TelephoneRtcHandler", "重新加入频道成功回调 channel = " + channel + " uid = " + uid + " elapsed = " + elapsed);
        RtcManager.getInstance().setInRoom(true);
    }

    @Override public void onRequestToken() {
        super.onRequestToken();
        Logger.dbg("TelephoneRtcHandler", "token已过期回调");
    }

    @Override public void onTokenPrivilegeWillExpire(String token) {
        super.onTokenPrivilegeWillExpire(token);
        Logger.dbg("TelephoneRtcHandler", "token服务即将过期回调 token = " + token);
    }

    /**
     * 当同一频道内其他用户加入该频道的时候，会收到该用户的已加入频道的回调
     */
    @Override public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        Logger.dbg("TelephoneRtcHandler", "远端用户上线回调 uid = " + uid + " elapsed = " + elapsed);
        // The peer is marked ready before acceptCall, so a delayed check still waiting from
        // onUserOffline sees that the peer came back.
        TrtcCallingManager.getInstance().setPeerReady(true);
        TrtcCallingManager.getInstance().acceptCall(null);
    }

    /**
     * 有其他用户离开频道回调
     */
    @Override public void onUserOffline(int uid, int reason) {
        super.onUserOffline(uid, reason);
        Logger.dbg("TelephoneRtcHandler", "远端用户离开频道回调 uid = " + uid + " reason = " + reason + "(0:用户主动离开 1:超时掉线 2:身份从主播切换为观众)");
        TrtcCallingManager.getInstance().setPeerReady(false);
        // Enters the empty-signal state at once; the delayed task below decides whether to clear
        // it or end the call.
        TrtcCallingManager.getInstance().onEmptySignal(true);
        // For example, two offline events inside the wait give seq 1 and 2; when the first task
        // fires, offlineSeq is already 2, so it returns and only the second task decides.
        final int seq = ++offlineSeq;
        // 等待远端用户重新加入，超时仍未加入则结束通话
        ThreadUtils.postDelayed(() -> {
            if (seq != offlineSeq) {
                return;
            }
            // Each offline event schedules its own check; only the latest one acts. If onUserJoined marked the peer ready
            // during TIME_WAIT_REMOTE_USER_REJOIN, the empty signal is cleared; otherwise the call
            // ends with code 6.
            if (TrtcCallingManager.getInstance().isPeerReady()) {
                TrtcCallingManager.getInstance().onEmptySignal(false);
                // Ready is reset after the empty signal clears, so the next offline cycle starts
                // from not ready and needs a fresh onUserJoined.
                TrtcCallingManager.getInstance().setPeerReady(false);
            } else {
                TrtcCallingManager.getInstance().finishCalling(6, false);
            }
        }, ETime.TIME_WAIT_REMOTE_USER_REJOIN.getTime());
    }
}
