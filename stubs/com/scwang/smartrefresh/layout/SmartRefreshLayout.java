// Stand-in for SmartRefreshLayout 1.x (not served): holds its content, hides header and footer, calls its listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.d_2;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout, j_2 {
    private OnRefreshListener refreshListener;
    private d_2 refreshListener2;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader || child instanceof ClassicsFooter) {
                child.setVisibility(GONE);
            }
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** A pull down at the top refreshes, a pull up at the bottom loads more. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            View content = content();
            if (dy > slop && (content == null || !content.canScrollVertically(-1)) && enableRefresh) {
                return autoRefresh();
            }
            if (dy < -slop && (content == null || !content.canScrollVertically(1)) && enableLoadMore && !noMoreData
                    && loadMoreListener != null) {
                state = RefreshState.Loading;
                loadMoreListener.onLoadMore(this);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        state = RefreshState.Refreshing;
        noMoreData = false;
        // Like the library, the listener runs later on the main thread, once the layout is attached.
        post(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else if (refreshListener2 != null) {
                refreshListener2.c(this);
            }
        });
        return true;
    }

    public boolean m() {
        return autoRefresh();
    }

    /** Shows the refreshing state without calling the listener. */
    public boolean o() {
        if (state != RefreshState.None) {
            return false;
        }
        state = RefreshState.Refreshing;
        return true;
    }

    /**
     * success is ignored here; in the library false makes the header show a failed state before it
     * closes.
     */
    @Override
    public void finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            state = RefreshState.None;
        }
    }

    public void u() {
        finishRefresh(true);
    }

    @Override
    public void finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) {
            state = RefreshState.None;
        }
    }

    public void p() {
        finishLoadMore(true);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore(true);
    }

    public RefreshState getState() {
        return state;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void N(boolean enabled) {
        setEnableRefresh(enabled);
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void L(boolean enabled) {
        setEnableLoadMore(enabled);
    }

    /** Scroll effects (J, K, O) and header colours (T) have nothing to draw here. */
    public void J(boolean enabled) {
    }

    public void K(boolean enabled) {
    }

    public void O(boolean enabled) {
    }

    public void T(int... colors) {
    }

    /**
     * Ignored here; the library hands these colours to its header and footer.
     */
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void S(d_2 listener) {
        refreshListener2 = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }
}
