/*
 * Binds the price-check popup's text, avatar and button fields, and routes clicks on both the root
 * layout and the button to onViewClicked. Each lookup is required and throws on a missing or
 * mistyped view. unbind nulls the fields, removes both click listeners, and throws if it is called
 * twice.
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
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.ShadowTextView;

public class PriceCheckDialog_ViewBinding implements Unbinder {
  private PriceCheckDialog target;

  private View viewClPriceCheckRoot;

  private View viewStvPriceCheckBtn;

  @UiThread
  public PriceCheckDialog_ViewBinding(PriceCheckDialog target, View source) {
    this.target = target;

    View view;
    target.tvPriceCheckTip = Utils.findRequiredViewAsType(source, R.id.tv_price_check_tip, "field 'tvPriceCheckTip'", TextView.class);
    target.avPriceCheck = Utils.findRequiredViewAsType(source, R.id.av_price_check, "field 'avPriceCheck'", AvatarView.class);
    // The button is both a field and a click target, so it is looked up once and the same view is
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.stv_price_check_btn, "field 'stvPriceCheckBtn' and method 'onViewClicked'");
    target.stvPriceCheckBtn = Utils.castView(view, R.id.stv_price_check_btn, "field 'stvPriceCheckBtn'", ShadowTextView.class);
    viewStvPriceCheckBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root has a click handler but no field, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.cl_price_check_root, "method 'onViewClicked'");
    viewClPriceCheckRoot = view;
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
    PriceCheckDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceCheckTip = null;
    target.avPriceCheck = null;
    target.stvPriceCheckBtn = null;

    // Both listeners are removed because each one captures the dialog through target.
    viewStvPriceCheckBtn.setOnClickListener(null);
    viewStvPriceCheckBtn = null;
    viewClPriceCheckRoot.setOnClickListener(null);
    viewClPriceCheckRoot = null;
  }
}
