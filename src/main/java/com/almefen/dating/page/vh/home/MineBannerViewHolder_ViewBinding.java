/*
 * Fills the banner view and dot indicator fields of a MineBannerViewHolder from its inflated item
 * layout, and nulls them on unbind, which throws if called again.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineBannerViewHolder_ViewBinding implements Unbinder {
  private MineBannerViewHolder target;

  @UiThread
  public MineBannerViewHolder_ViewBinding(MineBannerViewHolder target, View source) {
    this.target = target;

    target.mzbvMine = Utils.findRequiredViewAsType(source, R.id.mzbv_mine, "field 'mzbvMine'", MZBannerView.class);
    target.miMine = Utils.findRequiredViewAsType(source, R.id.mi_mine, "field 'miMine'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBannerViewHolder target = this.target;
    // After the first unbind this.target is null, so a repeated call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mzbvMine = null;
    target.miMine = null;
  }
}
