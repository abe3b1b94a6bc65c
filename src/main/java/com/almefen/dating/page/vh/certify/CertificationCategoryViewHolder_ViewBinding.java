/*
 * Wires a CertificationCategoryViewHolder to its inflated layout. The constructor finds the five
 * icon and text views by id and assigns them to the holder. It then installs a debouncing click
 * listener on the row's root layout that forwards to onViewClicked. The root view is kept in a
 * field so that unbind can detach that listener. unbind clears the holder fields and the root
 * reference, and may run only once.
 */
package com.almefen.dating.page.vh.certify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class CertificationCategoryViewHolder_ViewBinding implements Unbinder {
  private CertificationCategoryViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View viewCategoryRoot;

  @UiThread
  public CertificationCategoryViewHolder_ViewBinding(final CertificationCategoryViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivCertifyCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_certify_category_icon, "field 'ivCertifyCategoryIcon'", ImageView.class);
    target.tvCertifyCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_certify_category_name, "field 'tvCertifyCategoryName'", TextView.class);
    target.tvCertifyCategoryDesc = Utils.findRequiredViewAsType(source, R.id.tv_certify_category_desc, "field 'tvCertifyCategoryDesc'", TextView.class);
    target.ivCertifyCategoryEndIcon = Utils.findRequiredViewAsType(source, R.id.iv_certify_category_end_icon, "field 'ivCertifyCategoryEndIcon'", ImageView.class);
    target.tvCertifyCategoryStatus = Utils.findRequiredViewAsType(source, R.id.tv_certify_category_status, "field 'tvCertifyCategoryStatus'", TextView.class);
    // findRequiredView throws if the layout lacks this id, and the message names the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.constraintLayout_certify_category_root, "method 'onViewClicked'");
    viewCategoryRoot = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run. A fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationCategoryViewHolder target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCertifyCategoryIcon = null;
    target.tvCertifyCategoryName = null;
    target.tvCertifyCategoryDesc = null;
    target.ivCertifyCategoryEndIcon = null;
    target.tvCertifyCategoryStatus = null;

    viewCategoryRoot.setOnClickListener(null);
    viewCategoryRoot = null;
  }
}
