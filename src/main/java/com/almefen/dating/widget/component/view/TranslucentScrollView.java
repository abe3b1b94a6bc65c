/*
 * Nested scroll view that reports vertical scroll changes and lets callers replace its touch and
 * intercept handling through three optional listeners. The scroll listener only observes: it
 * receives the old and new top offsets before the usual onScrollChanged work runs. The touch and
 * intercept listeners take over when set, and NestedScrollView's own logic for that step is
 * skipped. With a touch listener set, this includes its drag scrolling.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class TranslucentScrollView extends NestedScrollView {

    public interface ScrollListener {
        void onScrollChanged(int oldY, int y);
    }

    public interface TouchEventListener {
        boolean onTouchEvent(MotionEvent event);
    }

    public interface InterceptTouchEventListener {
        boolean onInterceptTouchEvent(MotionEvent event);
    }

    private ScrollListener              scrollListener;
    private TouchEventListener          touchEventListener;
    private InterceptTouchEventListener interceptTouchEventListener;

    public TranslucentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslucentScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes straight through to NestedScrollView; no listener takes part in dispatch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouchEventListener != null){
            return interceptTouchEventListener.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollListener != null) {
            // Only the vertical offsets are forwarded, old value first, and the horizontal l and
            // oldl are dropped; for example, a scroll from 120 to 180 calls onScrollChanged(120,
            // 180).
            scrollListener.onScrollChanged(oldt, t);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchEventListener != null){
            // The listener's result is returned as is, so NestedScrollView never sees these events
            // and does not scroll from them.
            return touchEventListener.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Passing null gives interception back to NestedScrollView.
     */
    public void setOnInterceptTouchEventListener(InterceptTouchEventListener listener){
        this.interceptTouchEventListener = listener;
    }

    public void setOnScrollListener(ScrollListener l) {
        scrollListener = l;
    }

    /**
     * Passing null restores NestedScrollView's own touch handling.
     */
    public void setOnTouchEventListener(TouchEventListener listener) {
        touchEventListener = listener;
    }
}
