/*
 * Butter Knife binder for OptionTipViewHolder: the constructor fills its single text view from the
 * row and throws if the id is absent or not a TextView. unbind clears the field and throws when it
 * is called a second time.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class OptionTipViewHolder_ViewBinding implements Unbinder {
  private OptionTipViewHolder target;

  @UiThread
  public OptionTipViewHolder_ViewBinding(OptionTipViewHolder target, View source) {
    this.target = target;

    target.tvItemOptionTip = Utils.findRequiredViewAsType(source, R.id.tv_item_option_tip, "field 'tvItemOptionTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionTipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemOptionTip = null;
  }
}
