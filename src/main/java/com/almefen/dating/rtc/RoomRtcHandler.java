/*
 * Receives Agora RTC engine callbacks for a voice room and passes them on to the room, RTC and
 * music managers. Role changes drive seat requests: onClientRoleChanged reads the public
 * pendingSeatDownId and lockSeatId fields, asks RoomManager to take, lock or leave a seat, and
 * resets the used field to -1 when the request finishes. Join, rejoin, leave and connection loss
 * update RtcManager's in-room flag. Token expiry and one connection reason trigger a room token
 * refresh. Volume reports become parallel lists of user ids and volumes.
 */
package com.almefen.dating.rtc;

import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.GameEvent;
import com.almefen.dating.enumeration.room.EGameEvent;
import com.almefen.dating.music.player.MusicManager;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.RtcManager;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.image.Toaster;

import org.greenrobot.eventbus.EventBus;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音房内RTC引擎回调类
 */

public class RoomRtcHandler extends IRtcEngineEventHandler {

    /**
     * Shared handler, created on the first getInstance call and returned on every later call.
     */
    private static RoomRtcHandler instance;

    public boolean ready = false;
    /**
     * Seat id to request when the role changes to 1; -1 means no seat is pending, and it is set
     * back to -1 whether upSeat succeeds or fails.
     */
    public int pendingSeatDownId = -1;
    /**
     * Seat id to lock when the role changes to 2; only values above 0 lead to a lock, and it is
     * set back to -1 after lockSeat finishes either way.
     */
    public int lockSeatId = -1;

    public static RoomRtcHandler getInstance() {
        if (instance == null) {
            instance = new RoomRtcHandler();
        }
        return instance;
    }

    /**
     * 音频混音状态改变
     */
    @Override public void onAudioMixingStateChanged(int state, int errorCode) {
        super.onAudioMixingStateChanged(state, errorCode);

        Logger.logMsg("音频混音状态改变 state = " + state + " errorCode = " + errorCode);
        // 713: 混音文件停止播放
        if (state == 713) {
            // Hands the end of mixing playback to MusicManager so its own end-of-track handling
            // runs.
            MusicManager.INSTANCE.onPlaybackEnded();
        }
    }

    /**
     * 音量回调，uid 为 0 时表示本地用户
     */

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        super.onAudioVolumeIndication(speakers, totalVolume);

