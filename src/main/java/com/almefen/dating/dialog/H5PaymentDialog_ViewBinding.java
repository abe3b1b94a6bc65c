/*
 * Binds the dialog's mdwvWebView field to the required web view inside source, and clears that
 * field again on unbind, which may be called only once.
 */
package com.almefen.dating.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.MyDsWebView;

public class H5PaymentDialog_ViewBinding implements Unbinder {
  private H5PaymentDialog target;

  @UiThread
  public H5PaymentDialog_ViewBinding(H5PaymentDialog target, View source) {
    this.target = target;

    target.mdwvWebView = Utils.findRequiredViewAsType(source, R.id.mdwv_h5_payment, "field 'mdwvWebView'", MyDsWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5PaymentDialog target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mdwvWebView = null;
  }
}
