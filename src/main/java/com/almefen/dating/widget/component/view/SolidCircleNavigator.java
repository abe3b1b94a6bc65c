/*
 * Page indicator that draws a row of filled dots in the unselected color, then one filled dot in
 * the selected color on top. The selected dot's x slides between dot centers as pages scroll.
 * onLayout computes the dot centers from radius, spacing, stroke width and left padding, and
 * resets selectedCircleX to the center at currentIndex. With followTouch on, onPageScrolled
 * interpolates the selected dot between the current and next centers; with it off, onPageSelected
 * moves it in one jump. When touchable, a tap within the touch slop reports to the click listener
 * the index of the dot whose center x is nearest.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;
import net.lucode.hackware.magicindicator.d.a_2;
import net.lucode.hackware.magicindicator.e.b_2;

/**
 * <p>描述：底部指示 带实心小圆点(该控件为实心) 选中圆点带动画</p>
 */

public class SolidCircleNavigator  extends View implements a_2 {
    /**
     * Centers of each dot, rebuilt by calculateCirclePoints; empty until a layout with a positive
     * count.
     */
    private List<PointF> circlePoints;
    private int radius;// 圆点半径
    private int circleCount; // 圆点数量
    private int circleColor; // 圆点颜色
    private int circleSpacing; // 圆点间距
    private int strokeWidth; // 画笔宽度
    private boolean followTouch = true; // 是否手指拖动的过程中选中才跟着index渐变，默认是
    private int selectedCircleColor; // 选中圆点的颜色
    private float downX, downY; // 手指按下的位置
    private int touchSlop;
    private boolean touchable;
    private Paint paint;
    /**
     * Current x of the selected dot's center; its y is always the vertical middle.
     */
    private float selectedCircleX;
    private int unSelectCircleColor;
    /**
     * Last index from onPageSelected. calculateCirclePoints reads the point at this index, so it
     * must be below circleCount at layout.
     */
    private int currentIndex;
    private CircleNavigator.OnCircleClickListener circleClickListener;
    private Interpolator startInterpolator = new LinearInterpolator();

    public SolidCircleNavigator(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePoints = new ArrayList<PointF>();
        // Default colors; setUnSelectCircleColor and setSelectedCircleColor replace them.
        unSelectCircleColor = Color.parseColor("#1AFFFFFF");
        selectedCircleColor = Color.parseColor("#EC66F5");
        initConfig(context);
    }

