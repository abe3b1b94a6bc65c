/*
 * Adds the promotion title view to the list-fragment bindings of the parent class; unbind throws
 * if already cleared, nulls that field, then lets the parent class release its own bindings.
 */
package com.almefen.dating.page.financial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseMvpListFragment_ViewBinding;

public class ChargeItemFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
  private ChargeItemFragment target;

  @UiThread
  public ChargeItemFragment_ViewBinding(ChargeItemFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvChargePromotion = Utils.findRequiredViewAsType(source, R.id.tv_charge_promotion, "field 'tvChargePromotion'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChargePromotion = null;

    super.unbind();
  }
}
