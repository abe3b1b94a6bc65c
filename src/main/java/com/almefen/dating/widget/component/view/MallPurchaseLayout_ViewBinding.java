/*
 * Binds a MallPurchaseLayout to the views found under a source view. The constructor looks up nine
 * required ids and stores each view in the layout's @BindView field. It gives five of them a
 * debouncing listener that calls the layout's single onViewClicked(View), which tells them apart
 * by id. unbind() clears the fields and listeners once, and a second call throws.
 */
package com.almefen.dating.widget.component.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class MallPurchaseLayout_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind(); unbind() reads null here as bindings already cleared.
   */
  private MallPurchaseLayout target;

  /**
   * The five View fields keep the clickable views so unbind() can remove their listeners.
   */
  private View purchaseBtnView;

  private View sendBtnView;

  private View option1View;

  private View option2View;

  private View getNowView;

  @UiThread
  public MallPurchaseLayout_ViewBinding(final MallPurchaseLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, naming the field and method from
    // this text, so a layout lacking any bound view fails during inflation.
    view = Utils.findRequiredView( source, R.id.tv_mall_purchase_btn, "field 'tvMallPurchaseBtn' and method 'onViewClicked'");
    target.tvMallPurchaseBtn = Utils.castView(view, R.id.tv_mall_purchase_btn, "field 'tvMallPurchaseBtn'", TextView.class);
    purchaseBtnView = view;
    // The debouncing listener ignores a repeat tap until the previous one is handled, so a double
    // tap on the buy button does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView( source, R.id.tv_mall_send_btn, "field 'tvMallSendBtn' and method 'onViewClicked'");
    target.tvMallSendBtn = Utils.castView(view, R.id.tv_mall_send_btn, "field 'tvMallSendBtn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView( source, R.id.tv_mall_purchase_option1, "field 'tvMallPurchaseOption1' and method 'onViewClicked'");
    target.tvMallPurchaseOption1 = Utils.castView(view, R.id.tv_mall_purchase_option1, "field 'tvMallPurchaseOption1'", TextView.class);
    option1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView( source, R.id.tv_mall_purchase_option2, "field 'tvMallPurchaseOption2' and method 'onViewClicked'");
    target.tvMallPurchaseOption2 = Utils.castView(view, R.id.tv_mall_purchase_option2, "field 'tvMallPurchaseOption2'", TextView.class);
    option2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The groups, description and progress bar are bound without listeners because the layout only
    // toggles their visibility and text.
    target.clMallPurchaseGroup = Utils.findRequiredViewAsType(source, R.id.cl_mall_purchase_group, "field 'clMallPurchaseGroup'", ConstraintLayout.class);
    target.tvMallDesc = Utils.findRequiredViewAsType(source, R.id.tv_mall_desc, "field 'tvMallDesc'", TextView.class);
    view = Utils.findRequiredView( source, R.id.tv_mall_get_now, "field 'tvMallGetNow' and method 'onViewClicked'");
    // castView checks that the found view is a ShadowTextView and throws with this text when it is
    // not.
    target.tvMallGetNow = Utils.castView(view, R.id.tv_mall_get_now, "field 'tvMallGetNow'", ShadowTextView.class);
    getNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clMallDescGroup = Utils.findRequiredViewAsType(source, R.id.cl_mall_desc_group, "field 'clMallDescGroup'", ConstraintLayout.class);
    target.pbMallPurchase = Utils.findRequiredViewAsType(source, R.id.pb_mall_purchase, "field 'pbMallPurchase'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallPurchaseLayout target = this.target;
    // this.target is nulled right below, so a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMallPurchaseBtn = null;
    target.tvMallSendBtn = null;
    target.tvMallPurchaseOption1 = null;
    target.tvMallPurchaseOption2 = null;
    target.clMallPurchaseGroup = null;
    target.tvMallDesc = null;
    target.tvMallGetNow = null;
    target.clMallDescGroup = null;
    target.pbMallPurchase = null;

    // Listeners are removed before the references are dropped so the views stop holding anonymous
    // listeners that reference the layout.
    purchaseBtnView.setOnClickListener(null);
    purchaseBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    option1View.setOnClickListener(null);
    option1View = null;
    option2View.setOnClickListener(null);
    option2View = null;
    getNowView.setOnClickListener(null);
    getNowView = null;
  }
}
