/*
 * TextView that draws up to two rounded rectangles beneath its text: a filled shape with a shadow
 * layer, then an inset horizontal linear gradient, both with corners of half the height. Colors
 * come from XML attributes or from an EShadowTextViewStyleTemp template, which overrides the
 * gradient and shadow colors when present; -1 marks a color as unset. updateShadow and
 * updateGradient build the paints and rectangles from the measured size, and onSizeChanged and
 * applyTemplate call them. onDraw only uses what they built, and a null paint means that layer is
 * skipped.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.enumeration.EShadowTextViewStyleTemp;

/**
 * <p>描述：支持阴影的TextView</p>
 */

public class ShadowTextView extends AppCompatTextView {

    private final int testShadow = DensityUtils.dp2px(2.0F);
    /**
     * Gap in pixels between the view edge and the shadow rectangle; the gradient rectangle sits a
     * further 2 px inside it.
     */
    private final int inset = DensityUtils.dp2px(1.0F);

    /**
     * -1 means no color was given; these keep -1 unless an attribute or a template sets them.
     */
    private int gradientStartColor = -1;
    private int gradientEndColor = -1;
    private int shadowColor = -1;
    private int fillColor = -1;
    /**
     * Zero until set; updateShadow replaces zero with the dp_2 dimension.
     */
    private float shadowRadius;
    private EShadowTextViewStyleTemp template = null;


    private Paint gradientPaint;
    private Paint shadowPaint;

    private RectF gradientRect;
    private RectF shadowRect;

    public ShadowTextView(@NonNull Context context) {
        super(context);
        readAttributes(null);
    }

    public ShadowTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public ShadowTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(@Nullable AttributeSet attributeSet) {
        // A view created in code reads no attributes, so it draws no extra layer until a non-null
        // template is applied.
        if (attributeSet == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, com.almefen.dating.R.styleable.ShadowTextView);
        int count = typedArray.getIndexCount();
        int attr;
        // Only attributes present in the XML are visited, so absent ones keep their field
        // defaults.
        for (int i = 0; i < count; i++) {
            attr = typedArray.getIndex(i);
            // Indices are positions in the ShadowTextView styleable: 1 start color, 0 end color, 2
            // shadow color, 4 fill color, 3 shadow radius, 5 template code. Any other index is
            // logged.
            if (attr == 1) {
                gradientStartColor = typedArray.getColor(attr, -1);
            } else if (attr == 0) {
                gradientEndColor = typedArray.getColor(attr, -1);
            } else if (attr == 2) {
                shadowColor = typedArray.getColor(attr, -1);
            } else if (attr == 4) {
                fillColor = typedArray.getColor(attr, -1);
            } else if (attr == 3) {
                shadowRadius = typedArray.getDimension(attr, getContext().getResources().getDimension(R.dimen.dp_2));
            } else if (attr == 5) {
                int tempCode = typedArray.getInt(attr, -1);
                // The first enum constant whose getTempCode matches is used; an unmatched code
                // leaves template null.
                for (EShadowTextViewStyleTemp styleTemp : EShadowTextViewStyleTemp.values()) {
                    if (styleTemp.getTempCode() == tempCode) {
                        template = styleTemp;
                        break;
                    }
                }
            }else {
                Logger.wtf("ShadowTextView->init", "'itemId' is unexpected.");
            }
        }
        typedArray.recycle();
    }


    /**
     * 更新渐变
     *
     * @param force 是否强制更新
     */
    private void updateGradient(boolean force) {
        // Without force, a paint built earlier is kept together with its shader and rect.
        if (!force && gradientPaint != null) return;
        // With no template and both gradient colors unset, the method returns early, and
        // gradientPaint keeps whatever it held before, possibly null.
        if (template != null || gradientStartColor != -1 || gradientEndColor != -1) {
            if (template != null) {
                // A template writes its colors into the fields, replacing any gradient colors read
                // from XML.
                gradientStartColor = template.getGradientStartColor();
                gradientEndColor = template.getGradientEndColor();
            }
            gradientPaint = new Paint();
            gradientPaint.setAntiAlias(true);
            // The shader spans x from 0 to the measured width at build time, so a new size needs a
            // rebuild.
            LinearGradient shader = new LinearGradient(0f, 0f, getMeasuredWidth(), 0f, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
            gradientPaint.setShader(shader);
        } else {
            return;
        }

        // Example: inset 3 px and a 300×90 view give the rect (5, 5, 295, 85).
        gradientRect = new RectF(
                inset + 2,
                inset + 2,
                getMeasuredWidth() - 2 - inset,
                getMeasuredHeight() - 2 - inset
        );
    }

    /**
     * 更新阴影
     *
     * @param force 是否强制更新
     */
    private void updateShadow(boolean force) {
        if (!force && shadowPaint != null) return;
        // Same early return as the gradient: with no template and no shadow color, shadowPaint and
        // shadowRect stay as they were.
        if (template != null || this.shadowColor != -1) {
            if (template != null) {
                shadowColor = template.getShadowColor();
            }
            if (shadowRadius == 0f) {
                shadowRadius = getContext().getResources().getDimension(R.dimen.dp_2);
            }
            shadowPaint = new Paint();
            // The fill uses fillColor when set, otherwise the shadow color itself. The shadow
            // layer always uses shadowColor with zero offset, so it spreads evenly around the
            // shape.
            shadowPaint.setColor(fillColor == -1 ? shadowColor : fillColor);
            shadowPaint.setStyle(Paint.Style.FILL);
            shadowPaint.setAntiAlias(true);
            shadowPaint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor);
        } else {
            return;
        }

        shadowRect = new RectF(
                inset,
                inset,
                getMeasuredWidth() - inset,
                getMeasuredHeight() - inset
        );
    }


    /**
     * 应用样式模板 不需要动态设置请使用xml文件进行设置
     *
     * @param tmp   模板
     * @param force 是否强制更新
     */
    public void applyTemplate(EShadowTextViewStyleTemp tmp, boolean force) {
        // Without force, passing the template already in use does nothing.
        if (!force && tmp == template) return;
        template = tmp;
        // Forced so new colors replace paints built earlier. Both updates read the measured size;
        // onSizeChanged rebuilds them at each new size.
        updateShadow(true);
        updateGradient(true);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Corners are half the height, which gives round ends; a 90 px tall view gets 45 px
        // corners.
        int arc = getHeight() / 2;
        if (shadowPaint != null) {
            // The shadow shape is drawn first, so the gradient and then the text are painted over
            // it.
            canvas.drawRoundRect(shadowRect, arc, arc, shadowPaint);
            canvas.save();
        }
        if (gradientPaint != null) {
            canvas.drawRoundRect(gradientRect, arc, arc, gradientPaint);
            canvas.save();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forced: paints and rects are rebuilt for every new size.
        updateShadow(true);
        updateGradient(true);
    }

    /**
     * Same as applyTemplate without force.
     */
    public void setTemplate(EShadowTextViewStyleTemp template) {
        applyTemplate(template, false);
    }
}
