/*
 * Adds bottom space under the last adapter item only, leaving every other item at the default
 * offsets.
 */
package com.almefen.dating.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LastItemBottomDecoration extends RecyclerView.ItemDecoration{
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() !=null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1){
            // 40 is in raw pixels, not dp, so the gap's physical size changes with screen density.
            outRect.bottom = 40;
        }
    }
}
