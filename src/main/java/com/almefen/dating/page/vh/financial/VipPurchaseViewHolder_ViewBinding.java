/*
 * Connects a VipPurchaseViewHolder to its card background, promotion, days, price and
 * original-price views, and clears those fields on unbind. No listeners are registered, so unbind
 * only nulls fields.
 */
package com.almefen.dating.page.vh.financial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class VipPurchaseViewHolder_ViewBinding implements Unbinder {
  private VipPurchaseViewHolder target;

  @UiThread
  public VipPurchaseViewHolder_ViewBinding(VipPurchaseViewHolder target, View source) {
    this.target = target;

    // The background is typed as ImageView because updateSelectionStyle swaps its drawable on
    // selection.
    target.ivPurchaseItemBg = Utils.findRequiredViewAsType(source, R.id.iv_purchase_item_bg, "field 'ivPurchaseItemBg'", ImageView.class);
    // findRequiredViewAsType throws when the id is absent or the view's class is not the one
    // requested, so layout and fields must agree.
    target.tvPurchaseItemPromotion = Utils.findRequiredViewAsType(source, R.id.tv_purchase_item_promotion, "field 'tvPurchaseItemPromotion'", TextView.class);
    target.tvPurchaseItemDays = Utils.findRequiredViewAsType(source, R.id.tv_purchase_item_days, "field 'tvPurchaseItemDays'", TextView.class);
    target.tvPurchaseItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_purchase_item_price, "field 'tvPurchaseItemPrice'", TextView.class);
    target.tvPurchaseItemPrimPrice = Utils.findRequiredViewAsType(source, R.id.tv_purchase_item_prim_price, "field 'tvPurchaseItemPrimPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws IllegalStateException.
    VipPurchaseViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fields are nulled through the local copy, since this.target was cleared just before.
    target.ivPurchaseItemBg = null;
    target.tvPurchaseItemPromotion = null;
    target.tvPurchaseItemDays = null;
    target.tvPurchaseItemPrice = null;
    target.tvPurchaseItemPrimPrice = null;
  }
}
