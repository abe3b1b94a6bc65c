// Stand-in for Agora RTC (RtcEngine): no audio; reports joining and leaving channels, roles, remote users and their mute state to the handlers.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class RtcEngine {
    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private final Set<Integer> remoteUsers = new TreeSet<>();
    private String channel;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    /** The mixing clock: start time, and the position while paused (-1 while playing); null when stopped. */
    private long[] mixing;

    private RtcEngine(IRtcEngineEventHandler handler) {
        handlers.add(handler);
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    private void post(Consumer<IRtcEngineEventHandler> call) {
        // Callbacks run on the main thread here; Agora calls its handlers on its own thread, so
        // handler code that touches views must switch threads there.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IRtcEngineEventHandler h : handlers) {
                call.accept(h);
            }
        });
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    public int setChannelProfile(int profile) {
        return Constants.ERR_OK;
    }

    public int setAudioProfile(int profile, int scenario) {
        return Constants.ERR_OK;
    }

    public int setClientRole(int role) {
        int old = this.role;
        this.role = role;
        if (channel != null && old != role) {
            post(h -> h.onClientRoleChanged(old, role));
        }
        return Constants.ERR_OK;
    }

    /** Joins at once; a uid of 0 gets one. Joining while in a channel fails. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        // Every refusal gives -1 here; Agora returns -2 for an invalid channel name and -17 when
        // already in a channel.
        if (channel != null || channelName == null || channelName.isEmpty()) {
            return -1;
        }
        channel = channelName;
        int uid = optionalUid != 0 ? optionalUid : (int) (System.nanoTime() & 0x7fffffff);
        post(h -> h.onJoinChannelSuccess(channelName, uid, 0));
        return Constants.ERR_OK;
    }

    public int leaveChannel() {
        if (channel != null) {
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.users = remoteUsers.size() + 1;
            channel = null;
            remoteUsers.clear();
            mixing = null;
            post(h -> h.onLeaveChannel(stats));
        }
        return Constants.ERR_OK;
    }

    public int renewToken(String token) {
        return Constants.ERR_OK;
    }

    /** Another user joins the channel this engine is in (a test's call). */
    public void remoteUserJoined(int uid) {
        if (channel != null && remoteUsers.add(uid)) {
            post(h -> h.onUserJoined(uid, 0));
        }
    }

    /** Another user leaves (a test's call). */
    public void remoteUserOffline(int uid, int reason) {
        if (remoteUsers.remove(uid)) {
            post(h -> h.onUserOffline(uid, reason));
        }
    }

    /** Another user mutes or unmutes their microphone (a test's call). */
    public void remoteUserMuteAudio(int uid, boolean muted) {
        if (remoteUsers.contains(uid)) {
            post(h -> h.onUserMuteAudio(uid, muted));
        }
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return Constants.ERR_OK;
    }

    public int enableInEarMonitoring(boolean enabled) {
        return Constants.ERR_OK;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        // onAudioVolumeIndication is never called here; Agora calls it every interval milliseconds
        // once this is enabled with a positive interval.
        return Constants.ERR_OK;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return Constants.ERR_OK;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return Constants.ERR_OK;
    }

    public int adjustAudioMixingVolume(int volume) {
        return Constants.ERR_OK;
    }

    public int stopAudioRecording() {
        return Constants.ERR_OK;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        // The file is not opened and onAudioMixingStateChanged never fires here, so the clock runs
        // on until stopped; Agora reports playing, pausing and stopping through that callback.
        mixing = new long[]{System.currentTimeMillis(), -1};
        return Constants.ERR_OK;
    }

    public int stopAudioMixing() {
        mixing = null;
        return Constants.ERR_OK;
    }

    public int pauseAudioMixing() {
        if (mixing == null) {
            return -1;
        }
        if (mixing[1] < 0) {
            mixing[1] = System.currentTimeMillis() - mixing[0];
        }
        return Constants.ERR_OK;
    }

    public int resumeAudioMixing() {
        if (mixing == null) {
            return -1;
        }
        if (mixing[1] >= 0) {
            mixing[0] = System.currentTimeMillis() - mixing[1];
            mixing[1] = -1;
        }
        return Constants.ERR_OK;
    }

    public int setAudioMixingPosition(int pos) {
        if (mixing == null) {
            return -1;
        }
        if (mixing[1] < 0) {
            mixing[0] = System.currentTimeMillis() - pos;
        } else {
            mixing[1] = pos;
        }
        return Constants.ERR_OK;
    }

    public int getAudioMixingCurrentPosition() {
        return mixing == null ? 0 : (int) (mixing[1] >= 0 ? mixing[1] : System.currentTimeMillis() - mixing[0]);
    }

    /** No decoder here: the length is unknown. */
    public int getAudioMixingDuration() {
        return 0;
    }
}
