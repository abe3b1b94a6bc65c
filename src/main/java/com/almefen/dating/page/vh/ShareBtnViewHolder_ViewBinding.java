/*
 * Connects a ShareBtnViewHolder to its inflated layout. The constructor looks up the icon and
 * title views by id in the given root and stores them in the holder's fields. unbind nulls those
 * fields again, and may run only once per binding object.
 */
package com.almefen.dating.page.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class ShareBtnViewHolder_ViewBinding implements Unbinder {
  private ShareBtnViewHolder target;

  @UiThread
  public ShareBtnViewHolder_ViewBinding(ShareBtnViewHolder target, View source) {
    this.target = target;

    target.ivShareIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'ivShareIcon'", ImageView.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBtnViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareIcon = null;
    target.tvShareTitle = null;
  }
}
