/*
 * A fallback row that only inflates item_unsupport and adds no behaviour of its own, for any data
 * type.
 */
package com.almefen.dating.base.base.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.almefen.dating.base.R;

public class UnSupportViewHolder extends BaseViewHolder<Object> {

    public UnSupportViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_unsupport);
    }

}
