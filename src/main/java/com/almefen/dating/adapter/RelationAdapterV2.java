/*
 * Builds relation rows for the VH_RELATION view type and passes every other type to
 * BaseMultiListAdapter. Each row reports button clicks and finish events to one shared internal
 * listener. That listener relays them to the external listener current at event time, or drops
 * them if none is set.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.bean.medium.RelationUiBean;
import com.almefen.dating.page.vh.user.RelationViewHolder;

public class RelationAdapterV2 extends BaseMultiListAdapter {
    private RelationViewHolder.OnBtnClickListener externalListener;
    /**
     * Every RelationViewHolder gets this same relay. Replacing externalListener later therefore
     * redirects events from rows that already exist, and null simply silences them.
     */
    private RelationViewHolder.OnBtnClickListener internalListener = new RelationViewHolder.OnBtnClickListener() {
        @Override
        public void onItemButtonClick(int position, RelationUiBean bean) {
            if (externalListener != null)
                externalListener.onItemButtonClick(position, bean);
        }

        @Override
        public void onFinish() {
            if (externalListener != null)
                externalListener.onFinish();
        }
    };

    public RelationAdapterV2(Context mContext, @NonNull RecyclerView recyclerView) {
        super(mContext, recyclerView);
    }

    /**
     * Affects rows already on screen as well as new ones, since holders never see the external
     * listener directly.
     */
    public void setExternalListener(RelationViewHolder.OnBtnClickListener externalListener) {
        this.externalListener = externalListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is compared with the VH_RELATION ordinal; any other value goes to the base
        // adapter.
        if (viewType == ViewHolderDictionary.VH_RELATION.ordinal())
            return new RelationViewHolder(parent, internalListener);
        return super.onCreateViewHolder(parent, viewType);
    }
}
