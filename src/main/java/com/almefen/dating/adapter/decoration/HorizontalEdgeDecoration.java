/*
 * Adds a 4dp left margin to the first item of a list and a 4dp right margin to its last item.
 */
package com.almefen.dating.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;

public class HorizontalEdgeDecoration extends RecyclerView.ItemDecoration{
    private Context context;

    public HorizontalEdgeDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        // Without an adapter, count is -1, so count - 1 is -2 and no position matches the
        // last-item check.
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : -1;
        if (itemPosition == 0) {
            outRect.left = (int) context.getResources().getDimension(R.dimen.dp_4);
        } else if (itemPosition > 0 && itemPosition == count - 1) {
            outRect.right = (int) context.getResources().getDimension(R.dimen.dp_4);
        }
    }
}
