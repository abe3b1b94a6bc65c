/*
 * Fills VerifyFragment's view fields from the inflated layout and sends clicks on the next button
 * to onViewClicked through a debouncing listener. unbind reverses this by setting every bound
 * field to null and removing the listener. It can run only once per binding.
 */
package com.almefen.dating.page.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class VerifyFragment_ViewBinding implements Unbinder {
  private VerifyFragment target;

  /**
   * Holds the next button separately so that unbind can remove its click listener after the
   * fragment field has been cleared.
   */
  private View nextButtonView;

  @UiThread
  public VerifyFragment_ViewBinding(VerifyFragment fragment, View source) {
    target = fragment;

    fragment.etVerifyName = Utils.findRequiredViewAsType(source, R.id.et_verify_name, "field 'etVerifyName'", EditText.class);
    fragment.etVerifyIdNumber = Utils.findRequiredViewAsType(source, R.id.et_verify_id_number, "field 'etVerifyIdNumber'", EditText.class);
    fragment.groupVerifyBefore = Utils.findRequiredViewAsType(source, R.id.group_verify_before, "field 'groupVerifyBefore'", Group.class);
    fragment.tvVerifyTips = Utils.findRequiredViewAsType(source, R.id.tv_verify_tips, "field 'tvVerifyTips'", TextView.class);
    fragment.tvVerifySuccess = Utils.findRequiredViewAsType(source, R.id.tv_verify_success, "field 'tvVerifySuccess'", TextView.class);
    fragment.tvVerifySuccessName = Utils.findRequiredViewAsType(source, R.id.tv_verify_success_name, "field 'tvVerifySuccessName'", TextView.class);
    fragment.tvVerifySuccessIdCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_verify_success_id_card_number, "field 'tvVerifySuccessIdCardNumber'", TextView.class);
    fragment.groupVerifyAfter = Utils.findRequiredViewAsType(source, R.id.group_verify_after, "field 'groupVerifyAfter'", Group.class);
    View view;
    // The next button is looked up once and serves both as the tvVerifyNext field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_verify_next, "field 'tvVerifyNext' and method 'onViewClicked'");
    fragment.tvVerifyNext = Utils.castView(view, R.id.tv_verify_next, "field 'tvVerifyNext'", TextView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyFragment fragment = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fragment.etVerifyName = null;
    fragment.etVerifyIdNumber = null;
    fragment.groupVerifyBefore = null;
    fragment.tvVerifyTips = null;
    fragment.tvVerifySuccess = null;
    fragment.tvVerifySuccessName = null;
    fragment.tvVerifySuccessIdCardNumber = null;
    fragment.groupVerifyAfter = null;
    fragment.tvVerifyNext = null;

    // Removing the listener stops later clicks from calling into a fragment whose view fields are
    // now null.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
