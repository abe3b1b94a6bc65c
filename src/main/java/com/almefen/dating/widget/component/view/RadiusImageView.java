/*
 * Image view that clips its drawing to a rounded rectangle. Each corner has its own radius taken
 * from XML attributes, and the clip path is rebuilt on every draw.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.almefen.dating.R;

public class RadiusImageView extends AppCompatImageView {

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;
    private Path clipPath;

    public RadiusImageView(Context context) {
        super(context);
        initAttributes(null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        clipPath = new Path();
        if (attrs != null){
            //设置圆角
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RadiusImageView);
            // The radii come from attribute indices 0 to 3, in the order top-left, top-right,
            // bottom-left, bottom-right. Missing values, or no attributes at all, leave a corner
            // square.
            topLeftRadius = typedArray.getDimension(0,0);
            topRightRadius = typedArray.getDimension(1,0);
            bottomLeftRadius = typedArray.getDimension(2,0);
            bottomRightRadius = typedArray.getDimension(3,0);
            typedArray.recycle();
        }
        // Replaces any background with a plain ColorDrawable.
        setBackground(new ColorDrawable());
    }

    private RectF getRectF() {
        final Rect rect = new Rect();
        this.getDrawingRect(rect);
        return new RectF(rect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final RectF rectF = getRectF();
        // Path.addRoundRect takes x/y radius pairs clockwise from top-left, so bottom-right comes
        // before bottom-left here, unlike the order they are read in.
        float[] dropRadius = new float[]{topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius};
        clipPath.reset();
        clipPath.addRoundRect(rectF, dropRadius, Path.Direction.CW);
        // The clip is set before super.onDraw, so the image is drawn only inside the rounded
        // shape.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
}
