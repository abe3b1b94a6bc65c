/*
 * Fills the input dialog's text field and connects taps on the send label to onViewClicked. The
 * handler takes no view argument because only one view is clickable. unbind clears the field and
 * the listener once; a second call throws because target is already null.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  private View inputView;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stv_input, "method 'onViewClicked'");
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced, so a fast double tap produces a single call.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;

    inputView.setOnClickListener(null);
    inputView = null;
  }
}
