/*
 * Connects an order-list item holder to its layout. The constructor looks up eleven child views by
 * id and stores them in the holder's fields. It also attaches click listeners to three views: the
 * nick text, the button text and the item group. Each listener forwards the clicked view to the
 * holder's single onViewClicked. unbind undoes both steps, clearing the fields and detaching the
 * listeners, and it may succeed only once per instance.
 */
package com.almefen.dating.page.vh.certify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class OrderItemViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private OrderItemViewHolder target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners. The group view
   * has no holder field of its own.
   */
  private View viewOrderItemNick;

  private View viewOrderItemBtn;

  private View viewOrderItemGroup;

  @UiThread
  public OrderItemViewHolder_ViewBinding(final OrderItemViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is absent from source or the view is of another type. A layout missing any of these ids
    // therefore fails here at bind time, not later when a field is used.
    target.tvOrderItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_item_title, "field 'tvOrderItemTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_item_nick, "field 'tvOrderItemNick' and method 'onViewClicked'");
    // Nick is both a field and a click target. It is looked up once as a plain View, cast for the
    // field, and the same reference is reused for the listener.
    target.tvOrderItemNick = Utils.castView(view, R.id.tv_order_item_nick, "field 'tvOrderItemNick'", TextView.class);
    viewOrderItemNick = view;
    // DebouncingOnClickListener passes a click on to doClick and then ignores further debounced
    // clicks until the main thread re-enables them on its next pass. All three listeners pass v,
    // so the holder's one handler can tell which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderItemStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_item_status, "field 'tvOrderItemStatus'", TextView.class);
    target.ivOrderItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_item_icon, "field 'ivOrderItemIcon'", ImageView.class);
    target.tvOrderItemSkillName = Utils.findRequiredViewAsType(source, R.id.tv_order_item_skill_name, "field 'tvOrderItemSkillName'", TextView.class);
    target.tvOrderItemTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_item_total, "field 'tvOrderItemTotal'", TextView.class);
    target.tvOrderItemStart = Utils.findRequiredViewAsType(source, R.id.tv_order_item_start, "field 'tvOrderItemStart'", TextView.class);
    target.tvOrderItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_item_price, "field 'tvOrderItemPrice'", TextView.class);
    target.tvOrderItemSku = Utils.findRequiredViewAsType(source, R.id.tv_order_item_sku, "field 'tvOrderItemSku'", TextView.class);
    target.tvOrderItemCount = Utils.findRequiredViewAsType(source, R.id.tv_order_item_count, "field 'tvOrderItemCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_item_btn, "field 'tvOrderItemBtn' and method 'onViewClicked'");
    target.tvOrderItemBtn = Utils.castView(view, R.id.tv_order_item_btn, "field 'tvOrderItemBtn'", TextView.class);
    viewOrderItemBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The group is bound for its click only, which is why its description names a method but no
    // field.
    view = Utils.findRequiredView(source, R.id.cl_order_item_group, "method 'onViewClicked'");
    viewOrderItemGroup = view;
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
    // Target is read into a local before being cleared, so the fields below can still be nulled
    // through it.
    OrderItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderItemTitle = null;
    target.tvOrderItemNick = null;
    target.tvOrderItemStatus = null;
    target.ivOrderItemIcon = null;
    target.tvOrderItemSkillName = null;
    target.tvOrderItemTotal = null;
    target.tvOrderItemStart = null;
    target.tvOrderItemPrice = null;
    target.tvOrderItemSku = null;
    target.tvOrderItemCount = null;
    target.tvOrderItemBtn = null;

    // Removing the listeners drops the anonymous listener objects, which hold the holder, from
    // views that may outlive this binding.
    viewOrderItemNick.setOnClickListener(null);
    viewOrderItemNick = null;
    viewOrderItemBtn.setOnClickListener(null);
    viewOrderItemBtn = null;
    viewOrderItemGroup.setOnClickListener(null);
    viewOrderItemGroup = null;
  }
}
