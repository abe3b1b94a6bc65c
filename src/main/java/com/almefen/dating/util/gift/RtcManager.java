/*
 * Fronts two voice SDKs, TRTC and Agora, behind one singleton: joinChannel picks the SDK and
 * records it in usingTrtc, and most later calls (mic, speaker, playback volume, accompaniment
 * music, role, leave) branch on that flag. For Agora, join and leave callbacks fire at once from
 * the SDK return code. For TRTC, joinChannel parks its callback in joinCallback and leaveChannel
 * parks its handler in quitCallback, delivered later when notifyJoinResult and notifyQuitResult
 * are called. The engines come from initEngines, and most methods first call ensureInitialized to
 * rebuild them if either is missing. For TRTC music, musicParams records each track started, and
 * control calls act on the most recent one.
 */
package com.almefen.dating.util.gift;

import com.quararen.ut.AppContextHolder;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.interfaces.BaseHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.http.ApiClientConfig;
import com.almefen.dating.rtc.TrtcCallEventListener;
import com.almefen.dating.rtc.TrtcCallingManager;
import com.almefen.dating.util.helper.RtcHandlerSwitch;
import com.almefen.dating.util.stats.UploadReporter;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * TRTC 与声网 RTC 的统一管理
 */
public class RtcManager {

    /**
     * Lazily created by getInstance and shared by all callers.
     */
    private static RtcManager instance;

    private TRTCCloud trtcCloud;

    private RtcEngine agoraEngine;

    /**
     * This class only clears this flag (in leaveChannel for Agora and in notifyQuitResult);
     * setInRoom is where it becomes true. joinChannel reads it to decide whether to leave first.
     */
    private boolean inRoom=false;

    /**
     * Pending TRTC join callback, set by joinChannel and consumed once by notifyJoinResult.
     */
    private BaseHandler joinCallback = null;

    /**
     * Pending TRTC leave handler, set by leaveChannel and consumed once by notifyQuitResult.
     */
    private BaseHandler quitCallback = null;

    /**
     * Which SDK the current or last room uses; set at the start of each fresh join and read by
     * nearly every other method.
     */
    private boolean usingTrtc=false;

    /**
     * Last role passed to setClientRole that was applied; starts true.
     */
    private boolean host = true;

    public static RtcManager getInstance() {
        if (instance == null) {
            instance=new RtcManager();
        }
        return instance;
    }

    /**
     * TRTC music params in start order; each param's id equals its index, so the last started
     * track has id size()-1.
     */
    private List<TXAudioEffectManager.AudioMusicParam> musicParams = new ArrayList<>();

    /**
     * Sets the volume-report interval to -1 on whichever SDK is active (Agora also gets smoothing
     * 3 and voice detection on); joinChannel uses it for non-music rooms.
     */
    private void enableVolumeReport() {
        ensureInitialized();

        if (usingTrtc) {
            trtcCloud.enableAudioVolumeEvaluation(-1);
        } else {
            agoraEngine.enableAudioVolumeIndication(-1, 3, true);
        }
    }

    /**
     * Same calls with a 1000 ms interval; joinChannel uses it for music-scene rooms.
     */
    private void disableVolumeReport() {
        ensureInitialized();

        if (usingTrtc) {
            trtcCloud.enableAudioVolumeEvaluation(1000);
        } else {
            agoraEngine.enableAudioVolumeIndication(1000, 3, true);
        }
    }

    /**
     * For TRTC the role switch returns nothing, so host is updated unconditionally; for Agora it
     * is updated only when setClientRole returns ERR_OK, keeping the old value on failure.
     */
    public void setClientRole(boolean isHost) {
        ensureInitialized();

        if (usingTrtc) {
            trtcCloud.switchRole(isHost ? TRTCCloudDef.TRTCRoleAudience : TRTCCloudDef.TRTCRoleAnchor);
            host = isHost;
        } else {
            int result = agoraEngine.setClientRole(isHost ? Constants.CLIENT_ROLE_AUDIENCE : Constants.CLIENT_ROLE_BROADCASTER);
            if (result == Constants.ERR_OK) {
                host = isHost;
            }
        }
    }

