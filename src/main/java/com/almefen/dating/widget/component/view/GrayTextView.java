/*
 * A TextView that draws in grayscale while AppSpCache reports forced-update mode. The constructors
 * give a paint a zero-saturation color filter, and draw() renders the text into an offscreen layer
 * that is composited through that paint.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.almefen.dating.util.gift.AppSpCache;

public class GrayTextView extends AppCompatTextView {
    /**
     * Has no filter unless the flag was on at construction; if the flag turns on later, the layer
     * is composited with this plain paint and the text keeps its colors.
     */
    private Paint grayPaint = new Paint();

    public GrayTextView(Context context) {
        super(context);
        applyGrayFilter();
    }

    public GrayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyGrayFilter();
    }

    public GrayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyGrayFilter();
    }

    private void applyGrayFilter() { // 只有在强制更新状态开启时才给TextView加滤镜
        if (AppSpCache.getInstance().isForceUpdate()) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            grayPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (AppSpCache.getInstance().isForceUpdate()) { // 判断是否强制更新，依据结果使用不同的绘制方式
            // With null bounds the layer covers the whole canvas, and restore() draws it back
            // through grayPaint's filter.
            canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }
}
