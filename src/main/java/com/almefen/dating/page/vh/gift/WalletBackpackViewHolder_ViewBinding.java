/*
 * Binds a WalletBackpackViewHolder's preview, tag container and three text views to views in its
 * item layout, and clears them on unbind. The constructor throws if any id is absent from the
 * source view or has another type, so the layout must contain all five. unbind() nulls the fields
 * and throws if the bindings were already cleared.
 */
package com.almefen.dating.page.vh.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;

public class WalletBackpackViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind(); it is null afterwards, which is how a repeat call is
     * detected.
     */
    private WalletBackpackViewHolder target;

    @UiThread
    public WalletBackpackViewHolder_ViewBinding(WalletBackpackViewHolder target, View source) {
        this.target = target;

        target.sdvBackpackGiftPreview = Utils.findRequiredViewAsType(source, R.id.sdv_backpack_gift_preview, "field 'sdvBackpackGiftPreview'", SimpleDraweeView.class);
        target.llBackpackGiftContainer = Utils.findRequiredViewAsType(source, R.id.ll_backpack_gift_container, "field 'llBackpackGiftContainer'", LinearLayout.class);
        target.tvBackpackGiftName = Utils.findRequiredViewAsType(source, R.id.tv_backpack_gift_name, "field 'tvBackpackGiftName'", TextView.class);
        target.tvBackpackGiftValue = Utils.findRequiredViewAsType(source, R.id.tv_backpack_gift_value, "field 'tvBackpackGiftValue'", TextView.class);
        target.tvBackpackGiftExpire = Utils.findRequiredViewAsType(source, R.id.tv_backpack_gift_expire, "field 'tvBackpackGiftExpire'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletBackpackViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the item views be collected even while the holder object is
        // still referenced.
        target.sdvBackpackGiftPreview = null;
        target.llBackpackGiftContainer = null;
        target.tvBackpackGiftName = null;
        target.tvBackpackGiftValue = null;
        target.tvBackpackGiftExpire = null;
    }
}
