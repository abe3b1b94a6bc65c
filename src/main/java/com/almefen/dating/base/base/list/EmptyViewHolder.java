/*
 * A spacer or placeholder row whose Integer data encodes size and visibility. A negative value
 * shows the image: for example, -120 gives full width and 120 px height, while -1 shows it and
 * keeps the layout's own size. Zero or a positive value hides the image but keeps its space: 40
 * gives an invisible full-width strip 40 px high.
 */
package com.almefen.dating.base.base.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.almefen.dating.base.R;

public class EmptyViewHolder extends BaseViewHolder<Integer> {
    ImageView ivItemEmpty;

    public EmptyViewHolder(@NonNull ViewGroup parent, Context mContext) {
        // The context is assigned directly because the base constructor leaves it unset.
        super(parent, R.layout.item_empty);
        this.context = mContext;
    }

    @Override
    public void setViewData(Integer height) {
        super.setViewData(height);
        ivItemEmpty = itemView.findViewById(R.id.iv_item_empty);
        // The cast needs the image's parent in item_empty to be a LinearLayout; a null height
        // would throw when it is unboxed for the comparisons below.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivItemEmpty.getLayoutParams();
        if (height < 0) {
            ivItemEmpty.setVisibility(View.VISIBLE);
            if (height < -1) {
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = Math.abs(height);
            }
        } else {
            ivItemEmpty.setVisibility(View.INVISIBLE);
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = height;
        }
        ivItemEmpty.setLayoutParams(params);
    }

}
