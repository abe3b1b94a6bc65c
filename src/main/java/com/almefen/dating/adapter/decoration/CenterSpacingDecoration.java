/*
 * Gives every item 7.5dp on each side, then zeroes the outer edge of the first and last items so
 * that only the inner gaps remain.
 */
package com.almefen.dating.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.ralnonor.shiguang.R;

/**
 * 两边无左右偏移
 * 间距15dp
 */
public class CenterSpacingDecoration extends AbstractOffsetDecoration {

    public CenterSpacingDecoration(Context context) {
        super(context);
    }

    @Override
    protected void applyFirstItemOffset(Rect outRect) {
        super.applyFirstItemOffset(outRect);
        outRect.left = 0;
    }

    @Override
    protected void applyItemOffset(int itemPosition, @NonNull Rect outRect) {
        super.applyItemOffset(itemPosition, outRect);
        // Each neighbour contributes 7.5dp, so two adjacent items end up 15dp apart. A single item
        // keeps its right 7.5dp, because only the first-item hook runs for it.
        outRect.left = (int) getDimension(R.dimen.dp_7_5);
        outRect.right = (int) getDimension(R.dimen.dp_7_5);
    }

    @Override
    protected void applyLastItemOffset(Rect outRect) {
        super.applyLastItemOffset(outRect);
        outRect.right = 0;
    }
}
