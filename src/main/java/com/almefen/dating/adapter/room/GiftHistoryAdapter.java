/*
 * Adapter for a room's gift history list that builds a RoomGiftHistoryViewHolder for the
 * ROOM_GIFT_HISTORY_ITEM view type and hands every other view type to the base adapter.
 */
package com.almefen.dating.adapter.room;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.room.RoomGiftHistoryViewHolder;

public class GiftHistoryAdapter extends BaseMultiListAdapter {

    public GiftHistoryAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are compared as enum ordinals, so reordering ViewHolderDictionary changes
        // which value matches.
        if(viewType == ViewHolderDictionary.ROOM_GIFT_HISTORY_ITEM.ordinal()){
            return new RoomGiftHistoryViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
