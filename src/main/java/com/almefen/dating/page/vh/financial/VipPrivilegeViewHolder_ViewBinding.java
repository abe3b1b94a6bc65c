/*
 * Connects a VipPrivilegeViewHolder to its icon image and name text, and clears those fields on
 * unbind. No listeners are involved.
 */
package com.almefen.dating.page.vh.financial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class VipPrivilegeViewHolder_ViewBinding implements Unbinder {
  private VipPrivilegeViewHolder target;

  @UiThread
  public VipPrivilegeViewHolder_ViewBinding(VipPrivilegeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class.
    target.ivPrivilegeIcon = Utils.findRequiredViewAsType(source, R.id.iv_privilege_icon, "field 'ivPrivilegeIcon'", ImageView.class);
    target.tvPrivilegeName = Utils.findRequiredViewAsType(source, R.id.tv_privilege_name, "field 'tvPrivilegeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings are already cleared, and the call throws instead of nulling
    // the fields twice.
    VipPrivilegeViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivPrivilegeIcon = null;
    target.tvPrivilegeName = null;
  }
}
