/*
 * Connects ModifyPhoneNumberFragment to its layout: the constructor looks up each view by id,
 * casts it into the fragment's field and routes clicks on the fetch-captcha and confirm buttons to
 * onViewClicked, and unbind reverses this. The two clickable views are also kept in their own
 * fields so that unbind can remove their listeners after the fragment's fields are nulled.
 */
package com.almefen.dating.page.security;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyPhoneNumberFragment_ViewBinding implements Unbinder {
  private ModifyPhoneNumberFragment target;

  private View viewFetchCaptcha;

  private View viewConfirm;

  @UiThread
  public ModifyPhoneNumberFragment_ViewBinding(final ModifyPhoneNumberFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw at bind time if the layout lacks the id, so every field is set once
    // the constructor returns.
    target.bcModifyNumber = Utils.findRequiredViewAsType(source, R.id.bc_modify_number, "field 'bcModifyNumber'", BreadCrumb.class);
    target.etModifyNumberNumber = Utils.findRequiredViewAsType(source, R.id.et_modify_number_number, "field 'etModifyNumberNumber'", EditText.class);
    target.etModifyNumberCaptcha = Utils.findRequiredViewAsType(source, R.id.et_modify_number_captcha, "field 'etModifyNumberCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_number_fetch_captcha, "field 'tvModifyNumberFetchCaptcha' and method 'onViewClicked'");
    target.tvModifyNumberFetchCaptcha = Utils.castView(view, R.id.tv_modify_number_fetch_captcha, "field 'tvModifyNumberFetchCaptcha'", TextView.class);
    viewFetchCaptcha = view;
    // The debouncing listener drops clicks that arrive in quick succession and passes the view on,
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_number_confirm, "field 'tvModifyNumberConfirm' and method 'onViewClicked'");
    target.tvModifyNumberConfirm = Utils.castView(view, R.id.tv_modify_number_confirm, "field 'tvModifyNumberConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneNumberFragment target = this.target;
    // A second unbind throws instead of running again, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcModifyNumber = null;
    target.etModifyNumberNumber = null;
    target.etModifyNumberCaptcha = null;
    target.tvModifyNumberFetchCaptcha = null;
    target.tvModifyNumberConfirm = null;

    // Removing the listeners drops their references to the fragment.
    viewFetchCaptcha.setOnClickListener(null);
    viewFetchCaptcha = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
