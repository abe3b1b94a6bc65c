/*
 * Links StartupPermission4OppoDialog to its four TextViews inside source using ButterKnife. This
 * layout has no picture, so no image field is bound. Both buttons get click listeners that forward
 * to the dialog's onViewClicked, and the button views are kept in negativeView and positiveView so
 * unbind can remove those listeners. unbind sets the dialog's fields back to null and throws if it
 * is called a second time.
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

public class StartupPermission4OppoDialog_ViewBinding implements Unbinder {
  private StartupPermission4OppoDialog target;

  private View negativeView;

  private View positiveView;

  @UiThread
  public StartupPermission4OppoDialog_ViewBinding(StartupPermission4OppoDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming this field if source lacks the id or
    // holds a view of another type.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogMsg = Utils.findRequiredViewAsType(source, R.id.tv_dialog_msg, "field 'tvDialogMsg'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_negative, "field 'tvDialogNegative' and method 'onViewClicked'");
    target.tvDialogNegative = Utils.castView(view, R.id.tv_dialog_negative, "field 'tvDialogNegative'", TextView.class);
    negativeView = view;
    // The debouncing listener lets only one of several rapid clicks reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_positive, "field 'tvDialogPositive' and method 'onViewClicked'");
    target.tvDialogPositive = Utils.castView(view, R.id.tv_dialog_positive, "field 'tvDialogPositive'", TextView.class);
    positiveView = view;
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
    StartupPermission4OppoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvDialogMsg = null;
    target.tvDialogNegative = null;
    target.tvDialogPositive = null;

    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
