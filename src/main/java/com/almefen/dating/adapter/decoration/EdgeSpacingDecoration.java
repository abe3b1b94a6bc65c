/*
 * Adds an 8dp outer margin at both ends of a list: left space on the first item and right space on
 * the last, leaving the inner items untouched.
 */
package com.almefen.dating.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    public EdgeSpacingDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // The checks exclude each other, so a one-item list gets only the left margin. When no
        // adapter is attached, no item counts as last.
        if (childAdapterPosition == 0) {
            //第一个
            outRect.left = (int) context.getResources().getDimension(R.dimen.dp_8);
        } else if (parent.getAdapter() != null && childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
            //最后一个
            outRect.right = (int) context.getResources().getDimension(R.dimen.dp_8);
        }
    }
}
