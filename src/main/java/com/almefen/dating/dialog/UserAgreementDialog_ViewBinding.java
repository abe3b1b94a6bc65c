/*
 * Butter Knife binder for UserAgreementDialog. It assigns the content label, and gives the agree
 * and disagree buttons a debouncing listener that calls onViewClicked. unbind clears the field and
 * both listeners and throws if it is called twice.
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

public class UserAgreementDialog_ViewBinding implements Unbinder {
  private UserAgreementDialog target;

  /**
   * The buttons have no fields in the dialog, so the binder keeps them in order to detach their
   * listeners later.
   */
  private View tvUserAgreementDisagreeView;

  private View tvUserAgreementAgreeView;

  @UiThread
  public UserAgreementDialog_ViewBinding(final UserAgreementDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, when the dialog is created, rather than failing later in init.
    target.tvUserAgreementContent = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement_content, "field 'tvUserAgreementContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement_disagree, "method 'onViewClicked'");
    tvUserAgreementDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement_agree, "method 'onViewClicked'");
    tvUserAgreementAgreeView = view;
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
    UserAgreementDialog target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserAgreementContent = null;

    tvUserAgreementDisagreeView.setOnClickListener(null);
    tvUserAgreementDisagreeView = null;
    // Removing the listeners drops their captured reference to the dialog.
    tvUserAgreementAgreeView.setOnClickListener(null);
    tvUserAgreementAgreeView = null;
  }
}
