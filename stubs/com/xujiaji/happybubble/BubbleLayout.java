// Stand-in for HappyBubble (not served): a frame drawn as a bubble; its arrow side is b_2; here a plain coloured frame.
package com.xujiaji.happybubble;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public enum b_2 {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private b_2 look = b_2.BOTTOM;
    private int lookPosition;

    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLook(b_2 look) {
        this.look = look;
    }

    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
    }

    public void setBubbleColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * Ignored here; the library draws the bubble's shadow in this colour.
     */
    public void setShadowColor(int color) {
    }

    public void setBubblePadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Ignored here; the library rounds the bubble's corners by this radius.
     */
    public void setBubbleRadius(int radius) {
    }

    public void setBubbleImageBgRes(int resId) {
        setBackgroundResource(resId);
    }
}
