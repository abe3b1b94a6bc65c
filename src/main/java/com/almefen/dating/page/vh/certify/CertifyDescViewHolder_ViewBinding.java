/*
 * Finds the description text view in the row and assigns it to the holder's field. unbind nulls
 * that field, and it throws if it is called again.
 */
package com.almefen.dating.page.vh.certify;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class CertifyDescViewHolder_ViewBinding implements Unbinder {
  private CertifyDescViewHolder target;

  @UiThread
  public CertifyDescViewHolder_ViewBinding(CertifyDescViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a TextView.
    target.tvCertifyingDesc = Utils.findRequiredViewAsType(source, R.id.tv_certifying_desc, "field 'tvCertifyingDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifyDescViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Once target is nulled, a repeated unbind trips the check above.
    this.target = null;

    target.tvCertifyingDesc = null;
  }
}
