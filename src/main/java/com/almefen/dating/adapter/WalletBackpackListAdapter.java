/*
 * Adapter for a wallet backpack list that builds a WalletBackpackViewHolder for the
 * WALLET_BACKPACK_GIFT view type and leaves every other type to the base adapter.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.gift.WalletBackpackViewHolder;

public class WalletBackpackListAdapter extends BaseMultiListAdapter {
    public WalletBackpackListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The match is by ordinal, so the data's view codes must use the same ViewHolderDictionary
        // order; unmatched codes reach the base adapter.
        if (viewType == ViewHolderDictionary.WALLET_BACKPACK_GIFT.ordinal()) {
            return new WalletBackpackViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
