/*
 * Singleton holding at most one MediaRecorder and one MediaPlayer, each paired with a callback
 * that fires once and is then cleared. startRecord stops any playback first and records AAC into
 * an MPEG-4 file in the cache folder; stopRecord and start failures both end in finishRecord. play
 * also stops the previous playback, and completion, errors, exceptions and stop all end in
 * finishPlay.
 */
package com.almefen.dating.widget.component;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.almefen.dating.base.util.Logger;
import com.quararen.ut.AppContextHolder;

import java.io.File;

/**
 * Records voice messages to the cache folder and plays them back, one at a time. A recording's
 * callback learns at stopRecord whether it worked; a playback's callback learns at its end
 * whether it played through (false when stopped or failed).
 */
public class AudioPlayer {

    public interface PlayCompleteCallback {
        void onComplete(Boolean success);
    }

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer player;
    private PlayCompleteCallback playCallback;
    private MediaRecorder recorder;
    private PlayCompleteCallback recordCallback;
    private String recordPath;
    private long recordStart;
    /**
     * Milliseconds from start to a successful stopRecord. It is reset to 0 at each startRecord and
     * stays 0 when stopping fails.
     */
    private int recordDuration;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void startRecord(PlayCompleteCallback callback) {
        // Stops any playback so recording and playback do not overlap; that playback's callback
        // gets false.
        stop();
        recordCallback = callback;
        recordDuration = 0;
        // A new time-stamped file each time; getRecordPath returns it even after a failed start.
        recordPath = new File(AppContextHolder.getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a").getPath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            Logger.wtf("AudioPlayer", "startRecord: " + e.getMessage());
            // A failed setup still releases the recorder and reports false through the callback.
            finishRecord(false);
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        boolean ok = true;
        try {
            // An exception from stop, such as when almost nothing was recorded, reports false and
            // leaves the duration at 0.
            recorder.stop();
            recordDuration = (int) (SystemClock.elapsedRealtime() - recordStart);
        } catch (Exception e) {
            ok = false;
        }
        finishRecord(ok);
    }

    private void finishRecord(boolean success) {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        // The field is cleared before the call, so a callback that starts a new recording keeps
        // its new callback instead of having it wiped.
        PlayCompleteCallback callback = recordCallback;
        recordCallback = null;
        if (callback != null) {
            callback.onComplete(success);
        }
    }

    public int getRecordDuration() {
        return recordDuration;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public void play(String path, PlayCompleteCallback callback) {
        stop();
        playCallback = callback;
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            // A natural end reports true. The error listener returns true so MediaPlayer does not
            // also call the completion listener.
            player.setOnCompletionListener(mp -> finishPlay(true));
            player.setOnErrorListener((mp, what, extra) -> {
                finishPlay(false);
                return true;
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            Logger.wtf("AudioPlayer", "play: " + e.getMessage());
            finishPlay(false);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void stop() {
        if (player != null) {
            // A stopped playback reports false to its callback, as does a playback replaced by a
            // new play.
            player.stop();
            finishPlay(false);
        }
    }

    private void finishPlay(boolean success) {
        if (player != null) {
            player.release();
            player = null;
        }
        // Same clear-then-call order as finishRecord, so a callback that starts the next clip
        // keeps that clip's callback.
        PlayCompleteCallback callback = playCallback;
        playCallback = null;
        if (callback != null) {
            callback.onComplete(success);
        }
    }
}
