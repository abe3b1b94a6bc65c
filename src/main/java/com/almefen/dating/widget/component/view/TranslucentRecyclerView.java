/*
 * RecyclerView that lets a caller watch or override touch handling through two optional listeners.
 * With a dispatch listener set, normal dispatch still runs first, and the listener's return value
 * replaces its result. An intercept listener replaces the list's own intercept decision entirely.
 * With neither set, it behaves like a plain RecyclerView.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class TranslucentRecyclerView extends RecyclerView {
    public TranslucentRecyclerView(@NonNull Context context) {
        super(context);
    }

    public TranslucentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslucentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface DispatchTouchEventListener {
        boolean onDispatchTouchEvent(MotionEvent event, boolean result);
    }

    public interface InterceptTouchEventListener {
        boolean onInterceptTouchEvent(MotionEvent event);
    }

    private DispatchTouchEventListener  dispatchTouchEventListener;
    private InterceptTouchEventListener interceptTouchEventListener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (dispatchTouchEventListener != null) {
            // super.dispatchTouchEvent runs before the listener is called, so the children and the
            // list have already handled the event whatever the listener returns.
            return dispatchTouchEventListener.onDispatchTouchEvent(event, super.dispatchTouchEvent(event));
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (interceptTouchEventListener != null) {
            // Returning true takes the gesture away from the children; super is not consulted in
            // either case.
            return interceptTouchEventListener.onInterceptTouchEvent(event);
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Passing null restores the default dispatch result.
     */
    public void setOnDispatchTouchEventListener(DispatchTouchEventListener listener) {
        dispatchTouchEventListener = listener;
    }

    /**
     * Passing null gives interception back to RecyclerView.
     */
    public void setOnInterceptTouchEventListener(InterceptTouchEventListener listener) {
        interceptTouchEventListener = listener;
    }
}
