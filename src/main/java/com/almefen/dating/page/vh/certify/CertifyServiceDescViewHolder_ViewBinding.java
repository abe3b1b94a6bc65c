/*
 * Connects CertifyServiceDescViewHolder to its layout by finding the description field and length
 * counter by id and assigning them to the holder; unbind clears both fields and throws if called a
 * second time.
 */
package com.almefen.dating.page.vh.certify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class CertifyServiceDescViewHolder_ViewBinding implements Unbinder {
  private CertifyServiceDescViewHolder target;

  @UiThread
  public CertifyServiceDescViewHolder_ViewBinding(CertifyServiceDescViewHolder target, View source) {
    this.target = target;

    // Both views are required, so a missing id or wrong view type fails at bind time rather than
    // at first use.
    target.etCertifyingServiceDesc = Utils.findRequiredViewAsType(source, R.id.et_certifying_service_desc, "field 'etCertifyingServiceDesc'", EditText.class);
    target.tvCertifyingCurrentLength = Utils.findRequiredViewAsType(source, R.id.tv_certifying_current_length, "field 'tvCertifyingCurrentLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifyServiceDescViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCertifyingServiceDesc = null;
    target.tvCertifyingCurrentLength = null;
  }
}
