/*
 * Shows one impression tag as a single text view.
 */
package com.almefen.dating.page.vh.user;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.ImpressionBean;

/**
 * One impression tag of a user: its name and how many gave it, on the background the assigner chose.
 */
public class UserImpressionListViewHolder extends BaseViewHolder<ImpressionBean> {

    private final TextView tvImpression;

    public UserImpressionListViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_user_impression);
        tvImpression = itemView.findViewById(R.id.tv_user_impression);
    }

    @Override
    public void setViewData(ImpressionBean data) {
        super.setViewData(data);
        if (dataIsNull()) return;
        // A count of 5 shows "name 5"; a count of zero or less shows only the name.
        tvImpression.setText(data.getCount() > 0 ? data.getName() + " " + data.getCount() : data.getName());
        // A zero id leaves the view's current background in place.
        if (data.getBgDrawableId() != 0) {
            tvImpression.setBackgroundResource(data.getBgDrawableId());
        }
    }
}
