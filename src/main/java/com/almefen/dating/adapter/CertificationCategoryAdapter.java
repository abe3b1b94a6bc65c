/*
 * Builds certification category rows for a list backed by BaseMultiListAdapter. Only
 * VH_CODE_CERTIFICATION_CATEGORY is handled here, and every other view type falls through to the
 * base adapter.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.certify.CertificationCategoryViewHolder;

public class CertificationCategoryAdapter extends BaseMultiListAdapter {
    public CertificationCategoryAdapter(Context mContext, @NonNull RecyclerView recyclerView) {
        super(mContext, recyclerView);
        // Passes the base class's own list back to its setter, so the adapter starts with whatever
        // list the base already holds rather than one supplied by the caller.
        setDataWrapperList(getDataWrapperList());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is read as an index into ViewHolderDictionary.values(); a value outside the
        // enum's range throws ArrayIndexOutOfBoundsException before the switch runs.
        ViewHolderDictionary viewHolderDictionary = ViewHolderDictionary.values()[viewType];
        switch (viewHolderDictionary) {
            case VH_CODE_CERTIFICATION_CATEGORY:
                return new CertificationCategoryViewHolder(parent);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }
}
