/*
 * Connects AcApplyingFragment's annotated fields and click handler to the inflated layout. The
 * constructor finds each view by id and assigns the fragment's four view fields. It gives the
 * captcha, reason and apply views one listener each, and each listener forwards to the fragment's
 * onClick, which picks its branch by view id. unbind reverses all of this.
 */
package com.almefen.dating.page.security;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class AcApplyingFragment_ViewBinding implements Unbinder {
  private AcApplyingFragment target;

  private View captchaView;

  private View reasonView;

  private View applyView;

  @UiThread
  public AcApplyingFragment_ViewBinding(final AcApplyingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type, and the quoted text names the field or method in that error.
    target.tvAcAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_ac_account_number, "field 'tvAcAccountNumber'", TextView.class);
    target.etAcCaptcha = Utils.findRequiredViewAsType(source, R.id.et_ac_captcha, "field 'etAcCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ac_captcha, "field 'tvAcCaptcha' and method 'onClick'");
    target.tvAcCaptcha = Utils.castView(view, R.id.tv_ac_captcha, "field 'tvAcCaptcha'", TextView.class);
    captchaView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ac_reason, "field 'tvAcReason' and method 'onClick'");
    target.tvAcReason = Utils.castView(view, R.id.tv_ac_reason, "field 'tvAcReason'", TextView.class);
    reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ac_applying_apply, "method 'onClick'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcApplyingFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAcAccountNumber = null;
    target.etAcCaptcha = null;
    target.tvAcCaptcha = null;
    target.tvAcReason = null;

    // Removing the listeners drops their hold on the fragment, and the nulled fields are what the
    // fragment's view null checks test for.
    captchaView.setOnClickListener(null);
    captchaView = null;
    reasonView.setOnClickListener(null);
    reasonView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
