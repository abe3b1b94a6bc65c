/*
 * Binds tvGiftCount from the inflated view on top of the base list bindings and clears it again on
 * unbind, which may run only once per binding.
 */
package com.almefen.dating.page.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseMvpListFragment_ViewBinding;

public class GiftListFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
  private GiftListFragment target;

  @UiThread
  public GiftListFragment_ViewBinding(GiftListFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view lacks tv_gift_count or it is not a TextView.
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftListFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (null == target) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGiftCount = null;

    super.unbind();
  }
}
