/*
 * Replaces a stretch of text with a drawable. getSize reports the icon's width and widens the
 * line's metrics so the icon fits. draw then paints the icon at the same vertical centre. Both
 * read the drawable's bounds, so the bounds must be set before the text is laid out.
 */
package com.almefen.dating.widget.component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * An icon in running text, sized by its drawable's bounds and centred on the text line.
 */
public class DrawableSpan extends ReplacementSpan {

    private final Drawable drawable;

    public DrawableSpan(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Midpoint of ascent (negative) and descent, relative to the baseline: ascent -30 and
            // descent 10 give -10.
            int center = (pfm.descent + pfm.ascent) / 2;
            int half = drawable.getBounds().height() / 2;
            // Metrics only grow: a 60 px icon there gives ascent min(-30, -40) = -40 and descent
            // max(10, 20) = 20.
            fm.ascent = fm.top = Math.min(pfm.ascent, center - half);
            fm.descent = fm.bottom = Math.max(pfm.descent, center + half);
        }
        // The width is bounds.right, so any left offset in the bounds adds to it.
        return drawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