    private void drawUnselectedCircles(Canvas canvas) {
        paint.setColor(unSelectCircleColor);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0, j = circlePoints.size(); i < j; i++) {
            PointF pointF = circlePoints.get(i);
            canvas.drawCircle(pointF.x, pointF.y, radius, paint);
        }
    }

    private void drawSelectedCircle(Canvas canvas) {
        paint.setColor(selectedCircleColor);
        paint.setStyle(Paint.Style.FILL);
        // The selected dot is skipped until points exist, that is, before the first layout or when
        // the count is zero.
        if (circlePoints.size() > 0) {
            // Adding 0.5 before truncation rounds half the height; a height of 13 gives 7.
            int centerY = (int) (getHeight() / 2.0f + 0.5f);
            canvas.drawCircle(selectedCircleX, centerY, radius, paint);
        }
    }



    private void initConfig(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        radius = b_2.a(context, 2);
        circleSpacing = b_2.a(context, 4);
        strokeWidth = b_2.a(context, 1);
    }

    private int measureHeight(int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // The wrap height is one dot diameter plus a stroke on each side plus vertical
                // padding; radius 6, stroke 3 and no padding give 18. EXACTLY keeps the spec size.
                height = (strokeWidth * 2 + radius * 2 + getPaddingTop() + getPaddingBottom());
                break;
            case MeasureSpec.EXACTLY:
                break;
        }

        return height;
    }

    private int measureWidth(int widthMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // Example of the wrap width: 3 dots, radius 6, spacing 12, stroke 3 and no padding
                // give 6 + 36 + 24 = 66.
                width = (strokeWidth * 2 + circleCount * radius * 2 + (circleCount - 1) * circleSpacing + getPaddingLeft() + getPaddingRight());
                break;
            case MeasureSpec.EXACTLY:
                break;
        }
        return width;
    }

    private void calculateCirclePoints() {
        circlePoints.clear();
        if (circleCount > 0) {
            int vCenter = (int) (getHeight() / 2.0f + 0.5f);
            // Centers are one diameter plus the spacing apart, and the first sits half a stroke
            // plus a radius right of the left padding. Stroke 3, radius 6, spacing 12 and no
            // padding give x = 8, 32, 56.
            int dis = circleSpacing + 2 * radius;
            int x = (int) (strokeWidth / 2.0f + 0.5f) + radius + getPaddingLeft();
            for (int i = 0; i < circleCount; i++) {
                PointF pointF = new PointF(x, vCenter);
                circlePoints.add(pointF);
                x = dis + x;
            }
            // The selection snaps to currentIndex on every layout, which drops any partial scroll
            // position.
            selectedCircleX = circlePoints.get(currentIndex).x;
        }
    }

    public CircleNavigator.OnCircleClickListener getCircleClickListener() {
        return circleClickListener;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getCircleCount() {
        return circleCount;
    }

    public int getCircleSpacing() {
        return circleSpacing;
    }

    public int getRadius() {
        return radius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawUnselectedCircles(canvas);
        drawSelectedCircle(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The points depend on getHeight, so they are rebuilt on each layout pass rather than in
        // onMeasure.
        calculateCirclePoints();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureWidth(widthMeasureSpec);
        int measuredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void e() {
        // pass
    }

    @Override
    public void f() {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // pass
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example: points at 8 and 32, position 0 and offset 0.25 with the linear interpolator
        // give 8 + 24 × 0.25 = 14.
        if (followTouch) {
            if (circlePoints.isEmpty()) {
                return;
            }
            // Both indices are clamped to the last dot, so when the next page has no dot the
            // selected dot stays on the last one.
            int currentPosition = Math.min(circlePoints.size() - 1, position);
            int nextPosition = Math.min(circlePoints.size() - 1, position + 1);
            PointF current = circlePoints.get(currentPosition);
            PointF next = circlePoints.get(nextPosition);
            selectedCircleX = current.x + (next.x - current.x) * startInterpolator.getInterpolation(positionOffset);
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        // With followTouch off, the dot moves only here, jumping straight to that page's center.
        if (!followTouch) {
            selectedCircleX = circlePoints.get(position).x;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // When not touchable, the down event is not consumed here and falls through to
                // View.onTouchEvent.
                if (!touchable) {
                    break;
                }
                downX = x;
                downY = y;
                // Consuming the down event makes the matching up event arrive at this view.
                return true;
            case MotionEvent.ACTION_UP:
                if (circleClickListener != null) {
                    // A tap counts only if the finger moved no more than the touch slop on both
                    // axes from the down point.
                    if (Math.abs(x - downX) <= touchSlop && Math.abs(y - downY) <= touchSlop) {
                        // The nearest center by x alone wins, and the strict comparison keeps the
                        // lower index on a tie. Centers at 8, 32, 56 and a tap at 40 pick index 1.
                        float max = Float.MAX_VALUE;
                        int resultIndex = 0;
                        for (int i = 0; i < circlePoints.size(); i++) {
                            PointF pointF = circlePoints.get(i);
                            float offset = Math.abs(pointF.x - x);
                            if (offset < max) {
                                max = offset;
                                resultIndex = i;
                            }
                        }
                        circleClickListener.onClick(resultIndex);
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setCircleClickListener(CircleNavigator.OnCircleClickListener circleClickListener) {
        // Setting a listener, even null, also turns touch on; a later setTouchable(false) turns it
        // off again.
        if (!touchable) {
            touchable = true;
        }
        this.circleClickListener = circleClickListener;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCircleCount(int circleCount) {
        // Only stored; the new count takes effect on the next measure and layout.
        this.circleCount = circleCount;
    }

    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
        // The points are rebuilt at once from the current height and currentIndex.
        calculateCirclePoints();
        invalidate();
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        calculateCirclePoints();
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
    }


    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        // null falls back to a linear interpolator, so onPageScrolled always has one.
        if (startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setUnSelectCircleColor(int unSelectCircleColor) {
        this.unSelectCircleColor = unSelectCircleColor;
    }
}
