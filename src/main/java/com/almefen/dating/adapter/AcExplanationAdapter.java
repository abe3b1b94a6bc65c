/*
 * Shows a list of MultiListItemDataWrapper entries. It builds the row for the
 * ACCOUNT_CANCELLATION_EXPLANATION view type itself and passes every other view type to
 * BaseMultiListAdapter.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.user.AcExplanationViewHolder;

import java.util.List;

public class AcExplanationAdapter extends BaseMultiListAdapter {
    public AcExplanationAdapter(List<MultiListItemDataWrapper> wrapperList, Context mContext, @NonNull RecyclerView recyclerView) {
        super(mContext, recyclerView);
        // The caller's list is handed to the base class at construction, so no separate setter
        // call is needed before rows can show.
        setDataWrapperList(wrapperList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are compared as ordinals, so this depends on the position of
        // ACCOUNT_CANCELLATION_EXPLANATION in ViewHolderDictionary; reordering the enum changes
        // which int matches.
        if (viewType == ViewHolderDictionary.ACCOUNT_CANCELLATION_EXPLANATION.ordinal()) {
            return new AcExplanationViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

}
