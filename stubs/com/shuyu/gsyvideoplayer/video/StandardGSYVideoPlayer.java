// Stand-in for GSYVideoPlayer (not served): a view that plays a URL with MediaPlayer on a TextureView and reports progress and events.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.f.d_2;
import com.shuyu.gsyvideoplayer.f.h_2;

import java.util.ArrayList;
import java.util.List;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static final List<StandardGSYVideoPlayer> PLAYERS = new ArrayList<>();
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    private MediaPlayer player;
    private boolean prepared;
    private Surface surface;
    private String url;
    private h_2 callBack;
    private d_2 progressListener;
    private GestureDetector gestures;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                int duration = Math.max(player.getDuration(), 1);
                int position = player.getCurrentPosition();
                if (progressListener != null) {
                    progressListener.a(position * 100 / duration, 0, position, duration);
                }
                postDelayed(this, 300);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        TextureView texture = new TextureView(context);
        texture.setOpaque(false); // where no frame is drawn (none is decoded here), the ground shows through
        texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                surface = new Surface(st);
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                touchSurfaceMoveFullLogic(Math.abs(e2.getX() - e1.getX()), Math.abs(e2.getY() - e1.getY()));
                return true;
            }
        });
    }

    public int getLayoutId() {
        // Returns 0 here, so init inflates no control layout, unlike GSYVideoPlayer, whose
        // standard player returns its own layout with title, progress bar and buttons.
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** A horizontal swipe would seek; a vertical one would change volume or brightness. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        mChangePosition = absDeltaX > absDeltaY;
        mChangeVolume = !mChangePosition;
        // Brightness is never chosen here, unlike GSYVideoPlayer, which takes a vertical swipe on
        // the left half of the screen as brightness and elsewhere as volume.
        mBrightness = false;
    }

    /** A double tap pauses or resumes. */
    protected void touchDoubleUp(MotionEvent e) {
        if (prepared && player.isPlaying()) {
            onVideoPause();
        } else {
            onVideoResume();
        }
    }

    public void setGSYVideoProgressListener(d_2 listener) {
        progressListener = listener;
    }

    public void setVideoAllCallBack(h_2 callBack) {
        this.callBack = callBack;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay and title are ignored here, unlike GSYVideoPlayer, which can cache the
        // stream while it plays and shows the title.
        this.url = url;
        return true;
    }

    public void startPlayLogic() {
        release();
        PLAYERS.add(this);
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            if (callBack != null) {
                callBack.j(url);
            }
            post(progress);
        });
        player.setOnCompletionListener(mp -> {
            if (callBack != null) {
                callBack.d(url);
            }
        });
        try {
            player.setDataSource(url);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    public void onVideoPause() {
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void onVideoResume() {
        if (prepared && !player.isPlaying()) {
            player.start();
            post(progress);
        }
    }

    private void release() {
        removeCallbacks(progress);
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
        PLAYERS.remove(this);
    }

    public static void releaseAll() {
        for (StandardGSYVideoPlayer p : new ArrayList<>(PLAYERS)) {
            p.release();
        }
    }
}
