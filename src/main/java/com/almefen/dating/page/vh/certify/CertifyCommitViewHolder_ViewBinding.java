/*
 * Attaches debounced click listeners to the commit button and the notice link of a
 * CertifyCommitViewHolder row, and forwards each click to the holder's onViewClicked. It assigns
 * no holder fields, because the holder declares only the click handler. It keeps the two views
 * here so unbind can detach the listeners. A second unbind throws.
 */
package com.almefen.dating.page.vh.certify;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class CertifyCommitViewHolder_ViewBinding implements Unbinder {
  private CertifyCommitViewHolder target;

  private View viewCommit;

  private View viewNotice;

  @UiThread
  public CertifyCommitViewHolder_ViewBinding(final CertifyCommitViewHolder target, View source) {
    this.target = target;

    View view;
    // The view is required only for the click binding, so the failure description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_certifying_commit, "method 'onViewClicked'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certifying_notice, "method 'onViewClicked'");
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifyCommitViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the views are cleared means any later unbind hits the check above.
    this.target = null;

    // Removing the listeners drops their captured reference to the holder.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
  }
}
