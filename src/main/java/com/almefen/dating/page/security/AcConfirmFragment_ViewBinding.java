/*
 * Connects AcConfirmFragment's explanation list field and its two buttons to the inflated layout.
 * Both buttons forward clicks to onViewClicked, which tells them apart by view id, and unbind
 * clears the field and both listeners.
 */
package com.almefen.dating.page.security;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class AcConfirmFragment_ViewBinding implements Unbinder {
  private AcConfirmFragment target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public AcConfirmFragment_ViewBinding(final AcConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.rvAcConfirmExplanation = Utils.findRequiredViewAsType(source, R.id.rv_ac_confirm_explanation, "field 'rvAcConfirmExplanation'", RecyclerView.class);
    // Only a method is bound to these ids, so no fragment field is set; the views are kept only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_ac_confirm_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ac_confirm_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    AcConfirmFragment target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAcConfirmExplanation = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
