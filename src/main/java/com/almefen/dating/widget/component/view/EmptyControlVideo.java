/*
 * A GSY video player with its own layout that ignores swipe adjustments of position, volume and
 * brightness, and ignores double taps.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralnonor.shiguang.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 屏蔽手势控制的视频播放器
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base logic runs first and may set these flags; clearing them afterwards keeps the
        // move from adjusting anything.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // 不响应进度、音量、亮度的滑动调节
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    /**
     * Not calling super leaves a double tap with no effect.
     */
    @Override
    protected void touchDoubleUp(MotionEvent e) {
        // 不响应双击
    }
}
