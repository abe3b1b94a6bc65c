/*
 * Connects VerifyCaptchaFragment's four bound fields to views in the given layout and routes
 * clicks on the modify link and the countdown label to the fragment's onViewClicked. unbind
 * reverses this once: it nulls the fields, detaches both listeners and marks itself cleared, so a
 * second call throws.
 */
package com.almefen.dating.page.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.CaptchaInputView;

public class VerifyCaptchaFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null means the bindings are cleared.
   */
  private VerifyCaptchaFragment target;

  private View viewVerifyCaptchaModify;

  private View viewVerifyCaptchaCountDown;

  @UiThread
  public VerifyCaptchaFragment_ViewBinding(final VerifyCaptchaFragment target, View source) {
    this.target = target;

    View view;
    target.tvVerifyCaptchaSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_verify_captcha_sub_title, "field 'tvVerifyCaptchaSubTitle'", TextView.class);
    // Clickable views are found once as a plain View, cast for the fragment field and kept
    // privately so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_verify_captcha_modify, "field 'tvVerifyCaptchaModify' and method 'onViewClicked'");
    target.tvVerifyCaptchaModify = Utils.castView(view, R.id.tv_verify_captcha_modify, "field 'tvVerifyCaptchaModify'", TextView.class);
    viewVerifyCaptchaModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.civVerifyCaptcha = Utils.findRequiredViewAsType(source, R.id.civ_verify_captcha, "field 'civVerifyCaptcha'", CaptchaInputView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_captcha_count_down, "field 'tvVerifyCaptchaCountDown' and method 'onViewClicked'");
    target.tvVerifyCaptchaCountDown = Utils.castView(view, R.id.tv_verify_captcha_count_down, "field 'tvVerifyCaptchaCountDown'", TextView.class);
    viewVerifyCaptchaCountDown = view;
    // The debouncing listener drops a click that follows another handled click too closely, so a
    // double tap on the resend label does not send two captcha requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCaptchaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVerifyCaptchaSubTitle = null;
    target.tvVerifyCaptchaModify = null;
    target.civVerifyCaptcha = null;
    target.tvVerifyCaptchaCountDown = null;

    // Listeners hold the fragment, so they are removed to keep the old view tree from keeping the
    // fragment reachable.
    viewVerifyCaptchaModify.setOnClickListener(null);
    viewVerifyCaptchaModify = null;
    viewVerifyCaptchaCountDown.setOnClickListener(null);
    viewVerifyCaptchaCountDown = null;
  }
}
