/*
 * Binds NewOrderFragment's annotated fields and click handlers to the views of a layout. The
 * constructor looks up each id in source and stores the matching view in the target field. Four
 * ids get a DebouncingOnClickListener that forwards to onViewClicked. Those four views are kept so
 * that unbind can detach their listeners after clearing every field. A second call to unbind
 * throws.
 */
package com.almefen.dating.page.skill;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class NewOrderFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and null marks the bindings as cleared.
   */
  private NewOrderFragment target;

  /**
   * This and the next three views are held only so that unbind can remove their click listeners.
   */
  private View viewMinusCount;

  private View viewNewOrderConfirm;

  private View viewNewOrderTime;

  private View viewAddCount;

  @UiThread
  public NewOrderFragment_ViewBinding(final NewOrderFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given field description if the layout lacks the id.
    target.ivNewOrderAvatar = Utils.findRequiredViewAsType(source, R.id.iv_new_order_avatar, "field 'ivNewOrderAvatar'", ImageView.class);
    target.tvNewOrderNick = Utils.findRequiredViewAsType(source, R.id.tv_new_order_nick, "field 'tvNewOrderNick'", TextView.class);
    target.tvNewOrderUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_order_unit_price, "field 'tvNewOrderUnitPrice'", TextView.class);
    target.tvNewOrderName = Utils.findRequiredViewAsType(source, R.id.tv_new_order_name, "field 'tvNewOrderName'", TextView.class);
    // The time and minus views are both fields and click targets, so each is found once, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_new_order_time, "field 'tvNewOrderTime' and method 'onViewClicked'");
    target.tvNewOrderTime = Utils.castView(view, R.id.tv_new_order_time, "field 'tvNewOrderTime'", TextView.class);
    viewNewOrderTime = view;
    // The debouncing listener suppresses clicks that follow one another in quick succession before
    // forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus_count, "field 'ivMinusCount' and method 'onViewClicked'");
    target.ivMinusCount = Utils.castView(view, R.id.iv_minus_count, "field 'ivMinusCount'", ImageView.class);
    viewMinusCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNewOrderCount = Utils.findRequiredViewAsType(source, R.id.et_new_order_count, "field 'etNewOrderCount'", EditText.class);
    target.tvNewOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_new_order_total, "field 'tvNewOrderTotal'", TextView.class);
    target.etNewOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_new_order_remark, "field 'etNewOrderRemark'", EditText.class);
    // The add and confirm views have no field, so only their listeners are kept.
    view = Utils.findRequiredView(source, R.id.iv_add_count, "method 'onViewClicked'");
    viewAddCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_order_confirm, "method 'onViewClicked'");
    viewNewOrderConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderFragment target = this.target;
    // Clearing target first makes any later unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewOrderAvatar = null;
    target.tvNewOrderNick = null;
    target.tvNewOrderUnitPrice = null;
    target.tvNewOrderName = null;
    target.tvNewOrderTime = null;
    target.ivMinusCount = null;
    target.etNewOrderCount = null;
    target.tvNewOrderTotal = null;
    target.etNewOrderRemark = null;

    // Removing the listeners stops these views from keeping a path back to the fragment.
    viewNewOrderTime.setOnClickListener(null);
    viewNewOrderTime = null;
    viewMinusCount.setOnClickListener(null);
    viewMinusCount = null;
    viewAddCount.setOnClickListener(null);
    viewAddCount = null;
    viewNewOrderConfirm.setOnClickListener(null);
    viewNewOrderConfirm = null;
  }
}
