/*
 * Adds 6dp of space above the item at adapter position 0 and leaves every other item at the
 * framework default offsets.
 */
package com.almefen.dating.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.MainApplication;

public class FirstItemTopDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if(parent.getChildAdapterPosition(view) == 0){
            // The dimension is read from the application context, so this decoration needs no
            // context passed in.
            outRect.top = (int) MainApplication.getAppContext().getResources().getDimension(R.dimen.dp_6);
        }
    }
}
