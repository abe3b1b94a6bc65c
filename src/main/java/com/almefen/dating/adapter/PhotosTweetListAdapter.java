/*
 * Adapter for a photo-post grid that passes the span count given at construction to each photo row
 * it builds, leaving other view types to the base adapter.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.tweet.PhotosTweetItemViewHolder;

public class PhotosTweetListAdapter extends BaseMultiListAdapter {
    /**
     * Set once in the constructor and handed unchanged to every PhotosTweetItemViewHolder; there
     * is no setter, so all rows get the same value.
     */
    private int spanCount;

    public PhotosTweetListAdapter(Context context, int spanCount, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.spanCount = spanCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewHolderDictionary.VH_CODE_PHOTOS_TWEET_ITEM.ordinal()) {
            return new PhotosTweetItemViewHolder(parent, spanCount);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
