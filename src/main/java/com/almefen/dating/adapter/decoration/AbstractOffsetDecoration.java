/*
 * Base item decoration that builds a RecyclerView item's offsets from subclass hooks: a hook that
 * runs for every item, then one for the first item or one for the last. Subclasses override only
 * the hooks they need and read dimension resources through the stored context.
 */
package com.almefen.dating.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractOffsetDecoration extends RecyclerView.ItemDecoration {

    protected Context context;

    public AbstractOffsetDecoration(Context context) {
        this.context = context;
    }

    protected float getDimension(@DimenRes int id){
        return context.getResources().getDimension(id);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        // The per-item hook runs first so that the first-item and last-item hooks can overwrite
        // its values. In a one-item list, position 0 takes the first branch, so the last-item hook
        // never runs.
        applyItemOffset(itemPosition, outRect);
        if (itemPosition == 0){
            applyFirstItemOffset(outRect);
        } else if (parent.getAdapter() != null && itemPosition == parent.getAdapter().getItemCount()-1){
            applyLastItemOffset(outRect);
        }
    }

    /**
     * 每个Item
     */
    protected void applyItemOffset(int itemPosition, @NonNull Rect outRect){

    }

    /**
     * 第一个Item
     */
    protected void applyFirstItemOffset(Rect outRect){

    }

    /**
     * 最后一个Item
     */
    protected void applyLastItemOffset(Rect outRect){

    }
}
