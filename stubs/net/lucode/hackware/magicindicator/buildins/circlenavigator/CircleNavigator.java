// Stand-in for MagicIndicator (not served): a row of page dots; a click on a dot reports its index.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class CircleNavigator extends View implements net.lucode.hackware.magicindicator.d.a_2 {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;
    private int radius;
    private OnCircleClickListener listener;

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    public CircleNavigator(Context context) {
        super(context);
        radius = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setCircleCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setCircleColor(int color) {
        paint.setColor(color);
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        this.listener = listener;
    }

    private float x(int i) {
        return getWidth() / 2f + (i - (count - 1) / 2f) * radius * 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == selected ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x(i), getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && count > 0) {
            int i = Math.round((event.getX() - x(0)) / (radius * 4));
            listener.onClick(Math.max(0, Math.min(count - 1, i)));
        }
        return true;
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
    }

    /**
     * Empty here, so the filled dot jumps on selection; MagicIndicator's CircleNavigator slides it
     * with the scroll offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
