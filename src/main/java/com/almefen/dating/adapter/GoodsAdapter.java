/*
 * Builds GoodsItemViewHolder rows for view type VH_CODE_MALL_GOODS and leaves every other view
 * type to the base adapter.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.goods.GoodsItemViewHolder;

/**
 * @describe 商品列表
 */
public class GoodsAdapter extends BaseMultiListAdapter {

    public GoodsAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewHolderDictionary.VH_CODE_MALL_GOODS.ordinal()) {
            return new GoodsItemViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * 以position作为item id
     */
    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it names a slot rather than an item. If goods are
        // inserted or reordered, whatever item sits at index 2 gets id 2.
        return position;
    }
}
