/*
 * Gives each grid item 3dp of space below it and, for any view with a real adapter position, 3dp
 * on its right.
 */
package com.almefen.dating.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration{
    private final Context context;
    public GridSpacingDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        outRect.bottom = (int) context.getResources().getDimension(R.dimen.dp_3);
        // itemPosition + 1 is 0 only when getChildAdapterPosition returns -1
        // (RecyclerView.NO_POSITION). So every bound item, including those in the last column,
        // gets the right offset.
        if(itemPosition + 1 != 0){
            outRect.right = (int) context.getResources().getDimension(R.dimen.dp_3);
        }
    }
}
