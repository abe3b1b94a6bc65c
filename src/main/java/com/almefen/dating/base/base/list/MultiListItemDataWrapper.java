/*
 * Pairs a row's data with a view-type code for mixed-type lists, and can also hold the view holder
 * that shows it.
 */
package com.almefen.dating.base.base.list;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;

public class MultiListItemDataWrapper<ViewHolder extends BaseViewHolder, Data> {

    private Data data;
    private ViewHolder viewHolder;
    private int vhCode;

    public MultiListItemDataWrapper(int vhCode, Data data) {
        this.vhCode = vhCode;
        this.data = data;
    }

    public MultiListItemDataWrapper(ViewHolderDictionary viewHolder, Data data) {
        // The enum ordinal becomes the code, so reordering ViewHolderDictionary changes the codes
        // of wrappers built this way.
        vhCode = viewHolder.ordinal();
        this.data = data;
    }

    public ViewHolder changeViewHolderType(RecyclerView.ViewHolder vh) {
        // The cast is unchecked because of erasure, so a mismatched holder fails only where the
        // result is used as its concrete type.
        return (ViewHolder) vh;
    }

    public Data getData() {
        return data;
    }

    public int getVhCode() {
        return vhCode;
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setVhCode(int vhCode) {
        this.vhCode = vhCode;
    }

    public void setViewHolder(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
