/*
 * Supplies the quick-match item holder for the ROOM_QUICK_MATCH_ITEM view type and defers every
 * other type to BaseMultiListAdapter.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.room.RoomQuickMatchItemViewHolder;

public class RoomQuickMatchAdapter extends BaseMultiListAdapter {

    public RoomQuickMatchAdapter(Context mContext, @NonNull RecyclerView recyclerView) {
        super(mContext, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are compared as ordinals of ViewHolderDictionary, so this depends on the
        // enum's order.
        if (viewType == ViewHolderDictionary.ROOM_QUICK_MATCH_ITEM.ordinal()) {
            return new RoomQuickMatchItemViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
