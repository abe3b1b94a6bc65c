/*
 * Butter Knife binder for UpdateProgressDialog that assigns its progress bar and two labels. There
 * are no click bindings. unbind nulls those fields, which the dialog's null check relies on, and
 * throws if it is called twice.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class UpdateProgressDialog_ViewBinding implements Unbinder {
  private UpdateProgressDialog target;

  @UiThread
  public UpdateProgressDialog_ViewBinding(UpdateProgressDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.tvProgressCurrent = Utils.findRequiredViewAsType(source, R.id.tv_progress_current, "field 'tvProgressCurrent'", TextView.class);
    target.tvProgressTotal = Utils.findRequiredViewAsType(source, R.id.tv_progress_total, "field 'tvProgressTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateProgressDialog target = this.target;
    // The target is nulled before the fields, so a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbProgress = null;
    target.tvProgressCurrent = null;
    target.tvProgressTotal = null;
  }
}
