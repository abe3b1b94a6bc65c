/*
 * Binds the payment dialog's price and balance labels into the target and routes pay button taps
 * to onViewClicked. The handler takes no view because the button is its only click source. The
 * button view is held only so unbind can detach its listener. unbind clears both labels and the
 * listener once; a second call throws.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class OrderPaymentDialog_ViewBinding implements Unbinder {
  private OrderPaymentDialog target;

  private View payButtonView;

  @UiThread
  public OrderPaymentDialog_ViewBinding(final OrderPaymentDialog target, View source) {
    this.target = target;

    View view;
    target.tvOrderPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_price, "field 'tvOrderPayPrice'", TextView.class);
    target.tvOrderPayBalance = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_balance, "field 'tvOrderPayBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_pay_btn, "method 'onViewClicked'");
    payButtonView = view;
    // Debounced, so a quick double tap starts only one payment attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaymentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderPayPrice = null;
    target.tvOrderPayBalance = null;

    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
