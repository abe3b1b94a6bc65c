/*
 * A text view that always reports itself as focused, so ellipsize marquee scrolling, which
 * TextView runs only for a focused or selected view, runs without real focus.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯view
 */
public class MarqueeTextView extends AppCompatTextView {


    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * 是否需要跑马灯效果
     *
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
