/*
 * Butter Knife binder for UpdateDialog. It assigns the ignore and message views to the dialog, and
 * gives both buttons a debouncing listener that calls onViewClicked. unbind clears the fields and
 * listeners and throws if it is called a second time.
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

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  /**
   * Held so that unbind can detach the listener from the ignore view after the dialog's field is
   * nulled.
   */
  private View tvUpdateIgnoreView;

  /**
   * The update button has no field in the dialog, so this is its only reference.
   */
  private View tvUpdateUpdateView;

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    // Here one lookup serves both the tvUpdateIgnore field and the click binding. A missing id
    // throws right away.
    view = Utils.findRequiredView(source, R.id.tv_update_ignore, "field 'tvUpdateIgnore' and method 'onViewClicked'");
    target.tvUpdateIgnore = Utils.castView(view, R.id.tv_update_ignore, "field 'tvUpdateIgnore'", TextView.class);
    tvUpdateIgnoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvUpdateMsg = Utils.findRequiredViewAsType(source, R.id.tv_update_msg, "field 'tvUpdateMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_update, "method 'onViewClicked'");
    tvUpdateUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdateIgnore = null;
    target.tvUpdateMsg = null;

    // Clearing the listeners drops their captured reference to the dialog.
    tvUpdateIgnoreView.setOnClickListener(null);
    tvUpdateIgnoreView = null;
    tvUpdateUpdateView.setOnClickListener(null);
    tvUpdateUpdateView = null;
  }
}
