// Stand-in for Tencent TRTC (TRTCCloud): no audio; reports entering and leaving rooms, roles and remote users to the app's listener.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.audio.TXAudioEffectManager;

import java.util.LinkedHashSet;
import java.util.Set;

public class TRTCCloud {
    private static TRTCCloud instance;
    private final TXAudioEffectManager effects = new TXAudioEffectManager();
    private final Set<String> remoteUsers = new LinkedHashSet<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private int route = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    private void post(java.util.function.Consumer<TRTCCloudListener> call) {
        TRTCCloudListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> call.accept(l));
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        this.params = params;
        // This always reports 1, a success. TRTC reports the milliseconds taken on success, or a
        // negative code on failure.
        post(l -> l.onEnterRoom(1));
    }

    public void exitRoom() {
        params = null;
        remoteUsers.clear();
        post(l -> l.onExitRoom(0));
    }

    public void switchRole(int role) {
        if (params != null) {
            params.role = role;
        }
        // This always reports success, even when no room was entered.
        post(l -> l.onSwitchRole(0, ""));
    }

    public void startLocalAudio() {
        post(TRTCCloudListener::onMicDidReady);
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void setAudioCaptureVolume(int volume) {
    }

    public void setAudioPlayoutVolume(int volume) {
    }

    public void setAudioRoute(int route) {
        int old = this.route;
        this.route = route;
        post(l -> l.onAudioRouteChanged(route, old));
    }

    /**
     * Empty in this stub, so onUserVoiceVolume is never called, unlike TRTC, which calls it at the
     * given interval.
     */
    public void enableAudioVolumeEvaluation(int intervalMs) {
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return effects;
    }

    /** Another user enters the room this engine is in (a test's call). */
    public void remoteUserEnterRoom(String userId) {
        if (params != null && remoteUsers.add(userId)) {
            post(l -> l.onRemoteUserEnterRoom(userId));
        }
    }

    /** Another user leaves the room (a test's call). */
    public void remoteUserLeaveRoom(String userId, int reason) {
        if (remoteUsers.remove(userId)) {
            post(l -> l.onRemoteUserLeaveRoom(userId, reason));
        }
    }
}
