/*
 * Connects the popup's layout to its fields and click handler. The constructor looks up each view
 * id in the inflated source and stores it in the matching target field. It gives each of the seven
 * tappable views a debouncing listener that forwards to target.onViewClicked. unbind() reverses
 * this, clearing the fields and listeners once; a second call throws.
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

public class OrderStopReasonPopWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). That null is what marks the bindings as already cleared.
   */
  private OrderStopReasonPopWindow target;

  /**
   * The seven view fields are kept apart from the target's fields because unbind() nulls the
   * target's fields before it detaches listeners. These references are what let the listeners
   * still be removed.
   */
  private View viewReason1;

  private View viewReason2;

  private View viewReason3;

  private View viewReason4;

  private View viewReason5;

  private View viewReason6;

  private View viewCancel;

  @UiThread
  public OrderStopReasonPopWindow_ViewBinding(final OrderStopReasonPopWindow target, View source) {
    this.target = target;

    View view;
    // The title is only looked up and typed, with no click handler. The quoted text names the
    // field in the error raised when the id is missing from the layout.
    target.tvOrderStopReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_stop_reason_title, "field 'tvOrderStopReasonTitle'", TextView.class);
    // The view is looked up once and reused three times: cast into the field, kept for unbind(),
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_order_stop_reason1, "field 'tvOrderStopReason1' and method 'onViewClicked'");
    target.tvOrderStopReason1 = Utils.castView(view, R.id.tv_order_stop_reason1, "field 'tvOrderStopReason1'", TextView.class);
    viewReason1 = view;
    // The debouncing listener drops repeat taps that arrive before it resets, so a quick double
    // tap does not report two reasons. Every one of these handlers calls the same onViewClicked,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_stop_reason2, "field 'tvOrderStopReason2' and method 'onViewClicked'");
    target.tvOrderStopReason2 = Utils.castView(view, R.id.tv_order_stop_reason2, "field 'tvOrderStopReason2'", TextView.class);
    viewReason2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_stop_reason3, "field 'tvOrderStopReason3' and method 'onViewClicked'");
    target.tvOrderStopReason3 = Utils.castView(view, R.id.tv_order_stop_reason3, "field 'tvOrderStopReason3'", TextView.class);
    viewReason3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_stop_reason4, "field 'tvOrderStopReason4' and method 'onViewClicked'");
    target.tvOrderStopReason4 = Utils.castView(view, R.id.tv_order_stop_reason4, "field 'tvOrderStopReason4'", TextView.class);
    viewReason4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_stop_reason5, "field 'tvOrderStopReason5' and method 'onViewClicked'");
    target.tvOrderStopReason5 = Utils.castView(view, R.id.tv_order_stop_reason5, "field 'tvOrderStopReason5'", TextView.class);
    viewReason5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_stop_reason6, "field 'tvOrderStopReason6' and method 'onViewClicked'");
    target.tvOrderStopReason6 = Utils.castView(view, R.id.tv_order_stop_reason6, "field 'tvOrderStopReason6'", TextView.class);
    viewReason6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The cancel view is wired the same way as the reasons. onViewClicked has no case for its id,
    // so a tap only dismisses the popup, provided a listener is set.
    view = Utils.findRequiredView(source, R.id.tv_order_stop_reason_cancel, "field 'tvOrderStopReasonCancel' and method 'onViewClicked'");
    target.tvOrderStopReasonCancel = Utils.castView(view, R.id.tv_order_stop_reason_cancel, "field 'tvOrderStopReasonCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, because the field is cleared right after the check.
    // The check then makes a second unbind() throw instead of running on null references.
    OrderStopReasonPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means a use of the popup's views after unbinding fails on null rather
    // than reaching detached views.
    target.tvOrderStopReasonTitle = null;
    target.tvOrderStopReason1 = null;
    target.tvOrderStopReason2 = null;
    target.tvOrderStopReason3 = null;
    target.tvOrderStopReason4 = null;
    target.tvOrderStopReason5 = null;
    target.tvOrderStopReason6 = null;
    target.tvOrderStopReasonCancel = null;

    // Removing the listeners ends the views' references to the anonymous handlers, which hold the
    // target. Each reference is then dropped.
    viewReason1.setOnClickListener(null);
    viewReason1 = null;
    viewReason2.setOnClickListener(null);
    viewReason2 = null;
    viewReason3.setOnClickListener(null);
    viewReason3 = null;
    viewReason4.setOnClickListener(null);
    viewReason4 = null;
    viewReason5.setOnClickListener(null);
    viewReason5 = null;
    viewReason6.setOnClickListener(null);
    viewReason6 = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
