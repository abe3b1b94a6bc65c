/*
 * ConstraintLayout holding a square block image that is dragged horizontally between the left and
 * right margins. A ViewDragHelper drives the drag and receives both intercepted and direct touch
 * events. The constructor creates the block from XML attributes. setRightPercent adds a second
 * image once, places it by horizontal bias and draws it beneath the block. During a drag the
 * listener gets the block's left edge, the travel range and the offset within that range. On
 * release the view vibrates and reports offset divided by range, and computeScroll keeps any
 * settle animation running frame by frame.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.customview.widget.ViewDragHelper;

import com.ralnonor.shiguang.R;
import com.almefen.dating.util.AlertPlayer;

public class SlideToggleView extends ConstraintLayout {

    /**
     * Pixel margins from attributes, shared by the block and the right image; blockSize is the
     * dp_60 dimension in pixels.
     */
    private int leftMargin, rightMargin, topMargin, bottomMargin, blockSize;
    /**
     * Horizontal bias of the right image; onViewReleased also uses it as the expected fraction of
     * the range.
     */
    private float rightPercent;
    private Drawable rightDrawable;
    private ImageView blockView, rightView;
    private ViewDragHelper dragHelper;
    private SlideToggleListener slideListener;

    public SlideToggleView(@NonNull Context context) {
        this(context, null);
    }

    public SlideToggleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideToggleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        // Created after initAttributes so blockView exists when tryCaptureView compares against
        // it; sensitivity 1.0 leaves the touch slop unscaled.
        dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Styleable indices: 5 block drawable, 6 right drawable, 1 left, 2 right, 3 top and 0
        // bottom margin, each margin defaulting to 0 px.
        TypedArray a = context.obtainStyledAttributes(attrs, com.almefen.dating.R.styleable.SlideToggleView, defStyleAttr, 0);
        Drawable blockDrawable = a.getDrawable(5);
        rightDrawable = a.getDrawable(6);
        leftMargin = a.getDimensionPixelSize(1, 0);
        rightMargin = a.getDimensionPixelSize(2, 0);
        topMargin = a.getDimensionPixelSize(3, 0);
        bottomMargin = a.getDimensionPixelSize(0, 0);
        a.recycle();

        blockView = new ImageView(context);
        blockView.setId(generateViewId());
        blockView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        blockView.setImageDrawable(blockDrawable);
        blockSize = (int) context.getResources().getDimension(R.dimen.dp_60);
        LayoutParams lp = new LayoutParams(blockSize, blockSize);
        lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        addView(blockView, lp);
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) advances a running settle by one step. While it returns true,
        // invalidate schedules another frame and thus another computeScroll.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        } else {
            super.computeScroll();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the drag helper take the gesture away from children once it detects a drag of the
        // block.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always consuming keeps the rest of the gesture coming here, so the helper sees the move
        // and up events.
        return true;
    }

    public void setBlockDrawable(Drawable blockDrawable) {
        blockView.setImageDrawable(blockDrawable);
    }

    public void setRightPercent(float rightPercent) {
        this.rightPercent = rightPercent;
        // The right image is created only on the first call and inserted at index 0, below the
        // block in drawing order; later calls only move it.
        if (rightView == null) {
            rightView = new ImageView(getContext());
            rightView.setId(generateViewId());
            rightView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            rightView.setImageDrawable(rightDrawable);
            LayoutParams lp = new LayoutParams(blockSize, blockSize);
            lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            addView(rightView, 0, lp);
        }

        // Cloning and reapplying keeps the other children's constraints. Pinning the image to both
        // parent sides lets the bias place it: 0.5 centers it and 1 moves it to the right.
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.connect(rightView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(rightView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.connect(rightView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(rightView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        set.setHorizontalBias(rightView.getId(), rightPercent);
        set.applyTo(this);

    }

    public void setSlideToggleListener(SlideToggleListener slideListener) {
        this.slideListener = slideListener;
    }

    private ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the block can be captured, so touches on the right image start no drag.
            return child == blockView;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Example: width 600, no padding, margins of 10 and a 180 px block clamp left to
            // 10..410.
            int startLeft = getPaddingLeft() + leftMargin;
            if (left < startLeft) {
                left = startLeft;
            }
            int endLeft = getMeasuredWidth() - getPaddingRight() - rightMargin - blockView.getMeasuredWidth();
            if (left > endLeft) {
                left = endLeft;
            }
            return left;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // The top is pinned to the top padding plus the top margin, so the block moves
            // horizontally only.
            return getPaddingTop() + topMargin;
        }


        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            ViewParent parent = capturedChild.getParent();
            if (parent != null) {
                // Keeps ancestors from taking the touch stream while the block is held.
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            if (slideListener != null) {
                // range is the block's travel distance and offset its distance from the start, so
                // after clamping offset runs from 0 to range; the example above gives a range of
                // 400.
                int range = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - leftMargin - rightMargin - blockView.getMeasuredWidth();
                int offset = left - getPaddingLeft() - leftMargin;
                slideListener.onPositionChanged(SlideToggleView.this, left, range, offset);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            if (releasedChild == blockView) {
                int range = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - leftMargin - rightMargin - blockView.getMeasuredWidth();
                int offset = releasedChild.getLeft() - getPaddingLeft() - leftMargin;
                // Example: a left edge of 210 gives offset 200 and percent 0.5.
                float percent = offset * 1.0f / range;
                int top = getPaddingTop() + topMargin;
                int expectOffset = (int) (range * rightPercent);
                // The tolerance is 5% of range. With range 400 and rightPercent 0.5, expectOffset
                // is 200; an offset of 150 (50 away, more than 20) calls settleCapturedViewAt with
                // the block's current left edge and fixed top, while 190 does not.
                if (Math.abs(expectOffset - offset) > (int) (range * 0.05))
                    dragHelper.settleCapturedViewAt(releasedChild.getLeft(), top);
                // Vibration and onReleased happen on every release of the block, whether or not a
                // settle started.
                AlertPlayer.vibrate(150); // 震动反馈
                // Triggers computeScroll so that a settle started above can animate.
                invalidate();
                if (slideListener != null) {
                    slideListener.onReleased(percent);
                }
            }
        }
    };

    public interface SlideToggleListener {
        void onPositionChanged(SlideToggleView view, int left, int range, int offset);

        void onReleased(float scrollPercent);
    }

}
