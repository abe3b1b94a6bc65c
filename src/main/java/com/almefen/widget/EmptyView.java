/*
 * A plain FrameLayout with no behaviour of its own; its constructors serve code and layout
 * inflation.
 */
package com.almefen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The placeholder a list shows when it has nothing to show.
 */
public class EmptyView extends FrameLayout {

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
