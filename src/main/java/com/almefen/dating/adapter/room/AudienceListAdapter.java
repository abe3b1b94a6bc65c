/*
 * Adapter for a room's audience list that creates either a full or a compact row holder, depending
 * on the view type. viewType is matched against ViewHolderDictionary ordinals, and any other value
 * goes to the base adapter's onCreateViewHolder.
 */
package com.almefen.dating.adapter.room;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.room.AudienceListMiniViewHolder;
import com.almefen.dating.page.vh.room.AudienceListViewHolder;

public class AudienceListAdapter extends BaseMultiListAdapter {
    public AudienceListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Matching on ordinal() ties this check to the enum's declaration order.
        if(viewType == ViewHolderDictionary.ROOM_AUDIENCE_LIST_ITEM.ordinal()){
            return new AudienceListViewHolder(parent);
        } else if(viewType == ViewHolderDictionary.ROOM_AUDIENCE_LIST_ITEM_MINI.ordinal()){
            return new AudienceListMiniViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
