/*
 * Plays one video at a time into a transparent TextureView. play drops any earlier player, builds
 * a fresh MediaPlayer and prepares it asynchronously; playback starts once it is prepared. The
 * Surface comes from the texture callbacks, which may arrive before or after play, so each side
 * hands the surface to the player if the other already exists. The ended listener fires on
 * completion, on a player error and on a failed setup alike.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.almefen.dating.base.util.Logger;

/**
 * Plays an mp4 animation once, from a URL or a local file, over what lies beneath it, and tells
 * its listeners when it starts and ends.
 */
public class MxVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface OnVideoStartedListener {
        void onVideoStarted();
    }

    public interface OnVideoEndedListener {
        void onVideoEnded();
    }

    private MediaPlayer player;
    private Surface surface;
    private OnVideoStartedListener startedListener;
    private OnVideoEndedListener endedListener;

    public MxVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not opaque, so transparent areas of the video let the views beneath show through.
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    public void setOnVideoStartedListener(OnVideoStartedListener listener) {
        startedListener = listener;
    }

    public void setOnVideoEndedListener(OnVideoEndedListener listener) {
        endedListener = listener;
    }

    public void setVideoByUrl(String url) {
        play(url);
    }

    public void setVideoFromSD(String path) {
        play(path);
    }

    private void play(String source) {
        // Releases the previous player first, so only one is ever held.
        release();
        player = new MediaPlayer();
        // Without a surface yet, the player gets one in onSurfaceTextureAvailable.
        if (surface != null) player.setSurface(surface);
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (startedListener != null) startedListener.onVideoStarted();
        });
        player.setOnCompletionListener(mp -> {
            if (endedListener != null) endedListener.onVideoEnded();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Logger.attention("MxVideoView", "play", "error " + what + " " + source);
            if (endedListener != null) endedListener.onVideoEnded();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and "ended" is reported once.
            return true;
        });
        try {
            player.setDataSource(source);
            player.prepareAsync();
        } catch (Exception e) {
            // setDataSource can throw for a bad path or URL; listeners then hear "ended" without
            // ever hearing "started".
            Logger.attention("MxVideoView", "play", e.getMessage());
            if (endedListener != null) endedListener.onVideoEnded();
        }
    }

    public void stop() {
        // Only a playing player is stopped, and it stays held until release.
        if (player != null && player.isPlaying()) player.stop();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Wraps the new texture; the player may already exist if play ran first.
        surface = new Surface(texture);
        if (player != null) player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        surface = null;
        // Returning true lets the TextureView release the texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
