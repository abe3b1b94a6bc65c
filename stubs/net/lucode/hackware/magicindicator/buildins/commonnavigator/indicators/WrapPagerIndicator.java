// Stand-in for MagicIndicator (not served): the box behind the selected title; its looks are not drawn here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    public WrapPagerIndicator(Context context) {
        super(context);
    }

    /**
     * Ignored; MagicIndicator fills its box with this colour.
     */
    public void setFillColor(int color) {
    }
}
