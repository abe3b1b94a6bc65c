/*
 * Binds llFilter and pbFilter on a HomeFilterDialog and routes clicks on the stv_filter view,
 * through a debouncing listener, to onViewClicked(); unbind clears the two fields and detaches the
 * listener, and may run only once.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class HomeFilterDialog_ViewBinding implements Unbinder {
  private HomeFilterDialog target;

  /**
   * Kept only so unbind can remove the listener; the dialog has no field for this view.
   */
  private View viewStvFilter;

  @UiThread
  public HomeFilterDialog_ViewBinding(HomeFilterDialog target, View source) {
    this.target = target;

    View view;
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.pbFilter = Utils.findRequiredViewAsType(source, R.id.pb_filter, "field 'pbFilter'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.stv_filter, "method 'onViewClicked'");
    viewStvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFilterDialog target = this.target;
    // Throws on a repeat call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilter = null;
    target.pbFilter = null;

    viewStvFilter.setOnClickListener(null);
    viewStvFilter = null;
  }
}
