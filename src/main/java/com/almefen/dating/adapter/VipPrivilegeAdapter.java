/*
 * Creates VIP privilege rows for the VH_CODE_VIP_PRIVILEGE view code and leaves every other code
 * to the base multi-type adapter.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.financial.VipPrivilegeViewHolder;

public class VipPrivilegeAdapter extends BaseMultiListAdapter {

    public VipPrivilegeAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is compared with the enum ordinal; this holder takes no listener, only the
        // parent.
        if (viewType == ViewHolderDictionary.VH_CODE_VIP_PRIVILEGE.ordinal()) {
            return new VipPrivilegeViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
