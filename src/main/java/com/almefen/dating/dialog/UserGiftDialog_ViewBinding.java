/*
 * Connects the UserGiftDialog layout to the dialog's fields and click method. Each required view
 * is looked up by id in source, cast to its field type and stored on the target, and the checkbox,
 * hide label and close button get debounced listeners that forward the clicked view to
 * onViewClicked. The three clickable views are kept here so unbind can detach their listeners
 * after clearing the target's fields; unbind may run once, and a second call throws.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserGiftDialog_ViewBinding implements Unbinder {
  private UserGiftDialog target;

  private View viewGiftDialogClose;

  private View viewGiftDialogCb;

  private View viewGiftDialogHidden;

  @UiThread
  public UserGiftDialog_ViewBinding(final UserGiftDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, using the
    // quoted text in its message.
    target.sdvGiftDialog = Utils.findRequiredViewAsType(source, R.id.sdv_gift_dialog, "field 'sdvGiftDialog'", SimpleDraweeView.class);
    target.tvGiftDialogName = Utils.findRequiredViewAsType(source, R.id.tv_gift_dialog_name, "field 'tvGiftDialogName'", TextView.class);
    target.tvGiftDialogPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_dialog_price, "field 'tvGiftDialogPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gift_dialog_cb, "field 'ivGiftDialogCb' and method 'onViewClicked'");
    target.ivGiftDialogCb = Utils.castView(view, R.id.iv_gift_dialog_cb, "field 'ivGiftDialogCb'", ImageView.class);
    viewGiftDialogCb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift_dialog_hidden, "field 'tvGiftDialogHidden' and method 'onViewClicked'");
    target.tvGiftDialogHidden = Utils.castView(view, R.id.tv_gift_dialog_hidden, "field 'tvGiftDialogHidden'", TextView.class);
    viewGiftDialogHidden = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupGiftDialogHidden = Utils.findRequiredViewAsType(source, R.id.group_gift_dialog_hidden, "field 'groupGiftDialogHidden'", Group.class);
    // The close button has no field on the dialog, so it is held only here for its listener.
    view = Utils.findRequiredView(source, R.id.iv_gift_dialog_close, "method 'onViewClicked'");
    viewGiftDialogClose = view;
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
    UserGiftDialog target = this.target;
    // Clearing target first makes a repeat call fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvGiftDialog = null;
    target.tvGiftDialogName = null;
    target.tvGiftDialogPrice = null;
    target.ivGiftDialogCb = null;
    target.tvGiftDialogHidden = null;
    target.groupGiftDialogHidden = null;

    // Listeners are removed so the views no longer hold the dialog through the anonymous classes
    // that captured it.
    viewGiftDialogCb.setOnClickListener(null);
    viewGiftDialogCb = null;
    viewGiftDialogHidden.setOnClickListener(null);
    viewGiftDialogHidden = null;
    viewGiftDialogClose.setOnClickListener(null);
    viewGiftDialogClose = null;
  }
}
