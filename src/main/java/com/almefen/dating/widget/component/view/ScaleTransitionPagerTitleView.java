/*
 * A pager title that scales with the indicator's scroll, on top of the colour transition from its
 * parent: entering grows it from minScale to full size and leaving shrinks it back. Bold text and
 * a shadow layer are optional; each is applied on every onEnter call and removed on every onLeave
 * call. The setters only change fields, so they take effect on the next onEnter or onLeave.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float minScale = 0.7f;
    private boolean boldWhenEnter = false;
    private boolean shadowEnabled = false;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from minScale at 0 to 1 at full entry; with the default 0.7, an enterPercent of
        // 0.5 gives 0.85.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
        if (boldWhenEnter) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (shadowEnabled) {
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: a leavePercent of 0.5 with minScale 0.7 gives 1 + (-0.3 × 0.5) =
        // 0.85, reaching minScale at 1.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);

        if (boldWhenEnter) {
            setTypeface(Typeface.DEFAULT);
        }

        if (shadowEnabled) {
            // A zero radius removes the shadow layer.
            setShadowLayer(0, 0, 0, 0);
        }
    }

    public void setShadow(float radius, float dx, float dy, int color) {
        // Enables the shadow for every later onEnter call.
        this.shadowEnabled = true;
        this.shadowRadius = radius;
        this.shadowDx = dx;
        this.shadowDy = dy;
        this.shadowColor = color;
    }

    public void setBoldWhenEnter(boolean bold) {
        this.boldWhenEnter = bold;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
