/*
 * Binds a GiftItemViewHolder's five views and its root click handler, and releases them on unbind.
 * The constructor resolves each id in the item view, throwing if one is missing or of the wrong
 * type, then routes the root view's clicks to onViewClicked. unbind() nulls the fields, detaches
 * the click listener and throws if called a second time.
 */
package com.almefen.dating.page.vh.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;

public class GiftItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public GiftItemViewHolder_ViewBinding(GiftItemViewHolder target, View source) {
        this.target = target;

        target.ivGiftSelected = Utils.findRequiredViewAsType(source, R.id.iv_gift_selected, "field 'ivGiftSelected'", ImageView.class);
        target.sdvGift = Utils.findRequiredViewAsType(source, R.id.sdv_gift, "field 'sdvGift'", SimpleDraweeView.class);
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
        target.tvGiftValue = Utils.findRequiredViewAsType(source, R.id.tv_gift_value, "field 'tvGiftValue'", TextView.class);
        target.llGiftTagGroup = Utils.findRequiredViewAsType(source, R.id.ll_gift_tag_group, "field 'llGiftTagGroup'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cl_gift_root, "method 'onViewClicked'");
        viewSource = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
        // after the last accepted one, so a fast double tap selects once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    private GiftItemViewHolder target;
    /**
     * Kept so unbind() can remove the click listener, since the holder has no field for the root
     * view.
     */
    private View viewSource;

    @Override
    @CallSuper
    public void unbind() {
        GiftItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGiftSelected = null;
        target.sdvGift = null;
        target.tvGiftName = null;
        target.tvGiftValue = null;
        target.llGiftTagGroup = null;
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
