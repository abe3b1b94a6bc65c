/*
 * Binds WalletDiamondFragment's balance view and both link buttons on top of the list base
 * bindings, sends both buttons' clicks to onViewClicked, and releases them in unbind.
 */
package com.almefen.dating.page.financial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseMvpListFragment_ViewBinding;

public class WalletDiamondFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
  private WalletDiamondFragment fragment;

  private View diamondBtn2View;

  private View diamondBtn1View;

  @UiThread
  public WalletDiamondFragment_ViewBinding(final WalletDiamondFragment target, View source) {
    super(target, source);

    this.fragment = target;

    View view;
    // Each required lookup throws at bind time if the id is missing or the view is not a TextView.
    target.tvDiamondBalance = Utils.findRequiredViewAsType(source, R.id.tv_diamond_balance, "field 'tvDiamondBalance'", TextView.class);
    // Each button is both a field and a click target, so the view is found once, cast to TextView
    // for the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_diamond_btn2, "field 'tvDiamondBtn2' and method 'onViewClicked'");
    target.tvDiamondBtn2 = Utils.castView(view, R.id.tv_diamond_btn2, "field 'tvDiamondBtn2'", TextView.class);
    diamondBtn2View = view;
    // Debounced: a click arriving right after one that was just handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diamond_btn1, "field 'tvDiamondBtn1' and method 'onViewClicked'");
    target.tvDiamondBtn1 = Utils.castView(view, R.id.tv_diamond_btn1, "field 'tvDiamondBtn1'", TextView.class);
    diamondBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletDiamondFragment target = this.fragment;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.tvDiamondBalance = null;
    target.tvDiamondBtn2 = null;
    target.tvDiamondBtn1 = null;

    // Listeners are removed before super.unbind, so these views drop their references to the
    // fragment.
    diamondBtn2View.setOnClickListener(null);
    diamondBtn2View = null;
    diamondBtn1View.setOnClickListener(null);
    diamondBtn1View = null;

    super.unbind();
  }
}
