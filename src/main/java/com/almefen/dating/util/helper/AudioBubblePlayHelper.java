/*
 * Singleton that tracks the single playing voice bubble by its url and views. play always stops
 * what is playing before starting something new. stopPlay clears the tracked url, views and icons.
 * animate drives both the wave drawable and the optional icon from one playing flag. Player
 * completion also routes through stopPlay.
 */
package com.almefen.dating.util.helper;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Plays one voice bubble at a time through AudioPlayerManager. The bubble's wave animates while it
 * plays; a second tap on the playing bubble stops it, and a tap on another bubble switches to it.
 */
public class AudioBubblePlayHelper {

    private static final AudioBubblePlayHelper INSTANCE = new AudioBubblePlayHelper();

    private String playingUrl;
    private ImageView waveView;
    private ImageView playView;
    // pause icon first, then play icon
    private int[] icons;

    public static AudioBubblePlayHelper getInstance() {
        return INSTANCE;
    }

    public void play(Context context, String url, ImageView wave) {
        play(context, url, wave, null, null);
    }

    public void play(Context context, String url, ImageView wave, ImageView play, int[] icons) {
        // Compared before stopPlay clears playingUrl. A tap on the playing bubble therefore stops
        // it and returns, and a null url never counts as the same bubble.
        boolean sameBubble = url != null && url.equals(playingUrl);
        stopPlay();
        if (sameBubble) {
            return;
        }
        playingUrl = url;
        waveView = wave;
        playView = play;
        this.icons = icons;
        AudioPlayerManager player = AudioPlayerManager.getInstance();
        // Set again on every play, so completion always clears whichever bubble is current at that
        // moment.
        player.setCompletionListener(mp -> stopPlay());
        player.playUrl(url);
        animate(true);
    }

    /**
     * pause keeps playingUrl and the views, so a later play with the same url counts as the same
     * bubble and stops rather than resumes.
     */
    public void pause() {
        AudioPlayerManager.getInstance().pause();
        animate(false);
    }

    public void stopPlay() {
        // The player is stopped only when a url is tracked, but the animation and fields are reset
        // either way.
        if (playingUrl != null) {
            AudioPlayerManager.getInstance().stop();
        }
        animate(false);
        playingUrl = null;
        waveView = null;
        playView = null;
        icons = null;
    }

    public void release() {
        stopPlay();
        AudioPlayerManager.getInstance().release();
    }

    private void animate(boolean playing) {
        if (waveView != null) {
            Drawable drawable = waveView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable anim = (AnimationDrawable) drawable;
                if (playing) {
                    anim.start();
                } else {
                    anim.stop();
                    // Frame 0 is shown again so a stopped wave does not freeze partway through.
                    anim.selectDrawable(0);
                }
            }
        }
        if (playView != null && icons != null && icons.length > 1) {
            playView.setImageResource(playing ? icons[0] : icons[1]);
        }
    }
}
