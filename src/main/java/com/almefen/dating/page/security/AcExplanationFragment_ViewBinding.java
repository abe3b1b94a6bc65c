/*
 * Connects AcExplanationFragment's list field and next button to the inflated layout, sending next
 * clicks to onViewClicked, and unbind clears both.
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

public class AcExplanationFragment_ViewBinding implements Unbinder {
  private AcExplanationFragment target;

  private View nextView;

  @UiThread
  public AcExplanationFragment_ViewBinding(final AcExplanationFragment target, View source) {
    this.target = target;

    View view;
    target.rvAcExplanation = Utils.findRequiredViewAsType(source, R.id.rv_ac_explanation, "field 'rvAcExplanation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ac_explanation_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcExplanationFragment target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAcExplanation = null;

    // Removing the listener drops its hold on the fragment.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
