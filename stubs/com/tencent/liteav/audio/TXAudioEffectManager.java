// Stand-in for Tencent TRTC's TXAudioEffectManager: plays nothing; keeps each music id's clock (start, pause, seek).
package com.tencent.liteav.audio;

import java.util.HashMap;
import java.util.Map;

public class TXAudioEffectManager {
    public static class AudioMusicParam {
        public int id;
        public String path;
        public int loopCount;
        public boolean publish;
        public boolean isShortFile;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    /** Per id: {start time, position when paused or -1 while playing}. */
    private final Map<Integer, long[]> music = new HashMap<>();

    public boolean startPlayMusic(AudioMusicParam param) {
        // The stub ignores path, loopCount and publish, and the clock runs on without limit. TRTC
        // stops a track at its end.
        music.put(param.id, new long[]{System.currentTimeMillis(), -1});
        return true;
    }

    public void stopPlayMusic(int id) {
        music.remove(id);
    }

    public void pausePlayMusic(int id) {
        long[] m = music.get(id);
        if (m != null && m[1] < 0) {
            m[1] = System.currentTimeMillis() - m[0];
        }
    }

    public void resumePlayMusic(int id) {
        long[] m = music.get(id);
        if (m != null && m[1] >= 0) {
            m[0] = System.currentTimeMillis() - m[1];
            m[1] = -1;
        }
    }

    public void seekMusicToPosInMS(int id, int pts) {
        long[] m = music.get(id);
        if (m != null) {
            if (m[1] < 0) {
                m[0] = System.currentTimeMillis() - pts;
            } else {
                m[1] = pts;
            }
        }
    }

    public long getMusicCurrentPosInMS(int id) {
        long[] m = music.get(id);
        return m == null ? 0 : m[1] >= 0 ? m[1] : System.currentTimeMillis() - m[0];
    }

    /** No decoder here: the length is unknown. */
    public long getMusicDurationInMS(String path) {
        return 0;
    }

    /**
     * Empty in this stub: no volume is kept, unlike TRTC.
     */
    public void setAllMusicVolume(int volume) {
    }

    public void enableVoiceEarMonitor(boolean enable) {
    }
}
