/*
 * Creates a DiscoverFriendPlayingItemViewHolder for items typed with the
 * DISCOVER_FRIEND_PLAYING_ITEM ordinal and passes every other type to the base adapter's
 * onCreateViewHolder; it keeps no state and wires no listeners.
 */
package com.almefen.dating.adapter.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.home.DiscoverFriendPlayingItemViewHolder;

public class DiscoverFriendPlayingItemAdapter extends BaseMultiListAdapter {

    public DiscoverFriendPlayingItemAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        // Comparing against the ordinal avoids indexing values(), so an unknown itemType reaches
        // the base class instead of throwing here.
        if (itemType == ViewHolderDictionary.DISCOVER_FRIEND_PLAYING_ITEM.ordinal()) {
            return new DiscoverFriendPlayingItemViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, itemType);
    }
}
