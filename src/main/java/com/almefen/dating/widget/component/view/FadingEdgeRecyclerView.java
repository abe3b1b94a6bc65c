/*
 * A RecyclerView that can fade only its top edge. Calling setFadingTopEdge(true) turns on vertical
 * fading edges with the stored length, and getBottomFadingEdgeStrength then returns zero, so only
 * the top edge fades; the top strength is RecyclerView's own. setFaddingLength only stores a
 * length, which is applied on the next setFadingTopEdge(true) call.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;

/**
 * 自定义渐变边RV
 */
public class FadingEdgeRecyclerView extends RecyclerView {
    private boolean fadingTopEdge = false;
    /**
     * Read in pixels from the dp_60 dimension; field initializers run after the superclass
     * constructor, so getContext() is already set here.
     */
    private int fadingLength = (int) getContext().getResources().getDimension(R.dimen.dp_60);

    public FadingEdgeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public FadingEdgeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FadingEdgeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        if (fadingTopEdge) {
            return 0.0f;
        }
        return super.getBottomFadingEdgeStrength();
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }

    public void setFaddingLength(int fadingLenght) {
        fadingLength = fadingLenght;
    }

    /**
     * 只保留顶部渐变
     *
     * @param fadingEdge
     */
    public void setFadingTopEdge(boolean fadingEdge) {
        // Fading edges are painted during draw(), so the view must not skip drawing.
        setWillNotDraw(false);
        fadingTopEdge = fadingEdge;
        if (fadingTopEdge) {
            setVerticalFadingEdgeEnabled(true);
            setFadingEdgeLength(fadingLength);
        }
    }
}
