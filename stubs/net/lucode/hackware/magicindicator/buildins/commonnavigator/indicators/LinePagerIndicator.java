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

    public void setMode(int mode) {
    }

    public void setLineHeight(float lineHeight) {
    }

    public void setLineWidth(float lineWidth) {
    }

    public void setRoundRadius(float roundRadius) {
    }

    public void setXOffset(float xOffset) {
    }

    public void setStartInterpolator(Interpolator interpolator) {
    }

    public void setEndInterpolator(Interpolator interpolator) {
    }

    public void setColors(Integer... colors) {
    }
}
