/*
 * Binds How2PlayDialog's content text view and routes debounced clicks on the close image to
 * onViewClicked, which takes no view argument. unbind clears the text field and detaches the close
 * listener. The null-target check makes a second unbind throw.
 */
package com.almefen.dating.dialog.room;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnonor.shiguang.R;

public class How2PlayDialog_ViewBinding implements Unbinder {
  private How2PlayDialog target;

  private View viewHow2playClose;

  @UiThread
  public How2PlayDialog_ViewBinding(How2PlayDialog target, View source) {
    this.target = target;

    View view;
    target.tvHow2playContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_how2play_content, "field 'tvHow2playContent'", TextView.class);
    // The close view is found but not stored on the dialog. It is kept here only so unbind can
    // remove its listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_how2play_close, "method 'onViewClicked'");
    viewHow2playClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    How2PlayDialog target = this.target;
    // A cleared target means the bindings were already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHow2playContent = null;

    viewHow2playClose.setOnClickListener(null);
    viewHow2playClose = null;
  }
}
