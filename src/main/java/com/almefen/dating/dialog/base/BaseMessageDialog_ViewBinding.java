/*
 * Connects a BaseMessageDialog to its inflated view. The constructor finds the title, message and
 * two button views in source and assigns them to the dialog's fields, and the Utils lookups fail
 * on a view that is missing or of the wrong type. Both buttons get a DebouncingOnClickListener
 * that forwards the click to onViewClicked. unbind reverses all of this and can run only once.
 */
package com.almefen.dating.dialog.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class BaseMessageDialog_ViewBinding implements Unbinder {
  private BaseMessageDialog target;

  /**
   * The positive button, kept so that unbind can remove its click listener.
   */
  private View view2131363763;

  /**
   * The negative button, kept for the same reason.
   */
  private View view2131363762;

  @UiThread
  public BaseMessageDialog_ViewBinding(BaseMessageDialog target, View source) {
    this.target = target;

    View view;
    target.tvBaseDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_dialog_title, "field 'tvBaseDialogTitle'", TextView.class);
    target.tvBaseDialogMsg = Utils.findRequiredViewAsType(source, R.id.tv_base_dialog_msg, "field 'tvBaseDialogMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_dialog_positive, "field 'tvBaseDialogPositive' and method 'onViewClicked'");
    target.tvBaseDialogPositive = Utils.castView(view, R.id.tv_base_dialog_positive, "field 'tvBaseDialogPositive'", TextView.class);
    view2131363763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_dialog_negative, "field 'tvBaseDialogNegative' and method 'onViewClicked'");
    target.tvBaseDialogNegative = Utils.castView(view, R.id.tv_base_dialog_negative, "field 'tvBaseDialogNegative'", TextView.class);
    view2131363762 = view;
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
    BaseMessageDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseDialogTitle = null;
    target.tvBaseDialogMsg = null;
    target.tvBaseDialogPositive = null;
    target.tvBaseDialogNegative = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // dialog.
    view2131363763.setOnClickListener(null);
    view2131363763 = null;
    view2131363762.setOnClickListener(null);
    view2131363762 = null;
  }
}
