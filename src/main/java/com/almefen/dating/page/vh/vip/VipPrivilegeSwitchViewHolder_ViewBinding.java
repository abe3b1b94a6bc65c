/*
 * Binds VipPrivilegeSwitchViewHolder's icon, title, description and switch to their views in
 * source and routes taps on the row root to onViewClicked; unbind clears those references and the
 * root's click handler.
 */
package com.almefen.dating.page.vh.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.kyleduo.switchbutton.SwitchButton;

public class VipPrivilegeSwitchViewHolder_ViewBinding implements Unbinder {
  private VipPrivilegeSwitchViewHolder target;

  /**
   * Only the root is kept here, as it is the single view given a click handler in this class; the
   * switch gets its own listener in setViewData.
   */
  private View viewVipPrivilegeRoot;

  @UiThread
  public VipPrivilegeSwitchViewHolder_ViewBinding(final VipPrivilegeSwitchViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivVipPrivilegeIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_privilege_icon, "field \'ivVipPrivilegeIcon\'", ImageView.class);
    target.tvVipPrivilegeTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_privilege_title, "field \'tvVipPrivilegeTitle\'", TextView.class);
    target.tvVipPrivilegeDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_privilege_desc, "field \'tvVipPrivilegeDesc\'", TextView.class);
    target.sbVipPrivilege = Utils.findRequiredViewAsType(source, R.id.sb_vip_privilege, "field \'sbVipPrivilege\'", SwitchButton.class);
    // The root has no holder field, yet findRequiredView still throws if the layout lacks it,
    // naming onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.cl_vip_privilege_root, "method \'onViewClicked\'");
    viewVipPrivilegeRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });;;
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPrivilegeSwitchViewHolder target = this.target;
    // Throws on a repeat call, since target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVipPrivilegeIcon = null;
    target.tvVipPrivilegeTitle = null;
    target.tvVipPrivilegeDesc = null;
    target.sbVipPrivilege = null;

    viewVipPrivilegeRoot.setOnClickListener(null);
    viewVipPrivilegeRoot = null;
  }
}
