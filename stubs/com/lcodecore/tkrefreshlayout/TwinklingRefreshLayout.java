// Stand-in for TwinklingRefreshLayout (not served): holds its content, shows header and footer while busy, calls its listener.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private View header;
    private View bottom;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View view) {
        header = replace(header, view, Gravity.TOP);
    }

    public void setBottomView(View view) {
        bottom = replace(bottom, view, Gravity.BOTTOM);
    }

    private View replace(View old, View view, int gravity) {
        removeView(old);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_HORIZONTAL));
        return view;
    }

    /**
     * The flag is ignored here; in TwinklingRefreshLayout it decides whether the header shows on
     * an overscroll bounce.
     */
    public void setOverScrollRefreshShow(boolean show) {
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** Starts a refresh as if pulled down. */
    public void E() {
        if (refreshing || loading) {
            return;
        }
        refreshing = true;
        show(header, true);
        if (listener != null) {
            listener.b(this);
        }
    }

    /** Ends a refresh. */
    public void C() {
        refreshing = false;
        show(header, false);
    }

    /** Ends a load of more. */
    public void B() {
        loading = false;
        show(bottom, false);
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != bottom) {
                return child;
            }
        }
        return null;
    }

    /** A pull down at the top refreshes, a pull up at the bottom loads more. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            View content = content();
            if (dy > slop && (content == null || !content.canScrollVertically(-1))) {
                E();
                return true;
            }
            if (dy < -slop && enableLoadmore && (content == null || !content.canScrollVertically(1))) {
                loading = true;
                show(bottom, true);
                if (listener != null) {
                    listener.e(this);
                }
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
