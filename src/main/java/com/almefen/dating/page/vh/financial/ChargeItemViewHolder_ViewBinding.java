/*
 * Looks up the six views of a recharge row and assigns them to the ChargeItemViewHolder's fields
 * in its constructor, then clears them in unbind. This row has no click bindings, so unbind only
 * nulls the fields and its target reference.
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

public class ChargeItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so calling unbind twice throws IllegalStateException instead of
   * nulling fields on a holder that was already released.
   */
  private ChargeItemViewHolder target;

  @UiThread
  public ChargeItemViewHolder_ViewBinding(ChargeItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has a different
    // type, so a layout change fails at bind time instead of later.
    target.ivRechargeBg = Utils.findRequiredViewAsType(source, R.id.iv_recharge_bg, "field 'ivRechargeBg'", ImageView.class);
    target.tvRechargePromotion = Utils.findRequiredViewAsType(source, R.id.tv_recharge_promotion, "field 'tvRechargePromotion'", TextView.class);
    target.tvRechargeGold = Utils.findRequiredViewAsType(source, R.id.tv_recharge_gold, "field 'tvRechargeGold'", TextView.class);
    target.tvRechargePrice = Utils.findRequiredViewAsType(source, R.id.tv_recharge_price, "field 'tvRechargePrice'", TextView.class);
    target.tvRechargeUnit = Utils.findRequiredViewAsType(source, R.id.tv_recharge_unit, "field 'tvRechargeUnit'", TextView.class);
    target.ivRechargeSelected = Utils.findRequiredViewAsType(source, R.id.iv_recharge_selected, "field 'ivRechargeSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRechargeBg = null;
    target.tvRechargePromotion = null;
    target.tvRechargeGold = null;
    target.tvRechargePrice = null;
    target.tvRechargeUnit = null;
    target.ivRechargeSelected = null;
  }
}
