/*
 * Shows relation rows for the VH_RELATION view type and leaves other types to
 * BaseMultiListAdapter. Button clicks and finish events from every row go through one internal
 * listener. That listener forwards them to whichever external listener is set when the event
 * happens.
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

public class RelationAdapter extends BaseMultiListAdapter {
    private RelationViewHolder.OnBtnClickListener externalListener;
    /**
     * A single forwarding listener is handed to every RelationViewHolder. Because of this,
     * setExternalListener can swap or clear the real receiver later without touching holders
     * already built. With no receiver set, clicks and finish events are dropped.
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

    public RelationAdapter(Context mContext, @NonNull RecyclerView recyclerView) {
        super(mContext, recyclerView);
    }

    /**
     * Takes effect for existing and future rows alike, because rows only ever hold
     * internalListener.
     */
    public void setExternalListener(RelationViewHolder.OnBtnClickListener externalListener) {
        this.externalListener = externalListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Matches on the ordinal of VH_RELATION, so it depends on the enum's order.
        if (viewType == ViewHolderDictionary.VH_RELATION.ordinal())
            return new RelationViewHolder(parent, internalListener);
        return super.onCreateViewHolder(parent, viewType);
    }
}
