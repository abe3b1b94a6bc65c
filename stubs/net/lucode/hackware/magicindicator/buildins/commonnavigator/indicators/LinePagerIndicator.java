// Stand-in for MagicIndicator (not served): the line under the selected title; its looks are not drawn here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_EXACTLY = 2;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    private int mode;
    private float lineHeight, lineWidth, roundRadius;
    private Interpolator startInterpolator, endInterpolator;

    public int getMode() {
        return mode;
    }

    /**
     * Any value is kept; MagicIndicator throws IllegalArgumentException for unsupported modes.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * Ignored; MagicIndicator shifts the drawn line by this offset.
     */
    public void setXOffset(float xOffset) {
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator;
    }

    /**
     * Ignored here; MagicIndicator paints the line in these colours.
     */
    public void setColors(Integer... colors) {
    }
}
