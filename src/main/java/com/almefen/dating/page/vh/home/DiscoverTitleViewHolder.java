/*
 * Shows a section heading string in a single TextView and clears it when the holder is recycled.
 */
package com.almefen.dating.page.vh.home;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;

public class DiscoverTitleViewHolder extends BaseViewHolder<String> {
    @BindView(R.id.tv_discover_title)
    TextView tvDiscoverTitle;

    public DiscoverTitleViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_discover_title);
    }

    @Override
    public void setViewData(String s) {
        super.setViewData(s);
        if (dataIsNull()) {
            return;
        }
        tvDiscoverTitle.setText(s);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Clearing here matters because setViewData returns early on null data, which would
        // otherwise leave the previous title showing.
        tvDiscoverTitle.setText("");
    }
}
