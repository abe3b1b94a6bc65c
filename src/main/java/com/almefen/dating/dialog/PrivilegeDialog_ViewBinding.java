/*
 * Wires PrivilegeDialog's three display views and two click targets from an inflated view tree,
 * and undoes that wiring on unbind. The constructor fills the dialog's fields and installs
 * debounced listeners that forward taps to onViewClicked. unbind clears the same fields and
 * listeners, and it may run only once per binding, because a second call finds target null and
 * throws.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class PrivilegeDialog_ViewBinding implements Unbinder {
  private PrivilegeDialog target;

  private View closeView;

  private View rootView;

  @UiThread
  public PrivilegeDialog_ViewBinding(PrivilegeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so the layout must hold all three views.
    target.ivPrivilegeDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_privilege_detail_icon, "field 'ivPrivilegeDetailIcon'", ImageView.class);
    target.tvPrivilegeDetailName = Utils.findRequiredViewAsType(source, R.id.tv_privilege_detail_name, "field 'tvPrivilegeDetailName'", TextView.class);
    target.tvPrivilegeDesc = Utils.findRequiredViewAsType(source, R.id.tv_privilege_desc, "field 'tvPrivilegeDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_privilege_close, "method 'onViewClicked'");
    // Kept only so unbind can detach this listener later.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_privilege_root, "method 'onViewClicked'");
    rootView = view;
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
    PrivilegeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the check above instead of
    // running the cleanup twice.
    this.target = null;

    target.ivPrivilegeDetailIcon = null;
    target.tvPrivilegeDetailName = null;
    target.tvPrivilegeDesc = null;

    closeView.setOnClickListener(null);
    closeView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
