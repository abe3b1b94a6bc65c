/*
 * Adapter for a VIP purchase list that builds a VipPurchaseViewHolder for the
 * VH_CODE_VIP_PURCHASE_ITEM view type and hands any other type to the base adapter unchanged.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.financial.VipPurchaseViewHolder;

public class VipPurchaseListAdapter extends BaseMultiListAdapter {

    public VipPurchaseListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are compared as ordinals, so the codes stored in the data must come from the
        // same ViewHolderDictionary ordering.
        if (viewType == ViewHolderDictionary.VH_CODE_VIP_PURCHASE_ITEM.ordinal()) {
            return new VipPurchaseViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
