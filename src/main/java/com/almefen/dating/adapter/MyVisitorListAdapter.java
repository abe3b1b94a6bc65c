/*
 * Adapter for a visitor list that builds visitor rows from their view-type ordinal, passing the
 * adapter's context along, and leaves every other type to the base adapter.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.home.MyVisitorViewHolder;

public class MyVisitorListAdapter extends BaseMultiListAdapter {
    public MyVisitorListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType indexes ViewHolderDictionary.values() directly, so it must be a valid ordinal.
        switch (ViewHolderDictionary.values()[viewType]) {
            case VH_CODE_MY_VISITOR:
                return new MyVisitorViewHolder(parent, context);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }
}
