/*
 * Binds VipCenterFragment's view fields to the views under source, found by id, and sends clicks
 * on the avatar, purchase button and setting view to onViewClicked. The constructor fills the
 * fields and listeners; unbind clears them and may run only once.
 */
package com.almefen.dating.page.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VipCenterFragment_ViewBinding implements Unbinder {
  private VipCenterFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners. The setting view has no field
   * in the fragment and is held only here.
   */
  private View viewIvVipAvatar;

  private View viewTvVipPurchaseNow;

  private View viewTvVipSetting;

  @UiThread
  public VipCenterFragment_ViewBinding(final VipCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_vip_avatar, "field 'ivVipAvatar' and method 'onViewClicked'");
    target.ivVipAvatar = Utils.castView(view, R.id.iv_vip_avatar, "field 'ivVipAvatar'", ImageView.class);
    viewIvVipAvatar = view;
    // Butter Knife's debouncing listener ignores a second click that arrives right after the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVipVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_vip_icon, "field 'ivVipVipIcon'", ImageView.class);
    target.tvVipNick = Utils.findRequiredViewAsType(source, R.id.tv_vip_nick, "field 'tvVipNick'", TextView.class);
    target.tvVipDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tvVipDesc'", TextView.class);
    target.rvVipPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_vip_privilege, "field 'rvVipPrivilege'", RecyclerView.class);
    target.miVipCenter = Utils.findRequiredViewAsType(source, R.id.mi_vip_center, "field 'miVipCenter'", MagicIndicator.class);
    target.vpVipCenter = Utils.findRequiredViewAsType(source, R.id.vp_vip_center, "field 'vpVipCenter'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_purchase_now, "field 'tvVipPurchaseNow' and method 'onViewClicked'");
    target.tvVipPurchaseNow = Utils.castView(view, R.id.tv_vip_purchase_now, "field 'tvVipPurchaseNow'", TextView.class);
    viewTvVipPurchaseNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_setting, "method 'onViewClicked'");
    viewTvVipSetting = view;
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
    VipCenterFragment target = this.target;
    // target is nulled before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVipAvatar = null;
    target.ivVipVipIcon = null;
    target.tvVipNick = null;
    target.tvVipDesc = null;
    target.rvVipPrivilege = null;
    target.miVipCenter = null;
    target.vpVipCenter = null;
    target.tvVipPurchaseNow = null;

    // Removing the listeners drops the views' references to the fragment.
    viewIvVipAvatar.setOnClickListener(null);
    viewIvVipAvatar = null;
    viewTvVipPurchaseNow.setOnClickListener(null);
    viewTvVipPurchaseNow = null;
    viewTvVipSetting.setOnClickListener(null);
    viewTvVipSetting = null;
  }
}
