/*
 * Abstract base for holders bound to a SeatUserBean; subclasses supply the layout resource and
 * implement onSeatAction(index, position).
 */
package com.almefen.dating.page.vh.room;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.user.SeatUserBean;

import org.jetbrains.annotations.NotNull;

public abstract class SeatUserViewHolder extends BaseViewHolder<SeatUserBean> {

    public SeatUserViewHolder(@NonNull @NotNull ViewGroup parent, int resId) {
        super(parent, resId);
    }

    public abstract void onSeatAction(int index, int position);
}
