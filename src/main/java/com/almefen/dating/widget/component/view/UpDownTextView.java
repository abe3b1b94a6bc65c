/*
 * Cycles a TextView through a list of strings, one every three seconds. setTextList replaces the
 * list and restarts at the first item. startAutoScroll shows the current item at once and
 * schedules the rest on the view's queue, and detaching cancels them.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下轮播文字：依次显示列表中的文字
 */
public class UpDownTextView extends AppCompatTextView {
    private static final long INTERVAL = 3000;
    private final List<String> textList = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (textList.isEmpty()) {
                // An empty list ends the cycle until startAutoScroll runs again.
                return;
            }
            // index only grows and the modulo wraps it: with three items, 0, 1, 2, 3 show items 0,
            // 1, 2, 0.
            setText(textList.get(index++ % textList.size()));
            postDelayed(this, INTERVAL);
        }
    };

    public UpDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextList(List<String> list) {
        textList.clear();
        textList.addAll(list);
        index = 0;
    }

    public void startAutoScroll() {
        // Removing first keeps repeated starts from running two timers.
        removeCallbacks(next);
        next.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
