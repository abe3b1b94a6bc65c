/*
 * Maps the RANK_HEADER, RANK_SINGLE_HEADER, RANK_ITEM and RANK_SINGLE_ITEM view types to their own
 * holders. Any other view type is left to BaseMultiListAdapter.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.rank.RankHeaderViewHolder;
import com.almefen.dating.page.vh.rank.RankItemViewHolder;
import com.almefen.dating.page.vh.rank.RankSingleHeaderViewHolder;
import com.almefen.dating.page.vh.rank.RankSingleItemViewHolder;

public class RankAdapter extends BaseMultiListAdapter {

    /**
     * Only sets up the base adapter; no data list is passed in here, unlike the adapters that take
     * one in their constructor.
     */
    public RankAdapter(Context mContext, @NonNull RecyclerView recyclerView) {
        super(mContext, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is taken as a ViewHolderDictionary ordinal; a value past the end of the enum
        // throws before the switch runs.
        ViewHolderDictionary dictionary = ViewHolderDictionary.values()[viewType];
        switch (dictionary) {
            case VH_CODE_RANK_HEADER:
                return new RankHeaderViewHolder(parent);
            case VH_CODE_RANK_SINGLE_HEADER:
                return new RankSingleHeaderViewHolder(parent);
            case VH_CODE_RANK_ITEM:
                return new RankItemViewHolder(parent);
            case VH_CODE_RANK_SINGLE_ITEM:
                return new RankSingleItemViewHolder(parent);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }
}
