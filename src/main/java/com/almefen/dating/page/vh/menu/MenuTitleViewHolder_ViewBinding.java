/*
 * Connects MenuTitleViewHolder to its row: the constructor puts the text view into the holder's
 * field and unbind clears it, throwing IllegalStateException if called a second time.
 */
package com.almefen.dating.page.vh.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class MenuTitleViewHolder_ViewBinding implements Unbinder {
  private MenuTitleViewHolder target;

  @UiThread
  public MenuTitleViewHolder_ViewBinding(MenuTitleViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no tv_menu_item or it is not a TextView, rather than
    // leaving the field null.
    target.tvMenuItem = Utils.findRequiredViewAsType(source, R.id.tv_menu_item, "field 'tvMenuItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenuItem = null;
  }
}
