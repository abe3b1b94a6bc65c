/*
 * Connects MenuItemViewHolder to its inflated row: the constructor finds the required text view
 * and stores it in the holder's field, and unbind sets that field back to null. Unbinding works
 * once, because the first call clears target and a second call then throws IllegalStateException.
 */
package com.almefen.dating.page.vh.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

/**Desc 目录
 */


public class MenuItemViewHolder_ViewBinding implements Unbinder {
  private MenuItemViewHolder target;

  @UiThread
  public MenuItemViewHolder_ViewBinding(MenuItemViewHolder target, View source) {
    this.target = target;

    target.tvMenuItem = Utils.findRequiredViewAsType(source, R.id.tv_menu_item, "field 'tvMenuItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenuItem = null;
  }
}
