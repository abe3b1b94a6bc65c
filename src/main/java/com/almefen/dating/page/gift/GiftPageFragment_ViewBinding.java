/*
 * Binds GiftPageFragment's grid and empty-image fields to views found by id in the inflated
 * layout, and clears them on unbind. A missing or mistyped view makes the constructor fail.
 * Calling unbind twice throws IllegalStateException, because the first call clears the target
 * reference.
 */
package com.almefen.dating.page.gift;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class GiftPageFragment_ViewBinding implements Unbinder {
    private GiftPageFragment target;

    @UiThread
    public GiftPageFragment_ViewBinding(GiftPageFragment target, View source) {
        this.target = target;

        target.rvGiftDisplay = Utils.findRequiredViewAsType(source, R.id.rv_gift_display, "field 'rvGiftDisplay'", RecyclerView.class);
        target.ivGiftPageEmpty = Utils.findRequiredViewAsType(source, R.id.iv_gift_page_empty, "field 'ivGiftPageEmpty'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGiftDisplay = null;
        target.ivGiftPageEmpty = null;
    }
}
