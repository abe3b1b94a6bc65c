/*
 * Adds the backpack count view to the bindings the list base class makes. The constructor binds
 * the base first, and unbind clears this field before delegating.
 */
package com.almefen.dating.page.financial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseMvpListFragment_ViewBinding;

public class WalletBackpackFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
  private WalletBackpackFragment fragment;

  @UiThread
  public WalletBackpackFragment_ViewBinding(WalletBackpackFragment target, View source) {
    super(target, source);

    this.fragment = target;

    // Throws at bind time if the layout has no TextView with this id.
    target.tvBackpackCount = Utils.findRequiredViewAsType(source, R.id.tv_backpack_count, "field 'tvBackpackCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletBackpackFragment target = this.fragment;
    // Unbinding twice throws; super.unbind runs last, so the base clears its own views after this
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.tvBackpackCount = null;

    super.unbind();
  }
}
