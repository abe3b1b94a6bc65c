/*
 * Binds ExchangeFragment's four annotated view fields and its two click targets to views from the
 * inflated layout, and undoes all of it in unbind. The constructor must run before the fragment
 * touches any of those fields.
 */
package com.almefen.dating.page.financial;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;

public class ExchangeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment; null marks that unbind has already run.
   */
  private ExchangeFragment fragment;

  /**
   * Kept so unbind can detach the listener from the fill-all view.
   */
  private View exchangeAllView;

  private View exchangeConfirmView;

  @UiThread
  public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
    this.fragment = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // without these views fails at bind time.
    target.bcExchange = Utils.findRequiredViewAsType(source, R.id.bc_exchange, "field 'bcExchange'", BreadCrumb.class);
    target.etExchangeCount = Utils.findRequiredViewAsType(source, R.id.et_exchange_count, "field 'etExchangeCount'", EditText.class);
    target.tvExchangeTip = Utils.findRequiredViewAsType(source, R.id.tv_exchange_tip, "field 'tvExchangeTip'", TextView.class);
    target.tvExchangeExplanation = Utils.findRequiredViewAsType(source, R.id.tv_exchange_explanation, "field 'tvExchangeExplanation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_all, "method 'onViewClicked'");
    exchangeAllView = view;
    // The debouncing listener ignores a click arriving right after one it has just handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_confirm, "method 'onViewClicked'");
    exchangeConfirmView = view;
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
    ExchangeFragment target = this.fragment;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.bcExchange = null;
    target.etExchangeCount = null;
    target.tvExchangeTip = null;
    target.tvExchangeExplanation = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // click classes.
    exchangeAllView.setOnClickListener(null);
    exchangeAllView = null;
    exchangeConfirmView.setOnClickListener(null);
    exchangeConfirmView = null;
  }
}
