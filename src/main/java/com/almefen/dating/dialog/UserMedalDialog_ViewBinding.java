/*
 * Wires the UserMedalDialog layout to its fields and to onViewClicked. The image and three texts
 * are looked up and cast, while the hide label, checkbox and close button are looked up, stored
 * here and given debounced listeners that forward the clicked view. unbind clears the target's
 * fields, then detaches and drops the three listeners, and it throws if the bindings were already
 * cleared.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserMedalDialog_ViewBinding implements Unbinder {
  private UserMedalDialog target;

  private View viewMedalDialogClose;

  private View viewMedalDialogHidden;

  private View viewMedalDialogCb;

  @UiThread
  public UserMedalDialog_ViewBinding(final UserMedalDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.sdvMedalDialog = Utils.findRequiredViewAsType(source, R.id.sdv_medal_dialog, "field 'sdvMedalDialog'", SimpleDraweeView.class);
    target.tvMedalDialogName = Utils.findRequiredViewAsType(source, R.id.tv_medal_dialog_name, "field 'tvMedalDialogName'", TextView.class);
    target.tvMedalDialogDesc = Utils.findRequiredViewAsType(source, R.id.tv_medal_dialog_desc, "field 'tvMedalDialogDesc'", TextView.class);
    target.tvMedalDialogTime = Utils.findRequiredViewAsType(source, R.id.tv_medal_dialog_time, "field 'tvMedalDialogTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_medal_dialog_hidden, "field 'tvMedalDialogHidden' and method 'onViewClicked'");
    target.tvMedalDialogHidden = Utils.castView(view, R.id.tv_medal_dialog_hidden, "field 'tvMedalDialogHidden'", TextView.class);
    viewMedalDialogHidden = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_medal_dialog_cb, "field 'ivMedalDialogCb' and method 'onViewClicked'");
    target.ivMedalDialogCb = Utils.castView(view, R.id.iv_medal_dialog_cb, "field 'ivMedalDialogCb'", ImageView.class);
    viewMedalDialogCb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; the dialog has no field for the close button.
    view = Utils.findRequiredView(source, R.id.iv_medal_dialog_close, "method 'onViewClicked'");
    viewMedalDialogClose = view;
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
    UserMedalDialog target = this.target;
    // target is nulled before the fields so unbind works only once; a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvMedalDialog = null;
    target.tvMedalDialogName = null;
    target.tvMedalDialogDesc = null;
    target.tvMedalDialogTime = null;
    target.tvMedalDialogHidden = null;
    target.ivMedalDialogCb = null;

    // Listener removal uses the views saved at bind time, since the dialog's own fields are
    // already null.
    viewMedalDialogHidden.setOnClickListener(null);
    viewMedalDialogHidden = null;
    viewMedalDialogCb.setOnClickListener(null);
    viewMedalDialogCb = null;
    viewMedalDialogClose.setOnClickListener(null);
    viewMedalDialogClose = null;
  }
}
