// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the row holder whose marked children report clicks to its adapter.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    /** Clicks on the child viewId go to the adapter's child click listener. */
    public BaseViewHolder c(int viewId) {
        itemView.findViewById(viewId).setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (adapter.childClickListener != null && position != RecyclerView.NO_POSITION) {
                adapter.childClickListener.onItemChildClick(adapter, v, position);
            }
        });
        return this;
    }
}
