/*
 * Animates a view's layout size by rewriting its LayoutParams on every frame. With a non-negative
 * targetSize it grows or shrinks only the height (vertical) or only the width, from the size
 * captured in initialize. With a negative targetSize it interpolates both dimensions toward
 * endHeight and endWidth instead.
 */
package com.almefen.dating.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SizeAnimation extends Animation {

    private int startHeight;
    private int startWidth;
    private int endHeight;
    private int endWidth;
    private View view;
    private boolean vertical;
    /**
     * Any negative value means "no target" and switches applyTransformation to the two-dimension
     * branch.
     */
    private int targetSize = -1;

    public SizeAnimation(boolean vertical, int targetSize, View v) {
        this.vertical = vertical;
        this.targetSize = targetSize;
        this.view = v;
    }

    private boolean hasTargetSize() {
        return targetSize >= 0;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (hasTargetSize()) {
            if (vertical) {
                // Linear blend from start to target; e.g. start 100, target 300, interpolatedTime
                // 0.5 gives 200.
                view.getLayoutParams().height = (int) (startHeight + ((targetSize - startHeight) * interpolatedTime));
            } else {
                view.getLayoutParams().width = (int) (startWidth + ((targetSize - startWidth) * interpolatedTime));
            }
        } else {
            view.getLayoutParams().height = (int) (startHeight + ((endHeight - startHeight) * interpolatedTime));
            view.getLayoutParams().width = (int) (startWidth + ((endWidth - startWidth) * interpolatedTime));
        }
        // Setting LayoutParams fields alone does not trigger a relayout, so each frame asks for
        // one.
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // The animation framework passes the view's current size here before the first frame, and
        // that size becomes the starting point.
        this.startHeight = height;
        this.startWidth = width;
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