        // An empty report returns early, so RoomManager never receives empty lists.
        if (speakers.length <= 0) {
            return;
        }
        List<String> uids = new ArrayList<>();
        List<Integer> volumes = new ArrayList<>();
        for (AudioVolumeInfo speaker : speakers) {
            volumes.add(speaker.volume);
            int uid = speaker.uid;
            // The local user arrives as uid 0 and is replaced by its user number, so both lists
            // use one id format; for example, speakers (uid 0, volume 80) and (uid 1234, volume
            // 30) give uids [own number, "1234"] and volumes [80, 30], matched by index.
            uids.add(uid == 0 ? UserInfoManager.getInstance().getUserNumber() : String.valueOf(uid));
        }
        RoomManager.getInstance().onVolumeIndication(volumes, uids);
    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        super.onClientRoleChanged(oldRole, newRole);
        if (newRole == 2) {//切换观众成功
            // A positive lockSeatId makes this role switch a seat lock instead of a plain leave,
            // so a seat id of 0 falls through to downSeat.
            if (lockSeatId > 0) {
                RoomManager.getInstance().lockSeat(lockSeatId, new DataCallback() {
                    @Override public void onFailed(String errMsg) {
                        Logger.wtf("RoomRtcHandler->onFailed", "锁麦失败 errMsg = " + errMsg);
                        // Cleared on both outcomes so a later switch to role 2 does not lock the
                        // same seat again.
                        lockSeatId = -1;
                    }

                    @Override public void onSuccess(Object o) {
                        Logger.logMsg("RoomRtcHandler->onSuccess", "锁麦成功 seatId = " + lockSeatId);
                        lockSeatId = -1;
                    }
                });
            } else {
                RoomManager.getInstance().downSeat(new DataCallback() {
                    @Override public void onSuccess(Object o) {
                        Logger.logMsg("RoomRtcHandler->onSuccess", "下麦成功");
                    }

                    @Override public void onFailed(String errMsg) {
                        Logger.wtf("RoomRtcHandler->onFailed", "下麦失败 errMsg = " + errMsg);
                        // Falls back to a fixed text when the server message is null or empty.
                        Toaster.showShortToast(NullCheckUtils.isNullOrEmpty(errMsg) ? "下麦失败" : errMsg);
                    }
                });
            }
        } else if (newRole == 1) {
            // With no pending seat id there is no seat to request, so the switch is only logged.
            if (pendingSeatDownId < 0) {
                Logger.wtf("RoomRtcHandler->onClientRoleChanged", "wait2SeatDownSeatId is unexpected");
                return;
            }
            RoomManager.getInstance().upSeat(pendingSeatDownId, new DataCallback() {
                @Override public void onFailed(String errMsg) {
                    Logger.wtf("RoomRtcHandler->onFailed", "上麦失败 errMsg = " + errMsg);
                    Toaster.showShortToast(NullCheckUtils.isNullOrEmpty(errMsg) ? "上麦失败" : errMsg);
                    // On failure the role is switched back through setClientRole(true), and
                    // SEAT_DOWN_FAILED is posted so listeners can undo their seat-down state.
                    RtcManager.getInstance().setClientRole(true);
                    pendingSeatDownId = -1;
                    EventBus.getDefault().post(new GameEvent(EGameEvent.SEAT_DOWN_FAILED));
                }

                @Override public void onSuccess(Object o) {
                    Logger.logMsg("RoomRtcHandler->onSuccess", "上麦成功 麦位Id = " + pendingSeatDownId);
                    pendingSeatDownId = -1;
                }
            });
        }
    }

    @Override public void onConnectionLost() {
        super.onConnectionLost();
        Logger.logMsg("RoomRtcHandler->onConnectionLost", "");
        // The in-room flag stays false until onJoinChannelSuccess or onRejoinChannelSuccess sets
        // it back to true.
        RtcManager.getInstance().setInRoom(false);
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        super.onConnectionStateChanged(state, reason);

        Logger.attention("RoomRtcHandler", "房间内网络连接状态改变回调 state = " + state + " reason = " + reason);

        // Only state 5 with reason 3 clears the reconnecting flag; other states leave it
        // unchanged.
        if (state == 5) {
            if (reason == 3) {
                RoomManager.getInstance().setReconnecting(false);
            }
        }

        // Reason 9 refreshes the token whatever the state, using the same call as
        // onTokenPrivilegeWillExpire.
        if (reason == 9) {
            RoomManager.getInstance().refreshRoomToken();
        }
    }

    @Override public void onError(int err) {
        // Engine errors are only logged and change no room state.
        Logger.attention("RoomRtcHandler", "onError", "err = " + err);
    }
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
        Logger.logMsg("RoomRtcHandler->onJoinChannelSuccess", "uid = " + uid + " elapsed = " + elapsed);
        RtcManager.getInstance().setInRoom(true);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        super.onLeaveChannel(stats);
        Logger.logMsg("RoomRtcHandler->onLeaveChannel", "");
        // Records the moment of leaving in server time rather than device time.
        Logger.logMsg("RoomRtcHandler->onLeaveChannel", "ANR 退出成功ts = " + ServerTimeSync.getServerTime());
        RtcManager.getInstance().setInRoom(false);
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onRejoinChannelSuccess(channel, uid, elapsed);
        Logger.logMsg("RoomRtcHandler->onRejoinChannelSuccess", "uid = " + uid + " elapsed = " + elapsed);
        RtcManager.getInstance().setInRoom(true);
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        super.onTokenPrivilegeWillExpire(token);
        // Refreshes before the token expires, through the same path as connection reason 9.
        RoomManager.getInstance().refreshRoomToken();
    }

    @Override public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        Logger.logMsg("RoomRtcHandler", "onUserJoined", "uid = " + uid + " elapsed = " + elapsed);
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        super.onUserMuteAudio(uid, muted);
        Logger.logMsg("RoomRtcHandler", "onUserMuteAudio", "uid = " + uid + " muted = " + muted);
    }

    @Override public void onUserOffline(int uid, int reason) {
        super.onUserOffline(uid, reason);
        Logger.logMsg("RoomRtcHandler", "onUserOffline", "uid = " + uid + " reason = " + reason);
    }
}
