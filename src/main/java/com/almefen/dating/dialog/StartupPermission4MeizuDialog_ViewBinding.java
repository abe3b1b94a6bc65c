/*
 * Links StartupPermission4MeizuDialog to the views inside source using ButterKnife. The
 * constructor looks up each required view by id and stores it in the dialog's field, then gives
 * the two buttons click listeners that forward to the dialog's onViewClicked. Those two button
 * views are also kept in negativeView and positiveView so that unbind can remove the listeners.
 * After unbind, the dialog's view fields are null again. A second unbind call fails.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class StartupPermission4MeizuDialog_ViewBinding implements Unbinder {
  private StartupPermission4MeizuDialog target;

  private View negativeView;

  private View positiveView;

  @UiThread
  public StartupPermission4MeizuDialog_ViewBinding(StartupPermission4MeizuDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type. The quoted text names the field in that error message.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogMsg = Utils.findRequiredViewAsType(source, R.id.tv_dialog_msg, "field 'tvDialogMsg'", TextView.class);
    target.ivDialogPic = Utils.findRequiredViewAsType(source, R.id.iv_dialog_pic, "field 'ivDialogPic'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_negative, "field 'tvDialogNegative' and method 'onViewClicked'");
    target.tvDialogNegative = Utils.castView(view, R.id.tv_dialog_negative, "field 'tvDialogNegative'", TextView.class);
    negativeView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a quick double tap reaches onViewClicked only once.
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
    StartupPermission4MeizuDialog target = this.target;
    // The first unbind sets target to null, so any later call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvDialogMsg = null;
    target.ivDialogPic = null;
    target.tvDialogNegative = null;
    target.tvDialogPositive = null;

    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
