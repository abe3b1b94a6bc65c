/*
 * Adds an 11dp left margin in front of the first item of a list; no other item is offset.
 */
package com.almefen.dating.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;

public class StartSpacingDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    public StartSpacingDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // itemCount holds the child's adapter position, not a count, so only position 0 gets the
        // margin.
        int itemCount = parent.getChildAdapterPosition(view);
        if (itemCount == 0) {
            //第一个
            outRect.left = (int) context.getResources().getDimension(R.dimen.dp_11);
        }
    }
}
