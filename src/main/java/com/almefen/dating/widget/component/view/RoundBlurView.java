/*
 * Draws the blurred backdrop of RealtimeBlurView as a circle. The blurred bitmap is stretched to
 * the view's measured size through a shader matrix and painted inside the largest circle that fits
 * the view. It is then covered with the overlay colour in the same circle.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

public class RoundBlurView extends RealtimeBlurView {

    private Paint paint;
    private RectF bounds;

    public RoundBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.bounds = new RectF();
        this.paint = new Paint();
    }

    @Override
    protected void drawBlurredFrame(Canvas canvas, Bitmap overlay, int overlayColor, float scaleFactor) {
        // Left and top stay 0 from the RectF constructor, so the bounds always start at the view's
        // origin.
        bounds.right = getMeasuredWidth();
        bounds.bottom = getMeasuredHeight();

        paint.reset();
        paint.setAntiAlias(true);

        BitmapShader shader = new BitmapShader(overlay, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix       matrix = new Matrix();
        // Maps the bitmap onto the view size; for example, a 50×25 bitmap on a 200×100 view scales
        // by 4 on both axes.
        float        scaleX = bounds.width() / overlay.getWidth(); // 水平拉伸倍数
        float        scaleY = bounds.height() / overlay.getHeight(); // 垂直拉伸倍数
        matrix.postScale(scaleX, scaleY);
        shader.setLocalMatrix(matrix);

        paint.setShader(shader);
        // The radius is half the shorter side; on a 200×100 view that gives a circle of radius 50
        // centred at (100, 50).
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);

        // 覆盖背景色
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(overlayColor);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
    }
}
