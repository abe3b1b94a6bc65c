/*
 * Shows a live, blurred copy of whatever the host Activity window draws behind this view, tinted
 * with an overlay color. On attach it finds the window's decor view and hooks a pre-draw listener
 * onto it. At most once per refresh interval, that listener redraws the decor into a small
 * downscaled bitmap lined up with this view's screen position, blurs it with FastBlur and keeps
 * the result. onDraw then stretches the last blurred bitmap across the view and paints the overlay
 * on top. The buffers are made lazily on the first capture and reused after that.
 */
package com.almefen.dating.widget.component.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.util.FastBlur;
import com.almefen.dating.util.gift.ServerTimeSync;

/**
 * 功能介绍：实时高斯模糊视图
 */
public class RealtimeBlurView extends View {
    /**
     * 实时显示在上面的模糊层
     */
    private Bitmap blurredBitmap;
    /**
     * Wraps sourceBitmap and is created once in prepareBuffers, so every capture draws into the
     * same bitmap.
     */
    private Canvas blurCanvas;
    /**
     * 读取视图的源位图
     */
    private Bitmap sourceBitmap;
// ------------------------------------------------------>
    /**
     * 要模糊处理的目标视图
     */
    private View targetView;
    /**
     * 模糊半径
     */
    private float blurRadius;

    /**
     * 覆盖颜色，支持alpha通道
     */
    private int overlayColor;

    /**
     * 下采样因子，按此比例缩小源位图的分辨率
     */
    private float downsampleFactor; // 默认12

    /**
     * 圆角半径
     */
    private float cornerRadius;

    /**
     * 绘制覆盖颜色的画笔
     */
    private Paint overlayPaint;
    /**
     * 绘制时复用，避免每次绘制都新建
     */
    private Rect srcRect;
    /**
     * Like srcRect, left and top stay 0 from the constructor; drawBlurredFrame sets only right and
     * bottom on each draw.
     */
    private Rect dstRect;
    /**
     * 预绘制完成模糊后是否自动重绘
     */
    private boolean autoInvalidate = false;
    /**
     * Added to the target view's tree observer in onAttachedToWindow and removed in
     * onDetachedFromWindow.
     */
    private BlurPreDrawListener preDrawListener;
    /**
     * 上次绘制时间，与刷新间隔一起限制绘制频率
     */
    private long lastDrawTime = 0L;
    /**
     * True while the window is drawn into blurCanvas, so this view skips itself in that pass.
     */
    private boolean isRendering = false;
    /**
     * Minimum gap between captures, compared with the difference of two
     * ServerTimeSync.getServerTime() readings; with 200 a capture is skipped unless that
     * difference since lastDrawTime is over 200.
     */
    private int refreshInterval = 200;

    // ------------------------------------------------------ >

    public RealtimeBlurView(Context context, AttributeSet attrs) {

        super(context, attrs);


        // Attributes are read by their position in the RealtimeBlurView styleable array, and each
        // call falls back to the given default when the attribute is absent.
        TypedArray button = context.obtainStyledAttributes(attrs, com.almefen.dating.R.styleable.RealtimeBlurView);

        blurRadius = button.getFloat(4, 8.0F);

        overlayColor = button.getColor(7, 0x4000000);

        downsampleFactor = button.getFloat(6, 12.0F);
        // The corner radius defaults to the dp_8 dimension resource, already converted to pixels.
        cornerRadius = button.getDimension(5, context.getResources().getDimension(R.dimen.dp_8));

        autoInvalidate = button.getBoolean(8, false);

        button.recycle();
        overlayPaint = new Paint();
        srcRect = new Rect();
        dstRect = new Rect();

        overlayPaint.setColor(overlayColor);


        // Created here but only added to an observer once the view is attached and a target view
        // is found.
        preDrawListener = new BlurPreDrawListener();
    }

    /**
     * 截屏，然后降采样
     * 缩小尺寸
     */

