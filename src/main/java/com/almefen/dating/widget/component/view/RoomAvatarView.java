/*
 * Extends the avatar view with two image layers stacked above the avatar image inside the
 * inherited constraint container. Construction puts the primary layer directly above the avatar
 * image and the secondary layer directly above the primary. Both are sized by percent constraints
 * and start invisible. setOverlayImages sets their drawables, and crossfadeOverlays runs one
 * shared alpha animation on both.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;

import com.almefen.dating.base.interfaces.Callback;

/**
 * 在头像上叠加两层图片的头像视图
 */

public class RoomAvatarView extends AvatarView {

    /**
     * Inserted right after primaryOverlay in containerLayout, so it draws above it; it is 80% wide
     * and 50% high, placed near the bottom.
     */
    private ImageView secondaryOverlay;
    /**
     * Inserted right after the avatar image, so it covers the avatar; it is 80% of the container
     * on both axes and centred.
     */
    private ImageView primaryOverlay;

    public RoomAvatarView(@NonNull Context context) {
        super(context);
        init();
    }

    public RoomAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomAvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The primary must be made first, because the secondary's insertion index is found by looking
     * up primaryOverlay's id, which would otherwise be null.
     */
    private void init() {
        setupPrimaryOverlay();
        setupSecondaryOverlay();
    }

    private void setupSecondaryOverlay() {
        if (secondaryOverlay != null) {
            return;
        }
        secondaryOverlay = new ImageView(getContext());
        secondaryOverlay.setId(View.generateViewId());
        secondaryOverlay.setVisibility(View.INVISIBLE);
        // Zero sizes mean match-constraints in a ConstraintLayout, which the percent width and
        // height below rely on.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(0, 0);
        secondaryOverlay.setLayoutParams(lp);
        // Stays 0, the bottom of the stack, if the primary overlay is not among the children.
        int overlayIndex = 0;
        int childCount = containerLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View chileView = containerLayout.getChildAt(i);
            if (chileView.getId() == primaryOverlay.getId()) {
                overlayIndex = i + 1;
                break;
            }
        }
        containerLayout.addView(secondaryOverlay, overlayIndex);
        // Cloning the current layout keeps the other children's constraints when the set is
        // applied back.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(containerLayout);
        constraintSet.connect(secondaryOverlay.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(secondaryOverlay.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(secondaryOverlay.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(secondaryOverlay.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.constrainPercentHeight(secondaryOverlay.getId(), 0.5f);
        constraintSet.constrainPercentWidth(secondaryOverlay.getId(), 0.8f);
        // A bias of 0.99 pushes the half-height box almost to the bottom: in a 100 px tall
        // container it is 50 px tall and its top sits about 0.99 × 50 = 49.5 px down.
        constraintSet.setVerticalBias(secondaryOverlay.getId(), 0.99f);
        constraintSet.applyTo(containerLayout);
    }

    private void setupPrimaryOverlay() {
        if (primaryOverlay != null) {
            return;
        }
        primaryOverlay = new ImageView(getContext());
        primaryOverlay.setId(View.generateViewId());
        primaryOverlay.setVisibility(View.INVISIBLE);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(0, 0);
        primaryOverlay.setLayoutParams(lp);
        // Stays 0, the bottom of the stack, if no child has the avatar image's id.
        int overlayIndex = 0;
        int childCount = containerLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View chileView = containerLayout.getChildAt(i);
            if (chileView.getId() == avatarImage.getId()) {
                overlayIndex = i + 1;
                break;
            }
        }
        containerLayout.addView(primaryOverlay, overlayIndex);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(containerLayout);
        constraintSet.connect(primaryOverlay.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(primaryOverlay.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(primaryOverlay.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(primaryOverlay.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.constrainPercentHeight(primaryOverlay.getId(), 0.8f);
        constraintSet.constrainPercentWidth(primaryOverlay.getId(), 0.8f);

        constraintSet.applyTo(containerLayout);
    }

    /**
     * The int alphas become float alphas, so 0 is fully transparent and 1 fully opaque, and (0, 0)
     * returns without animating. The work is posted to the view's message queue to run later on
     * the UI thread. One 1000 ms AlphaAnimation is first handed to callback, so the caller can
     * attach listeners, then started on both overlays. With fill-after off, each overlay goes back
     * to its own alpha when the animation ends.
     */
    public void crossfadeOverlays(int fromAlpha, int toAlpha, Callback<Animation> callback) {

        if (fromAlpha == 0 && toAlpha == 0) return;

        post(new Runnable() {
            @Override
            public void run() {
                Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
                animation.setDuration(1000);
                animation.setFillAfter(false);
                callback.onSuccess(animation);
                if (secondaryOverlay != null) {

                    secondaryOverlay.startAnimation(animation);
                }
                if (primaryOverlay != null) {

                    primaryOverlay.startAnimation(animation);
                }
            }
        });


    }

    /**
     * Only the drawables change; this method does not touch the overlays' visibility.
     */
    public void setOverlayImages(@DrawableRes int secondaryOverlayImage, @DrawableRes int primaryOverlayImage) {

        if (secondaryOverlay != null) {
            secondaryOverlay.setImageResource(secondaryOverlayImage);
        }

        if (primaryOverlay != null) {
            primaryOverlay.setImageResource(primaryOverlayImage);
        }
    }

}
