/*
 * Wires a BreadCrumb to the views of its inflated layout. The constructor looks up nine required
 * child views by id, casts each to its field's type and stores it on the target, and routes
 * back-button clicks to target.onViewClicked. unbind reverses this once: it nulls the fields and
 * detaches the click listener. The binding keeps the target and the back view only so that unbind
 * can do that.
 */
package com.almefen.dating.widget.component.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class BreadCrumb_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private BreadCrumb target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View backView;

  @UiThread
  public BreadCrumb_ViewBinding(final BreadCrumb target, View source) {
    this.target = target;

    View view;
    target.ivBcBg = Utils.findRequiredViewAsType(source, R.id.iv_bc_bg, "field 'ivBcBg'", ImageView.class);
    target.tbBc = Utils.findRequiredViewAsType(source, R.id.tb_bc, "field 'tbBc'", Toolbar.class);
    target.ivBcDivider = Utils.findRequiredView(source, R.id.iv_bc_divider, "field 'ivBcDivider'");
    // The back button is looked up once as a plain View and then cast, because the same view is
    // both stored in ibBcBack and given the click listener.
    view = Utils.findRequiredView(source, R.id.ib_bc_back, "field 'ibBcBack' and method 'onViewClicked'");
    target.ibBcBack = Utils.castView(view, R.id.ib_bc_back, "field 'ibBcBack'", ImageButton.class);
    backView = view;
    // The listener's doClick receives the clicked view and passes it on to the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBcTitle = Utils.findRequiredViewAsType(source, R.id.tv_bc_title, "field 'tvBcTitle'", TextView.class);
    target.pbBcLoading = Utils.findRequiredViewAsType(source, R.id.pb_bc_loading, "field 'pbBcLoading'", ProgressBar.class);
    target.ivBcRightImage = Utils.findRequiredViewAsType(source, R.id.iv_bc_right_image, "field 'ivBcRightImage'", ImageButton.class);
    target.tvBcRightText = Utils.findRequiredViewAsType(source, R.id.tv_bc_right_text, "field 'tvBcRightText'", TextView.class);
    target.clBreadcrumbRoot = Utils.findRequiredViewAsType(source, R.id.cl_breadcrumb_root, "field 'clBreadcrumbRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreadCrumb target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBcBg = null;
    target.tbBc = null;
    target.ivBcDivider = null;
    target.ibBcBack = null;
    target.tvBcTitle = null;
    target.pbBcLoading = null;
    target.ivBcRightImage = null;
    target.tvBcRightText = null;
    target.clBreadcrumbRoot = null;

    // The listener is removed from the stored view, since the target's ibBcBack field has already
    // been nulled above.
    backView.setOnClickListener(null);
    backView = null;
  }
}
