/*
 * Connects ChargeFragment's annotated fields to views in the inflated layout and routes their
 * clicks. The constructor looks up each id, casts it to the field's type, and gives the four
 * clickable views debounced listeners that all call onViewClicked. unbind can run once: it nulls
 * every field and detaches those listeners, so after teardown the fragment holds no views and the
 * views hold no callbacks into it.
 */
package com.almefen.dating.page.financial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChargeFragment_ViewBinding implements Unbinder {
  private ChargeFragment target;

  /**
   * Clickable views are kept here because unbind must remove their listeners after the fragment's
   * own fields are cleared.
   */
  private View chargeBtnView;

  private View agreementCheckboxView;

  private View charge2BtnView;

  private View charge1BtnView;

  @UiThread
  public ChargeFragment_ViewBinding(final ChargeFragment fragment, View source) {
    this.target = fragment;

    View view;
    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type, naming the field in its message.
    fragment.bcCharge = Utils.findRequiredViewAsType(source, R.id.bc_charge, "field 'bcCharge'", BreadCrumb.class);
    fragment.tvChargeBalance = Utils.findRequiredViewAsType(source, R.id.tv_charge_balance, "field 'tvChargeBalance'", TextView.class);
    fragment.miCharge = Utils.findRequiredViewAsType(source, R.id.mi_charge, "field 'miCharge'", MagicIndicator.class);
    fragment.vpCharge = Utils.findRequiredViewAsType(source, R.id.vp_charge, "field 'vpCharge'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_charge_btn, "field 'tvChargeBtn' and method 'onViewClicked'");
    fragment.tvChargeBtn = Utils.castView(view, R.id.tv_charge_btn, "field 'tvChargeBtn'", TextView.class);
    chargeBtnView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap on the charge button does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_charge_agreement_checkbox, "field 'ivChargeAgreementCheckbox' and method 'onViewClicked'");
    fragment.ivChargeAgreementCheckbox = Utils.castView(view, R.id.iv_charge_agreement_checkbox, "field 'ivChargeAgreementCheckbox'", ImageView.class);
    agreementCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvChargeAgreement = Utils.findRequiredViewAsType(source, R.id.tv_charge_agreement, "field 'tvChargeAgreement'", TextView.class);
    fragment.tvChargeTips = Utils.findRequiredViewAsType(source, R.id.tv_charge_tips, "field 'tvChargeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_charge_btn2, "field 'tvChargeBtn2' and method 'onViewClicked'");
    fragment.tvChargeBtn2 = Utils.castView(view, R.id.tv_charge_btn2, "field 'tvChargeBtn2'", TextView.class);
    charge2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge_btn1, "field 'tvChargeBtn1' and method 'onViewClicked'");
    fragment.tvChargeBtn1 = Utils.castView(view, R.id.tv_charge_btn1, "field 'tvChargeBtn1'", TextView.class);
    charge1BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ChargeFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcCharge = null;
    target.tvChargeBalance = null;
    target.miCharge = null;
    target.vpCharge = null;
    target.tvChargeBtn = null;
    target.ivChargeAgreementCheckbox = null;
    target.tvChargeAgreement = null;
    target.tvChargeTips = null;
    target.tvChargeBtn2 = null;
    target.tvChargeBtn1 = null;

    // Removing the listeners drops the views' references to the fragment held through the click
    // callbacks.
    chargeBtnView.setOnClickListener(null);
    chargeBtnView = null;
    agreementCheckboxView.setOnClickListener(null);
    agreementCheckboxView = null;
    charge2BtnView.setOnClickListener(null);
    charge2BtnView = null;
    charge1BtnView.setOnClickListener(null);
    charge1BtnView = null;
  }
}
