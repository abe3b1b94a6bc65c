/*
 * Creates ride rows for the USER_RIDE_LIST_ITEM view code and leaves every other view code to the
 * base multi-type adapter.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.user.UserRideListViewHolder;

public class UserRideListAdapter extends BaseMultiListAdapter {

    public UserRideListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType carries the enum ordinal stored as each item wrapper's view code.
        if (viewType == ViewHolderDictionary.USER_RIDE_LIST_ITEM.ordinal()) {
            return new UserRideListViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

}
