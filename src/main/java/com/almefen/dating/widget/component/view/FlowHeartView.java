/*
 * Spawns small hearts that float up this RelativeLayout on random curved paths, fading in, then
 * fading out and growing before removal. A Timer started in the constructor fires on its own
 * thread every 333 ms after a 1 s delay. While the view is attached, each tick posts to the UI
 * thread, which adds a 24 dp ImageView and starts its animation set. The view size cached in
 * onSizeChanged and the content height summed in onMeasure fix where each path starts, and the
 * timer is cancelled on detach.
 */
package com.almefen.dating.widget.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class FlowHeartView extends RelativeLayout {
    /**
     * Created once per instance; cancelTimers sets it to null and nothing creates a new one, so a
     * view that has been detached spawns no more hearts.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask;
    private List<Drawable> drawables;
    private int heartWidth, heartHeight;
    private Random random;
    /**
     * View size in pixels, cached in onSizeChanged; zero until the first size pass.
     */
    private int width, height;
    private LayoutParams layoutParams;

    /**
     * Sum of child heights from the first measure that gives a positive total; hearts start just
     * above this band.
     */
    private int contentHeight;

    /**
     * Incremented before use in createControlPoints, so the first path takes case 2 (1 + 1 = 2).
     */
    private int counter = 1;


    public FlowHeartView(Context context) {
        this(context, null);
    }

    public FlowHeartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowHeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * spawn a heart icon in view
     */
    private void spawnHeart() {
        // The timer task runs off the UI thread, so the view is created and added on the UI thread
        // through post().
        post(new Runnable() {
            @Override
            public void run() {
                ImageView img = new ImageView(getContext());
                // nextInt needs a non-empty list; init adds one drawable, so index 0 is picked.
                img.setImageDrawable(drawables.get(random.nextInt(drawables.size())));
                img.setLayoutParams(layoutParams);
                FlowHeartView.this.addView(img);
                startHeartAnimation(img);
            }
        });

    }

    /**
     * Picks the two inner control points of the cubic path, one in the upper half and one in the
     * lower half of the view. counter % 6 chooses their sides: 0 and 3 give upper-left and
     * lower-right, 1 gives upper-left and lower-left, 2 and 5 give upper-right and lower-left, and
     * 4 gives upper-right and lower-right. width / 2 is integer division, so for width 1080 a
     * left-half x lies in [0, 540) and a right-half x in [540, 1080).
     */
    private Pair<PointF, PointF> createControlPoints() {
        counter += 1;
        PointF pointF1 = new PointF();
        PointF pointF2 = new PointF();
        switch (counter % 6) {
            case 0:
            case 3:
                pointF1.x = width / 2 * random.nextFloat();
                pointF1.y = height / 2 * random.nextFloat();

                pointF2.x = (width / 2 * random.nextFloat() + width / 2);
                pointF2.y = (height / 2 * random.nextFloat() + height / 2);
                break;
            case 1:
                pointF1.x = width / 2 * random.nextFloat();
                pointF1.y = height / 2 * random.nextFloat();

                pointF2.x = width / 2 * random.nextFloat();
                pointF2.y = (height / 2 * random.nextFloat() + height / 2);
                break;
            case 2:
            case 5:
                pointF1.x = (width / 2 * random.nextFloat() + width / 2);
                pointF1.y = height / 2 * random.nextFloat();

                pointF2.x = width / 2 * random.nextFloat();
                pointF2.y = (height / 2 * random.nextFloat() + height / 2);
                break;
            case 4:
                pointF1.x = (width / 2 * random.nextFloat() + width / 2);
                pointF1.y = height / 2 * random.nextFloat();

                pointF2.x = width / 2 * random.nextFloat() + width / 2;
                pointF2.y = (height / 2 * random.nextFloat() + height / 2);
                break;

        }
        // The lower-half point comes first and becomes the start control, near the bottom start
        // point; the upper-half point becomes the end control, near the top.
        return new Pair<>(pointF2, pointF1);
    }

    private ValueAnimator createFlowAnimator(View view) {
        Pair<PointF, PointF> controlPoints = createControlPoints();
        BezierEvaluator bezierEvaluator = new BezierEvaluator(controlPoints.first, controlPoints.second);
        // Starts centered just above the content band; for example, width 1080 and a 72 px heart
        // give x = 504. It ends at y = 0 with x up to 99 px either side of the center.
        ValueAnimator animator = ValueAnimator.ofObject(bezierEvaluator, new PointF((width - heartWidth) / 2, height - contentHeight - heartHeight), new PointF(width / 2 + ((random.nextBoolean() ? 1 : -1) * random.nextInt(100)), 0));

        animator.setDuration(3000);
        animator.addUpdateListener(new ViewPositionUpdater(view));
        animator.setTarget(view);
        return animator;
    }

    private AnimatorSet createFadeOutAnimator(View view) {
        // Final scale lies in [1, 2), so each heart grows by a random amount while it fades.
        float scaleValue = random.nextFloat() + 1f;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, scaleValue);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, scaleValue);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaAnimator, scaleYAnimator, scaleXAnimator);
        set.setDuration(1000);
        set.setTarget(view);
        return set;

    }

    private Drawable getHeartDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    private AnimatorSet createFadeInAnimator(View imgView) {
        // 渐变显示
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imgView, "alpha", 0f, 1f);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(imgView, "scaleX", 0.8f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imgView, "scaleY", 0.8f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleAnimator, scaleYAnimator);
        animatorSet.setDuration(2000);
        animatorSet.setTarget(imgView);

        return animatorSet;
    }

    private void init() {
        drawables = new ArrayList<>();
        drawables.add(getHeartDrawable(R.drawable.heart_pink));
        heartWidth = DensityUtils.dpToPx(24f);
        heartHeight = DensityUtils.dpToPx(24f);
        // A fixed 24 dp square, centered at the bottom by these rules until the flow animator sets
        // its absolute position.
        layoutParams = new LayoutParams(heartWidth, heartHeight);
        layoutParams.addRule(CENTER_HORIZONTAL);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        random = new Random();

        timer.schedule(timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isAttachedToWindow()) {
                    spawnHeart();
                }
            }
        }, 1000, 333);
    }

    private void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * The flow and the 2000 ms fade-in start together. The fade-out starts at 2000 ms and lasts
     * 1000 ms, so it ends with the 3000 ms flow, and the listener then removes the view.
     */
    private void startHeartAnimation(View v) {
        AnimatorSet fadeInAnimator = createFadeInAnimator(v);
        AnimatorSet fadeOutAnimator = createFadeOutAnimator(v);
        ValueAnimator flowAnimator = createFlowAnimator(v);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setTarget(v);
        animatorSet.addListener(new RemoveViewOnEndListener(v));

        animatorSet.play(flowAnimator).with(fadeInAnimator);
        animatorSet.play(fadeOutAnimator).after(2000);
        animatorSet.start();

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimers();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only while contentHeight is zero or less, so once a positive sum is stored it is
        // not recomputed, even if the children change.
        if (contentHeight <= 0) {
            int childCount = getChildCount();
            int heightSum = 0;
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                heightSum += childAt.getMeasuredHeight();
            }
            contentHeight = heightSum;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
    }

    /**
     * Cubic Bezier: B(t) = (1-t)^3 P0 + 3(1-t)^2 t C1 + 3(1-t) t^2 C2 + t^3 P1, where P0 and P1
     * are the animator's start and end values. At t = 0.5 the weights are 0.125, 0.375, 0.375 and
     * 0.125.
     */
    private class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF startControl;
        private PointF endControl;

        public BezierEvaluator(PointF startControl, PointF endControl) {
            this.startControl = startControl;
            this.endControl = endControl;
        }

        @Override
        public PointF evaluate(float time, PointF startValue,
                               PointF endValue) {
            float timeLeft = 1.0f - time;
            PointF point = new PointF();

            point.x = timeLeft * timeLeft * timeLeft * (startValue.x)
                    + 3 * timeLeft * timeLeft * time * (startControl.x)
                    + 3 * timeLeft * time * time * (endControl.x)
                    + time * time * time * (endValue.x);

            point.y = timeLeft * timeLeft * timeLeft * (startValue.y)
                    + 3 * timeLeft * timeLeft * time * (startControl.y)
                    + 3 * timeLeft * time * time * (endControl.y)
                    + time * time * time * (endValue.y);

            return point;
        }

    }

    private class ViewPositionUpdater implements ValueAnimator.AnimatorUpdateListener {
        private View view;

        public ViewPositionUpdater(View v) {
            this.view = v;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Each frame sets the heart's absolute x and y to the evaluated point, overriding
            // where the layout rules placed it.
            PointF point = (PointF) animation.getAnimatedValue();
            ViewCompat.setX(view, point.x);
            ViewCompat.setY(view, point.y);
        }
    }

    /**
     * Removes the heart from this layout once its whole animation set ends, so finished hearts do
     * not pile up as children.
     */
    private class RemoveViewOnEndListener extends AnimatorListenerAdapter {
        private View view;

        public RemoveViewOnEndListener(View v) {
            view = v;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // remove from superView
            FlowHeartView.this.removeView(view);
        }
    }


}
