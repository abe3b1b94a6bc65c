/*
 * Wraps one lazily created MediaPlayer behind a shared instance so callers can stream audio from a
 * URL and then pause, resume, stop or release it. Every control except release first calls
 * ensurePlayer, so after release sets the field back to null, the next call builds a new player
 * instead of failing. playUrl resets the player, sets the resolved source and prepares
 * asynchronously. Playback then starts only from the prepared listener. Exceptions in playUrl,
 * pause, resume, stop, release and stream setup are logged, not thrown.
 */
package com.almefen.dating.util.helper;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.glide.GlideUtils;

public class AudioPlayerManager {
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static AudioPlayerManager player = null;
    /**
     * Null before first use and again after a successful release; ensurePlayer refills it.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * The lazy-creation gate that each control method passes first, so none of them touches a null
     * player, including after release.
     */
    private void ensurePlayer() {
        if (mediaPlayer == null) {
            createPlayer();
        }
    }

    public static AudioPlayerManager getInstance() {
        if (player == null) {
            player = new AudioPlayerManager();
        }
        return player;
    }

    /**
     * If setting the stream type throws, the error is logged and the new player is still kept and
     * used.
     */
    private void createPlayer() {
        mediaPlayer = new MediaPlayer();

        // 设置音频流的类型
        // STREAM_VOICE_CALL : 通话
        // STREAM_SYSTEM     : 系统
        // STREAM_RING       : 铃声
        // STREAM_MUSIC      : 音乐回放
        // STREAM_ALARM      : 警报
        // STREAM_NOTIFICATION :通知
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            e.printStackTrace();
            OldLogHelper.logError(AudioPlayerManager.class.getName(), "音频播放器初始化失败：" + e.getMessage());
        }
    }

    /**
     * Unlike pause, resume, stop and playUrl, this call does not catch exceptions thrown by the
     * player.
     */
    public boolean isPlaying() {
        ensurePlayer();
        return mediaPlayer.isPlaying();
    }

    public void pause() {
        ensurePlayer();
        try {
            mediaPlayer.pause();
        } catch (Exception e) {
            OldLogHelper.logAttention("音频暂停播放失败 msg = " + e.getMessage());
        }
    }

    public void playUrl(String fullUrl) {
        ensurePlayer();
        try {
            // 每次播放之前 重置播放器
            mediaPlayer.reset();
            // 装载流媒体文件
            mediaPlayer.setDataSource(GlideUtils.resolveUrl(fullUrl));
            // 开始播放前需要调用prepare()或prepareAsync()做缓冲工作 准备好之后需要一直等待准备好了才会播放音乐
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() { // 为mediaPlayer设置一个监听器 看看mediaPlayer是否准备好了
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Start is deferred to this listener because prepareAsync returns before
                    // buffering has finished.
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            OldLogHelper.logError(AudioPlayerManager.class.getName(), "音频播放失败，msg = " + e.getMessage());
        }
    }

    /**
     * The field is nulled only after release succeeds, which lets ensurePlayer build a fresh
     * player later; if release throws, the old reference stays.
     */
    public void release() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                OldLogHelper.logAttention("音频播放释放资源失败 msg = " + e.getMessage());
            }
        }

    }

    /**
     * The listener is attached to the current player only; a player rebuilt after release does not
     * carry it over.
     */
    public void setCompletionListener(MediaPlayer.OnCompletionListener listener) {
        ensurePlayer();
        mediaPlayer.setOnCompletionListener(listener);
    }

    public void resume() {
        ensurePlayer();
        try {
            mediaPlayer.start();
        } catch (Exception e) {
            OldLogHelper.logAttention("音频继续播放失败 msg = " + e.getMessage());
        }
    }

    public void stop() {
        ensurePlayer();
        try {
            mediaPlayer.stop();
        } catch (Exception e) {
            OldLogHelper.logAttention("音频停止播放失败 msg = " + e.getMessage());
        }
    }

}
