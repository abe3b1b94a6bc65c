/*
 * Fills the three view fields of a MineBannerItemViewHolder from an inflated page layout and
 * clears them again on unbind, which may be called only once.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class MineBannerItemViewHolder_ViewBinding implements Unbinder {
  private MineBannerItemViewHolder target;

  /**
   * Each lookup throws if its id is missing or the view has another type, so a layout lacking any
   * of the three views fails here.
   */
  @UiThread
  public MineBannerItemViewHolder_ViewBinding(MineBannerItemViewHolder target, View source) {
    this.target = target;

    target.ivBannerIcon = Utils.findRequiredViewAsType(source, R.id.iv_banner_icon, "field 'ivBannerIcon'", ImageView.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    target.tvBannerDesc = Utils.findRequiredViewAsType(source, R.id.tv_banner_desc, "field 'tvBannerDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBannerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBannerIcon = null;
    target.tvBannerTitle = null;
    target.tvBannerDesc = null;
  }
}