    private class BlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        /**
         * Runs before each frame of the target view. A capture happens only when blur is enabled,
         * more than refreshInterval has passed and prepareBuffers succeeds; otherwise the previous
         * blurred bitmap stays. It always returns true, so the frame is never cancelled.
         */
        @Override
        public boolean onPreDraw() {
            if (isBlurEnabled() && ServerTimeSync.getServerTime() - lastDrawTime > refreshInterval
                    && prepareBuffers()) {
                // The timestamp is taken before drawing, so a failed capture still waits a full
                // interval before the next try.
                lastDrawTime = ServerTimeSync.getServerTime();
                final int[] locations = new int[2];
                View decor = targetView;

                // Translating by the negative screen position moves this view's top-left corner to
                // the canvas origin, so only the region under the view lands in sourceBitmap.
                // Example: for a view at (48, 300) with factor 12, decor point (48, 300) maps to
                // (0, 0) and decor point (288, 300) maps to (20, 0).
                getLocationOnScreen(locations);
                int x = -locations[0];
                int y = -locations[1];

                // restoreToCount in finally undoes the scale and translate, so the next capture
                // starts from the identity transform even if draw throws.
                int count = blurCanvas.save();
                try {
                    blurCanvas.scale(1f / downsampleFactor, 1f / downsampleFactor);
                    blurCanvas.translate(x, y);
                    // While this is set, onDraw returns early, so this view does not paint its own
                    // old blur into the capture when the decor draws its children.
                    isRendering = true;
                    decor.draw(blurCanvas);

                } catch (RuntimeException e) {
                    // Exceptions from drawing are logged and swallowed; the blur below still runs
                    // on whatever was drawn into sourceBitmap.
                    e.printStackTrace();
                    Logger.wtf("BlurPreDrawListener->onPreDraw", "预渲染高斯模糊出错");
                } finally {
                    isRendering = false;
                    blurCanvas.restoreToCount(count);
                }
                // The blurred result replaces blurredBitmap, and the radius is truncated to int,
                // so 8.5 becomes 8.
                blurredBitmap = FastBlur.blur(sourceBitmap, (int) blurRadius, true);
                // Without autoInvalidate, a new blur only shows when something else invalidates
                // this view.
                if (autoInvalidate) {
                    invalidate();
                }
            }
            return true;
        }


    }

    protected boolean isBlurEnabled() {
        return true;
    }

    /**
     * Allocates both RGB_565 buffers at the measured size divided by downsampleFactor; 240x120
     * with factor 12 gives 20x10. It returns false, which skips the capture, when blurRadius is 0
     * or either scaled side truncates to 0, as any side under 12 pixels does with factor 12.
     * Buffers are made only while null, so the first successful call fixes their size.
     */
    protected boolean prepareBuffers() {
        if (blurRadius == 0) {
            return false;
        }
        if ((int) (getMeasuredWidth() / downsampleFactor) <= 0 || (int) (getMeasuredHeight() / downsampleFactor) <= 0) {
            return false;
        }
        if (sourceBitmap == null) {
            sourceBitmap = Bitmap.createBitmap((int) (getMeasuredWidth() / downsampleFactor), (int) (getMeasuredHeight() / downsampleFactor), Bitmap.Config.RGB_565);

        }
        if (sourceBitmap == null) {
            return false;
        }
        if (blurCanvas == null) {
            blurCanvas = new Canvas(sourceBitmap);
        }
        if (blurredBitmap == null) {
            blurredBitmap = Bitmap.createBitmap((int) (getMeasuredWidth() / downsampleFactor), (int) (getMeasuredHeight() / downsampleFactor), Bitmap.Config.RGB_565);
        }
        return blurredBitmap != null;
    }

    @Override
    protected void onAttachedToWindow() {
        // targetView is resolved before super and kept, so onDetachedFromWindow removes the
        // listener from the same observer it was added to.
        targetView = getTargetView();
        super.onAttachedToWindow();
        if (preDrawListener != null && targetView != null) {
            final ViewTreeObserver observer = targetView.getViewTreeObserver();
            observer.addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (preDrawListener != null && targetView != null) {
            final ViewTreeObserver observer = targetView.getViewTreeObserver();
            observer.removeOnPreDrawListener(preDrawListener);
        }
    }

    /**
     * Unwraps ContextWrapper layers, at most four, looking for the Activity and returns its
     * window's decor view. If no Activity is reached it returns null, so no listener is added and
     * nothing blurred is ever drawn.
     */
    protected View getTargetView() {
        Context context = getContext();
        Window window = null;
        for (int i = 0; i < 4; i++) {
            if (context == null || context instanceof Activity) {
                break;
            }
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        if (context instanceof Activity) {
            window = ((Activity) context).getWindow();
            return window.getDecorView();
        }

        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Skips drawing before the first capture and while this view is being drawn into the
        // capture canvas.
        if (blurredBitmap == null || isRendering) {
            return;
        }
        drawBlurredFrame(canvas, blurredBitmap, overlayColor, cornerRadius);
    }

    /**
     * Stretches the whole bitmap over the view bounds, which scales the downsampled blur back up,
     * then fills the same bounds with overlayColor; an overlay with zero alpha leaves the blur
     * unchanged.
     */
    protected void drawBlurredFrame(Canvas canvas, Bitmap bmp, int overlayColor, float radius) {
        if (bmp != null) {
            srcRect.right = (bmp.getWidth());
            srcRect.bottom = bmp.getHeight();
            dstRect.right = getWidth();
            dstRect.bottom = getHeight();
            canvas.drawBitmap(bmp, srcRect, dstRect, null);
        }
        overlayPaint.setColor(overlayColor);
        canvas.drawRect(dstRect, overlayPaint);
    }

}
