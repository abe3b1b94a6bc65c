/*
 * Connects ActionSheetMenuDialog to its layout. It stores the RecyclerView on the dialog and
 * routes clicks on that list and on the cancel text to onViewClicked, which closes the dialog.
 * unbind clears the stored view and both click handlers.
 */
package com.almefen.dating.dialog.menu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class ActionSheetMenuDialog_ViewBinding implements Unbinder {
  private ActionSheetMenuDialog target;

  private View viewRvMenuDialog;

  private View viewTvMenuDialogCancel;

  @UiThread
  public ActionSheetMenuDialog_ViewBinding(final ActionSheetMenuDialog target, View source) {
    this.target = target;

    View view;
    // The list is both a field and a click target, so one view gets the field and the handler.
    view = Utils.findRequiredView(source, R.id.rv_menu_dialog, "field 'rvMenuDialog' and method 'onViewClicked'");
    target.rvMenuDialog = Utils.castView(view, R.id.rv_menu_dialog, "field 'rvMenuDialog'", RecyclerView.class);
    viewRvMenuDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        target.onViewClicked(view2);
      }
    });
    // The cancel text is used only for its click handler and is never stored on the dialog.
    view = Utils.findRequiredView(source, R.id.tv_menu_dialog_cancel, "method 'onViewClicked'");
    viewTvMenuDialogCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        target.onViewClicked(view2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionSheetMenuDialog target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMenuDialog = null;

    // Removing the handlers lets go of the dialog that the anonymous listeners hold.
    viewRvMenuDialog.setOnClickListener(null);
    viewRvMenuDialog = null;
    viewTvMenuDialogCancel.setOnClickListener(null);
    viewTvMenuDialogCancel = null;
  }
}
