// Stand-in for HappyBubble (not served): the bubble dialog: k sets the bubble, j its content, n the side it opens on, o the offset, p a placement hint.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class b_2 extends Dialog {
    public enum e_2 {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private BubbleLayout bubble;
    private e_2 position = e_2.TOP;
    private int offset;

    public b_2(Context context) {
        super(context);
    }

    public b_2 k(BubbleLayout bubbleLayout) {
        bubble = bubbleLayout;
        return this;
    }

    public b_2 j(View content) {
        if (bubble == null) {
            bubble = new BubbleLayout(getContext());
        }
        bubble.removeAllViews();
        bubble.addView(content);
        setContentView(bubble);
        return this;
    }

    /**
     * The side and the offset are only stored, so the dialog opens where Dialog puts it; the
     * library's dialog places itself beside the clicked view.
     */
    public b_2 n(e_2 position) {
        this.position = position;
        return this;
    }

    public b_2 o(int offset) {
        this.offset = offset;
        return this;
    }

    public b_2 p() {
        return this;
    }
}
