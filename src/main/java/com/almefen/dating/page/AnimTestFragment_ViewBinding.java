/*
 * Fills AnimTestFragment's image field, routes both buttons to its onViewClicked(View), and undoes
 * all of it in unbind.
 */
package com.almefen.dating.page;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class AnimTestFragment_ViewBinding implements Unbinder {
  private AnimTestFragment target;

  /**
   * The button views are kept so that unbind can detach their click listeners.
   */
  private View viewBtnAnimTest;

  private View viewBtnAnimTestFinish;

  @UiThread
  public AnimTestFragment_ViewBinding(final AnimTestFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source, so the layout must contain all three
    // views.
    target.ivAnimTest = Utils.findRequiredViewAsType(source, R.id.iv_anim_test, "field 'ivAnimTest'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_anim_test, "method 'onViewClicked'");
    viewBtnAnimTest = view;
    // DebouncingOnClickListener drops a repeat click that comes in before the first is dispatched.
    // The clicked view is passed on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_anim_test_finish, "method 'onViewClicked'");
    viewBtnAnimTestFinish = view;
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
    AnimTestFragment target = this.target;
    // Nulling target first makes a second unbind fail with IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnimTest = null;

    viewBtnAnimTest.setOnClickListener(null);
    viewBtnAnimTest = null;
    viewBtnAnimTestFinish.setOnClickListener(null);
    viewBtnAnimTestFinish = null;
  }
}
