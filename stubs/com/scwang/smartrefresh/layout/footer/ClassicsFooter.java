// Stand-in for SmartRefreshLayout 1.x (not served): the footer view; the layout keeps it hidden.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty frame here; the library's footer shows its load-more text and icon.
 */
public class ClassicsFooter extends FrameLayout {
    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
