/*
 * A fixed-label status badge: a text view whose color, size, text, gradient background and padding
 * are all set in code.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ralnonor.shiguang.R;

/**
 * @desc ：审核中
 */

public class ReviewingView extends AppCompatTextView {

    public ReviewingView(Context context) {
        super(context);
        applyStyle();
    }



    /**
     * Runs at the end of every constructor, after super has applied the XML attributes, so these
     * values replace any text color, size, text, background or padding given in a layout.
     * Horizontal padding uses dp_6 and vertical padding uses dp_4, each converted to pixels.
     */
    private void applyStyle() {
        setTextColor(Color.parseColor("#FF78ED"));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_11));
        setText("审核中");
        setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_gradient_black_purple_radius));
        int p = (int) getContext().getResources().getDimension(R.dimen.dp_4);
        int left = (int) getContext().getResources().getDimension(R.dimen.dp_6);
        setPadding(left,p,left,p);
    }

    public ReviewingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public ReviewingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }
}
