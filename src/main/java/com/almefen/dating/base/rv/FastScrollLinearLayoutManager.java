/*
 * A LinearLayoutManager, never reversed, whose smoothScrollToPosition sets the scroll speed from
 * the current vertical scroll offset. It stores the result in a shared field and then runs a
 * LinearSmoothScroller that reads that field per pixel. The scroller also defers to this manager
 * for the direction of the target. A larger field value means a slower scroll.
 */
package com.almefen.dating.base.rv;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class FastScrollLinearLayoutManager extends LinearLayoutManager {
    private Context mContext;
    private final float DEFAULT_SPEED = 0.05f;
    /**
     * Read by the anonymous scroller at scroll time. It is replaced on each smoothScrollToPosition
     * call, so the constructor value only lasts until the first smooth scroll.
     */
    private float millSecondsPerInch = DEFAULT_SPEED;

    public FastScrollLinearLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        this.mContext = context;
        // Density 2 gives 2 × 0.05 = 0.1 here.
        setSpeed(DEFAULT_SPEED);//默认初始化速度
    }

    public FastScrollLinearLayoutManager(Context context, int orientation,float speed) {
        super(context, orientation, false);
        this.mContext = context;
        setSpeed(speed);
    }

    /**
     * 设置滑动速度
     */
    private void setSpeed(float speed) {
        // Converts the speed factor into this field by multiplying by display density.
        millSecondsPerInch = mContext.getResources().getDisplayMetrics().density * speed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // The offset is measured on the vertical axis even when the orientation is horizontal. An
        // offset of 0 gives Infinity, which is capped to 0.05 next. An offset of 50000 px gives
        // 0.02, which is kept.
        millSecondsPerInch = 1000.0f / recyclerView.computeVerticalScrollOffset();
        if (millSecondsPerInch > DEFAULT_SPEED) millSecondsPerInch = DEFAULT_SPEED;
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            //控制每1像素移动的时间，数值越高，速度越低
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel; at density 2.5 a value of 0.05 becomes 0.02.
                return millSecondsPerInch / displayMetrics.density;
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                return super.calculateTimeForScrolling(dx);
            }

            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Direction comes from this manager, so orientation and reversal are respected.
                return FastScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        //设置目标位置
        scroller.setTargetPosition(position);
        //执行动画
        startSmoothScroll(scroller);
    }
}
