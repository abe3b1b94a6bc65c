/*
 * Butter Knife binding that wires FindPwdFragment's annotated fields and click handler to views in
 * the inflated layout, and is found by the fragment's ButterKnife.bind call through this class's
 * name. The constructor looks up each required view by id, casts it to the field's type and routes
 * both clickable views to onViewClicked. unbind reverses this and can run only once.
 */
package com.almefen.dating.page.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;

public class FindPwdFragment_ViewBinding implements Unbinder {
  private FindPwdFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View fetchCaptchaView;

  private View confirmView;

  @UiThread
  public FindPwdFragment_ViewBinding(final FindPwdFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type, putting the quoted description in the message.
    target.bcFindPwd = Utils.findRequiredViewAsType(source, R.id.bc_find_pwd, "field 'bcFindPwd'", BreadCrumb.class);
    target.etFindPwdMobile = Utils.findRequiredViewAsType(source, R.id.et_find_pwd_mobile, "field 'etFindPwdMobile'", EditText.class);
    target.etFindPwdCaptcha = Utils.findRequiredViewAsType(source, R.id.et_find_pwd_captcha, "field 'etFindPwdCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_find_pwd_fetch_captcha, "field 'tvFindPwdFetchCaptcha' and method 'onViewClicked'");
    target.tvFindPwdFetchCaptcha = Utils.castView(view, R.id.tv_find_pwd_fetch_captcha, "field 'tvFindPwdFetchCaptcha'", TextView.class);
    fetchCaptchaView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables its
    // shared flag, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.etFindPwdNewPwd = Utils.findRequiredViewAsType(source, R.id.et_find_pwd_new_pwd, "field 'etFindPwdNewPwd'", EditText.class);
    target.clFindPwdRoot = Utils.findRequiredViewAsType(source, R.id.cl_find_pwd_root, "field 'clFindPwdRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_find_pwd_confirm, "field 'tvFindPwdConfirm' and method 'onViewClicked'");
    target.tvFindPwdConfirm = Utils.castView(view, R.id.tv_find_pwd_confirm, "field 'tvFindPwdConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception rather than touch
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcFindPwd = null;
    target.etFindPwdMobile = null;
    target.etFindPwdCaptcha = null;
    target.tvFindPwdFetchCaptcha = null;
    target.etFindPwdNewPwd = null;
    target.clFindPwdRoot = null;
    target.tvFindPwdConfirm = null;

    fetchCaptchaView.setOnClickListener(null);
    fetchCaptchaView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
