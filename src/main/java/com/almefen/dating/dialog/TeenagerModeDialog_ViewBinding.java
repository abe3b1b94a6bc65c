/*
 * Wires the enter and acknowledge buttons of TeenagerModeDialog to its onViewClicked. No view is
 * stored in the dialog, since the dialog declares no bound fields. The views are kept only in
 * enterView and knewView so that unbind can remove their listeners. A second unbind throws
 * IllegalStateException.
 */
package com.almefen.dating.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class TeenagerModeDialog_ViewBinding implements Unbinder {
  private TeenagerModeDialog target;

  private View enterView;

  private View knewView;

  @UiThread
  public TeenagerModeDialog_ViewBinding(TeenagerModeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_teenager_mode_enter, "method 'onViewClicked'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teenager_mode_i_knew, "method 'onViewClicked'");
    knewView = view;
    // The acknowledge button uses the same debounced forwarding, and onViewClicked only dismisses
    // the popup for this id.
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
    TeenagerModeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    enterView.setOnClickListener(null);
    enterView = null;
    knewView.setOnClickListener(null);
    knewView = null;
  }
}
