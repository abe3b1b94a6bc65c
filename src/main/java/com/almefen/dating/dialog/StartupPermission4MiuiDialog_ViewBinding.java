/*
 * Links StartupPermission4MiuiDialog to the views inside source using ButterKnife. The constructor
 * finds each required view by id, assigns it to the dialog's matching field, and attaches click
 * listeners to the negative and positive buttons that call the dialog's onViewClicked. The two
 * button views are kept in negativeView and positiveView so that unbind can detach those
 * listeners. unbind clears every view field it set on the dialog and may run only once.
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

public class StartupPermission4MiuiDialog_ViewBinding implements Unbinder {
  private StartupPermission4MiuiDialog target;

  private View negativeView;

  private View positiveView;

  @UiThread
  public StartupPermission4MiuiDialog_ViewBinding(StartupPermission4MiuiDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type. The quoted description names the field in that failure.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogMsg = Utils.findRequiredViewAsType(source, R.id.tv_dialog_msg, "field 'tvDialogMsg'", TextView.class);
    target.ivDialogPic = Utils.findRequiredViewAsType(source, R.id.iv_dialog_pic, "field 'ivDialogPic'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_negative, "field 'tvDialogNegative' and method 'onViewClicked'");
    target.tvDialogNegative = Utils.castView(view, R.id.tv_dialog_negative, "field 'tvDialogNegative'", TextView.class);
    negativeView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so rapid taps cannot start settings twice.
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
    StartupPermission4MiuiDialog target = this.target;
    // target becomes null on the first call, so a repeated unbind throws here instead of clearing
    // fields twice.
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
