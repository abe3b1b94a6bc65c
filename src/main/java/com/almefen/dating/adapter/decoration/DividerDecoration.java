/*
 * Draws a vertical timeline in a left gutter beside the rows of a RecyclerView. Every row gets an
 * indicator drawable near its top, rows other than the last get a line drawn with the paint, and
 * the last row gets a special drawable instead of the line. getItemOffsets reserves the gutter
 * that onDraw paints into.
 */
package com.almefen.dating.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quararen.ut.DensityUtils;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private int dividerColor = Color.parseColor("#66FFFFFF");
    private Drawable indicatorDrawable;
    private Drawable lastDrawable;
    private int indicatorHeight = DensityUtils.dp2px(10f);
    private int lineWidth;
    private Paint paint;
    private int horizontalPadding = DensityUtils.dp2px(10f);
    private int topOffset = DensityUtils.dp2px(14f);

    public DividerDecoration(Drawable indicatorDrawable, Drawable lastDrawable) {
        this.indicatorDrawable = indicatorDrawable;
        this.lastDrawable = lastDrawable;
        lineWidth = DensityUtils.dp2px(1f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(horizontalPadding, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //重写onDraw方法定制分隔线的样式，此处为在左侧开始，以paint画笔将其画成线型
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int top = child.getTop();
            int bottom = child.getBottom();
            // The line is centred at horizontalPadding / 2. For example, if dp2px(10f) gives 30
            // and dp2px(1f) gives 3, left and right are both 15 and the line spans 14 to 16.
            int left = horizontalPadding / 2;
            int right = horizontalPadding / 2;

            // The loop walks only the attached children, so lastDrawable goes on the last visible
            // child, not necessarily the last adapter item.
            if (i == childCount - 1) {
                //最后一个绘制特殊图标
                lastDrawable.setBounds(left - lineWidth / 2, top, lineWidth / 2 + right, bottom);
                lastDrawable.draw(c);
            } else {
                float top2 = top;
                // On the first visible child the line starts below the indicator instead of at the
                // row top, so it does not run above the first marker.
                if (i == 0) {
                    //第一个流出出现笔画的空间
                    top2 = top + topOffset + indicatorHeight - 8;
                }
                c.drawRect(left - lineWidth / 2, top2, lineWidth / 2 + right, bottom, paint);
            }
            // Subtracting and adding horizontalPadding / 2 widens the indicator to the whole
            // gutter, from 0 to horizontalPadding, centred on the line and placed topOffset below
            // the row top.
            indicatorDrawable.setBounds(left - horizontalPadding / 2,
                    top + topOffset,
                    right + horizontalPadding / 2,
                    top + topOffset + indicatorHeight);
            indicatorDrawable.draw(c);
            paint.setColor(dividerColor);
        }

    }
}