    public boolean isHost() {
        return host;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public boolean isUsingTrtc() {
        return usingTrtc;
    }

    /**
     * 进入RTC房间
     * @param otherNeedTRTC     true：使用TRTC，false：使用声网
     * @param isMusicSceneMode  true：音乐场景
     *                          false：普通场景
     */
    public void joinChannel(boolean otherNeedTRTC, boolean isMusicSceneMode,
                            String roomId, String token, boolean isHost, boolean isBroadcastingRoom, @NotNull BaseHandler callback) {
        // An existing room is left first and the join replays from the success callback. For TRTC
        // that callback arrives only through notifyQuitResult, which clears inRoom before calling
        // it, so the replay does not loop back here.
        if (inRoom) {
            RtcManager.this.leaveChannel(new BaseHandler() {
                @Override
                public void onSuccess() {
                    joinChannel(otherNeedTRTC, isMusicSceneMode, roomId, token, isHost, isBroadcastingRoom, callback);
                }

                @Override
                public void onFailed() {
                    Logger.wtf("RtcManager", "joinChannel", "退出房间失败");
                    callback.onFailed();
                }
            });
            // Nothing below runs on this pass; the replayed call does the actual join.
            return;
        }
        // 使用 TRTC
        usingTrtc = otherNeedTRTC;
        // usingTrtc is set only after any previous room has been left, so leaveChannel above exits
        // through the SDK that room was joined with.
        if (otherNeedTRTC) {
            // 进入TRTC房间
            joinCallback = callback;
            // roomId must be numeric, as Integer.parseInt throws on anything else; broadcasting
            // rooms use the voice-chatroom scene and others the audio-call scene. The callback is
            // not called here but later by notifyJoinResult.
            trtcCloud.enterRoom(buildTrtcParams(Integer.parseInt(roomId), isHost), isBroadcastingRoom ? TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM : TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
            setSpeakerphone(isMusicSceneMode);
        } else {
            // 进入声网房间
            agoraEngine.setChannelProfile(isBroadcastingRoom ? Constants.CHANNEL_PROFILE_LIVE_BROADCASTING : Constants.CHANNEL_PROFILE_COMMUNICATION);
            RtcHandlerSwitch.setRtcHandlerEnabled(agoraEngine, isMusicSceneMode);

            int audioProfile;
            int audioScene;

            // Music mode selects high-quality stereo with the showroom scenario; other rooms use
            // the SDK defaults.
            if (isMusicSceneMode) {
                audioProfile = Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_HIGH_QUALITY_STEREO);
                audioScene = Constants.AudioScenario.getValue(Constants.AudioScenario.SHOWROOM);
            } else {
                audioProfile = Constants.AudioProfile.getValue(Constants.AudioProfile.DEFAULT);
                audioScene = Constants.AudioScenario.getValue(Constants.AudioScenario.DEFAULT);
            }

            agoraEngine.setAudioProfile(audioProfile,audioScene);
            // Agora's user id is the user number parsed as an int, so it too must be numeric.
            int result = agoraEngine.joinChannel(token, roomId, null, Integer.parseInt(UserInfoManager.getInstance().getUserNumber()));

            // Agora's join outcome comes from this return code, so the callback fires before this
            // method returns.
            if (result == 0) {
                callback.onSuccess();
            } else {
                callback.onFailed();
            }
        }

        // Runs for both SDKs right after the join request, so for TRTC it applies before
        // notifyJoinResult reports the outcome.
        if (isMusicSceneMode) {
            disableVolumeReport();
        } else {
            enableVolumeReport();
        }

        // Broadcasting rooms always get setClientRole(true) here, whatever isHost was passed;
        // otherwise the TRTC role comes only from buildTrtcParams.
        if (isBroadcastingRoom) {
            setClientRole(true);
        }
    }

    /**
     * Called once the TRTC join outcome is known. With no pending callback it logs and reports the
     * mismatch and returns; otherwise it fires the callback, starts local audio only on success,
     * and clears joinCallback so a duplicate notification hits the null branch.
     */
    public void notifyJoinResult(boolean success) {
        if (joinCallback == null) {
            Logger.wtf("RtcManager","joinChannelCallback","joinCallback is null 无法回调加入成功");
            UploadReporter.reportIllegalDataPair("joinChannelCallback","joinCallback is null 无法回调加入成功");
            return;
        }
        if (success) {
            joinCallback.onSuccess();
            trtcCloud.startLocalAudio();
        } else {
            joinCallback.onFailed();
        }
        joinCallback = null;
    }

    /**
     * For TRTC, inRoom stays untouched until notifyQuitResult, and a null handler keeps any
     * handler already stored. For Agora, recording is stopped and inRoom cleared only on ERR_OK
     * before onSuccess; a non-OK code or a thrown exception both go to onFailed.
     */
    public void leaveChannel(BaseHandler handler) {
        ensureInitialized();

        // TRTC 在退出房间的回调里再通知结果
        if (usingTrtc) {
            trtcCloud.exitRoom();
            if (handler != null) {
                quitCallback = handler;
            }
        } else {
            try {
                if (agoraEngine.leaveChannel() == Constants.ERR_OK) {
                    agoraEngine.stopAudioRecording();
                    inRoom = false;
                    if (handler != null) {
                        handler.onSuccess();
                    }
                } else {
                    if (handler != null) {
                        handler.onFailed();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (handler != null) {
                    handler.onFailed();
                }
            }
        }
    }

    /**
     * inRoom is cleared even when no handler is waiting; a waiting handler is called once and then
     * dropped.
     */
    public void notifyQuitResult() {
        inRoom = false;
        if (quitCallback == null) {
            Logger.attention("RtcManager","quietChannelCallback","quietHandler is null 无法回调退出房间成功");
        } else {
            quitCallback.onSuccess();
            quitCallback = null;
        }
    }

    /**
     * 刷新声网 token，SDK 未初始化时重新初始化后重试
     */
    public boolean renewToken(String newToken) {
        // Agora only, and called without ensureInitialized. Any negative code is reported; only -7
        // re-creates the engines and retries once, returning the retry's result, while other
        // failures return false.
        int result = agoraEngine.renewToken(newToken);
        if (result < 0) {
            UploadReporter.reportIllegalDataPair("RtcManager",
                    "刷新声网RTC token失败 结果码 = " + result + "(-1：一般性错误，尚未归类 -2：参数无效 -7：SDK尚未初始化)");
            if (result == -7) {
                initEngines();
                if (agoraEngine == null) {
                    return false;
                }
                return agoraEngine.renewToken(newToken) == Constants.ERR_OK;
            }
        }
        return result == Constants.ERR_OK;
    }

    /**
     * 调节本地播放的所有远端用户的音量
     *
     * @param muted 播放信号音量进行静音
     */
    public void setPlaybackMuted(boolean muted) {
        ensureInitialized();

        if (usingTrtc) {
            // 0 silences remote playback and 100 restores it; setSpeakerphone also resets it to
            // 100.
            trtcCloud.setAudioPlayoutVolume(muted ? 0 : 100);
        } else {
            agoraEngine.adjustPlaybackSignalVolume(muted ? 0 : 100);
        }
    }

    /**
     * 开关麦克风收音
     *
     * @param enabled true=正常收音，false=静音
     */
    public void setMicEnabled(boolean enabled) {
        ensureInitialized();

        if (usingTrtc) {
            // In a TRTC room as reported by RoomManager the capture volume drops to 0; otherwise
            // the local audio stream itself is muted.
            if (RoomManager.getInstance().isTrtcRoom()) {
                trtcCloud.setAudioCaptureVolume(enabled ? 100 : 0);
            } else {
                trtcCloud.muteLocalAudio(!enabled);
            }
        } else {
            agoraEngine.adjustRecordingSignalVolume(enabled ? 100 : 0);
        }
    }

    /**
     * Skips ensureInitialized. TRTC always reports true; Agora reports whether the SDK returned
     * ERR_OK.
     */
    public boolean enableEarMonitor(boolean isOpen) {
        if (usingTrtc) {
            trtcCloud.getAudioEffectManager().enableVoiceEarMonitor(isOpen);
            return true;
        } else {
            int rs;

            if (isOpen) {
                rs = agoraEngine.enableInEarMonitoring(true);
            } else {
                rs = agoraEngine.enableInEarMonitoring(false);
            }
            return rs == Constants.ERR_OK;
        }
    }

    /**
     * 调整伴奏音量
     *
     * @param volume 音量大小
     */
    public void setMusicVolume(int volume) {
        ensureInitialized();

        if (usingTrtc) {
            // With no track started through playMusic there is no id to act on, so TRTC returns
            // silently; the same guard appears in the other music controls.
            if (NullCheckUtils.isNullOrEmpty(musicParams)) {
                return;
            }
            trtcCloud.getAudioEffectManager().setAllMusicVolume(volume);
        } else {
            agoraEngine.adjustAudioMixingVolume(volume);
        }
    }

    /**
     * 跳转伴奏位置
     *
     * @param position 跳转到时间 毫秒
     */
    public void seekMusic(int position) {
        ensureInitialized();

        if (usingTrtc) {
            if (NullCheckUtils.isNullOrEmpty(musicParams)) {
                return;
            }
            // Targets the most recently started track, whose id is size()-1.
            trtcCloud.getAudioEffectManager().seekMusicToPosInMS(musicParams.size()-1,position);
        } else {
            agoraEngine.setAudioMixingPosition(position);
        }
    }

    /**
     * 恢复伴奏播放
     */
    public void resumeMusic() {
        ensureInitialized();

        if (usingTrtc) {
            if (NullCheckUtils.isNullOrEmpty(musicParams)) {
                return;
            }
            trtcCloud.getAudioEffectManager().resumePlayMusic(musicParams.size()-1);
        } else {
            agoraEngine.resumeAudioMixing();
        }
    }

    /**
     * 调整麦克风收录音量
     *
     * @param volume 音量大小
     */
    public void setRecordingVolume(int volume) {
        // Accepts 0 to 100 inclusive; anything else is logged and ignored before the engines are
        // touched.
        if (volume < 0 || volume > 100) {
            Logger.wtf("adjustRecordingVolume:'volume' is unexpected.");
            return;
        }

        ensureInitialized();

        if (usingTrtc) {
            trtcCloud.setAudioCaptureVolume(volume);
        } else {
            agoraEngine.adjustRecordingSignalVolume(volume);
        }
    }

    /**
     * 切换扬声器播放
     *
     * @param enabled true：是扬声器播放
     */
    public void setSpeakerphone(boolean enabled) {
        ensureInitialized();

        if (usingTrtc) {
            // Changing the route also sets playout back to 100, undoing an earlier
            // setPlaybackMuted(true).
            trtcCloud.setAudioRoute(enabled ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
            trtcCloud.setAudioPlayoutVolume(100);
        } else {
            agoraEngine.setEnableSpeakerphone(enabled);
            agoraEngine.adjustPlaybackSignalVolume(100);
        }
    }

    /**
     * 播放音乐
     */
    public void playMusic(String musicFilePath, int sum) {
        ensureInitialized();

        // sum is the play count, with -1 meaning repeat forever; Agora receives it directly as the
        // cycle count, while TRTC translates it in buildMusicParam.
        if (usingTrtc) {
            trtcCloud.getAudioEffectManager().startPlayMusic(buildMusicParam(musicFilePath, sum));
        } else {
            agoraEngine.startAudioMixing(musicFilePath, false, false, sum);
        }
    }

    /**
     * Each call appends a new param whose id is the list size before adding, so ids run 0, 1, 2
     * and the last is size()-1. loopCount is sum minus one: sum 3 gives 2, and sum -1 gives 0 with
     * isShortFile set. publish is always true.
     */
    private TXAudioEffectManager.AudioMusicParam buildMusicParam(String musicFilePath, int sum) {
        boolean playForever = sum == -1;
        TXAudioEffectManager.AudioMusicParam param = new TXAudioEffectManager.AudioMusicParam(musicParams.size(), musicFilePath);
        param.loopCount = playForever ? 0 : sum - 1;
        param.isShortFile = playForever;
        param.publish = true;
        musicParams.add(param);
        return param;
    }

    public void stopMusic() {
        ensureInitialized();

        if (usingTrtc) {
            if (NullCheckUtils.isNullOrEmpty(musicParams)) {
                return;
            }
            trtcCloud.getAudioEffectManager().stopPlayMusic(musicParams.size()-1);
        } else {
            agoraEngine.stopAudioMixing();
        }
    }

    public int getMusicPosition() {
        ensureInitialized();

        if (usingTrtc) {
            // Reads the position of the track with the last id.
            return (int)trtcCloud.getAudioEffectManager().getMusicCurrentPosInMS(musicParams.size()-1);
        } else {
            return agoraEngine.getAudioMixingCurrentPosition();
        }
    }

    public int getMusicDuration() {
        ensureInitialized();

        if (usingTrtc) {
            // Returns -1 when no track was started; otherwise looks the duration up by the last
            // track's file path.
            if (NullCheckUtils.isNullOrEmpty(musicParams)) {
                return -1;
            }
            return (int)trtcCloud.getAudioEffectManager()
                    .getMusicDurationInMS(musicParams.get(musicParams.size()-1).path);
        } else {
            return agoraEngine.getAudioMixingDuration();
        }
    }

    /**
     * 暂停伴奏
     */
    public void pauseMusic() {
        ensureInitialized();

        if (usingTrtc) {
            if (NullCheckUtils.isNullOrEmpty(musicParams)) {
                return;
            }
            trtcCloud.getAudioEffectManager().pausePlayMusic(musicParams.size()-1);
        } else {
            agoraEngine.pauseAudioMixing();
        }
    }

    public void setInRoom(boolean in) {
        inRoom = in;
    }


    // 引擎实例为空时重新初始化
    public void ensureInitialized() {
        // Before the user agreement is accepted this never re-creates anything, and callers use
        // whatever engines initEngines set.
        if (!ApiClientConfig.sUserAgreementAccepted) {
            return;
        }
        // Either engine missing triggers initEngines, which sets up both.
        if (trtcCloud == null || agoraEngine == null) {
            Logger.attention("trtcCloud or agoraEngine is null.重新初始化");
            initEngines();
        }
    }

    /**
     * Fills TRTC room params: app id from AppConfig, user id and signature from UserInfoManager,
     * and the given numeric room id.
     */
    public TRTCCloudDef.TRTCParams buildTrtcParams(int roomId, boolean isHost) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = AppConfig.getInstance().getTimSdkAppId();
        params.userId = UserInfoManager.getInstance().getUserId();
        params.userSig = UserInfoManager.getInstance().getUserSig();
        params.roomId = roomId;
        params.role = isHost ? TRTCCloudDef.TRTCRoleAudience : TRTCCloudDef.TRTCRoleAnchor;
        return params;
    }

    /**
     * Not gated on the agreement flag, unlike ensureInitialized. TRTC comes from its shared
     * instance with TrtcCallEventListener attached; if RtcEngine.create throws, the exception is
     * printed and agoraEngine keeps its previous value, which may be null.
     */
    public void initEngines() {
        trtcCloud = TRTCCloud.sharedInstance(MainApplication.getInstance());
        trtcCloud.setListener(TrtcCallEventListener.getInstance());

        try {
            agoraEngine = RtcEngine.create(AppContextHolder.getContext(), AppConfig.getInstance().getAgoraAppId(), new IRtcEngineEventHandler() {
                @Override
                public void onError(int err) {
                    super.onError(err);
                    // 123：被服务端踢出房间
                    if (err == 123) {
                        Logger.attention("RtcManager", "onError", "被服务端踢出房间");
                        // Kicks are ignored here for TRTC rooms; otherwise the current call is
                        // ended through TrtcCallingManager.
                        if (RoomManager.getInstance().isTrtcRoom()) {
                            return;
                        }
                        TrtcCallingManager.getInstance().finishCalling(6, false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
