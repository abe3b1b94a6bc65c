/*
 * Assigns RemindDialog's tip text view and bubble layout from an inflated view tree, and nulls
 * both again on unbind. Each lookup throws when its id is missing or has the wrong view type, and
 * unbind throws if the binding was already cleared.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.xujiaji.happybubble.BubbleLayout;

public class RemindDialog_ViewBinding implements Unbinder {
  private RemindDialog target;

  @UiThread
  public RemindDialog_ViewBinding(RemindDialog target, View source) {
    this.target = target;

    target.tvNewTip = Utils.findRequiredViewAsType(source, R.id.tv_new_tip, "field 'tvNewTip'", TextView.class);
    target.blNewTip = Utils.findRequiredViewAsType(source, R.id.bl_new_tip, "field 'blNewTip'", BubbleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewTip = null;
    target.blNewTip = null;
  }
}
