// Stand-in for SVGAPlayer (not served): an animation view that shows nothing but runs its loops and calls its callback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public enum FillMode {
        Backward, Forward
    }

    private SVGACallback callback;
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean running;
    private int run;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** 0 repeats without end. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
    }

    /**
     * Ignored here; in SVGAPlayer the fill mode picks whether a stopped view keeps its first or
     * its last frame.
     */
    public void setFillMode(FillMode fillMode) {
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    /** Plays the loops one after another on the main thread; a loop shows no frames. */
    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        running = true;
        final int current = ++run;
        post(new Runnable() {
            int played;

            @Override
            public void run() {
                if (!running || current != run) {
                    return;
                }
                played++;
                if (callback != null) {
                    callback.onStep(0, 1.0);
                }
                if (loops > 0 && played >= loops) {
                    stop(true);
                    return;
                }
                if (callback != null) {
                    callback.onRepeat();
                    callback.b();
                }
                if (loops > 0) {
                    post(this);
                }
            }
        });
    }

    public void u() {
        startAnimation();
    }

    public void q() {
        startAnimation();
    }

    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) {
            startAnimation();
        }
    }

    /** Pauses. */
    public void o() {
        running = false;
        if (callback != null) {
            callback.onPause();
        }
    }

    /** Stops. */
    public void h() {
        stop(false);
    }

    private void stop(boolean finished) {
        running = false;
        run++;
        if (clearsAfterStop) {
            setImageDrawable(null);
        }
        if (finished && callback != null) {
            callback.onFinished();
            callback.c();
        }
    }
}
