/*
 * Draws the blurred backdrop of RealtimeBlurView inside a rounded rectangle whose four corners can
 * have different radii, read from XML. Each frame the blurred bitmap is stretched to the view's
 * measured size through a shader matrix, and the canvas is clipped to the rounded path. The bitmap
 * is then drawn over the whole bounds, and the overlay colour is filled inside the same clip.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.almefen.dating.R;

public class RoundCornerBlurView extends RealtimeBlurView {

    private Paint paint;
    private RectF bounds;
    private float radiusTopLeft, radiusTopRight, radiusBottomRight, radiusBottomLeft;

    public RoundCornerBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.bounds = new RectF();
        this.paint = new Paint();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RealtimeBlurView);
        // Radii are read by index from the RealtimeBlurView styleable, with bottom-right at index
        // 3 and bottom-left at index 2; a missing value gives a square corner.
        radiusTopLeft = typedArray.getDimension(0, 0.0f);
        radiusTopRight = typedArray.getDimension(1, 0.0f);
        radiusBottomRight = typedArray.getDimension(3, 0.0f);
        radiusBottomLeft = typedArray.getDimension(2, 0.0f);
        typedArray.recycle();
    }

    @Override
    protected void drawBlurredFrame(Canvas canvas, Bitmap overlay, int overlayColor, float scaleFactor) {
        bounds.right = getMeasuredWidth();
        bounds.bottom = getMeasuredHeight();

        Path    path              = new Path();
        // addRoundRect takes x and y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so each corner uses the same radius on both axes.
        float[] overlayCornersRad = {radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight,
                                     radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft};


        paint.reset();
        paint.setAntiAlias(true);

        BitmapShader shader = new BitmapShader(overlay, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix       matrix = new Matrix();
        // Same stretch as the circular variant: for example, a 50×25 bitmap on a 200×100 view
        // scales by 4.
        float scaleX = bounds.width() / overlay.getWidth();
        float scaleY = bounds.height() / overlay.getHeight();
        matrix.postScale(scaleX, scaleY);
        shader.setLocalMatrix(matrix); // 本地修改matrix

        paint.setShader(shader);
        path.addRoundRect(bounds, overlayCornersRad, Path.Direction.CW);
        // 相交
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.drawRoundRect(bounds, 0, 0, paint);
        canvas.drawColor(overlayColor);
    }
}
