/*
 * Finds the option container on FloatMenuDialog and clears it again on unbind. No click handlers
 * are bound here, because the option rows are built and wired in code.
 */
package com.almefen.dating.dialog.menu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class FloatMenuDialog_ViewBinding implements Unbinder {
  private FloatMenuDialog target;

  @UiThread
  public FloatMenuDialog_ViewBinding(FloatMenuDialog target, View source) {
    this.target = target;

    target.llOptionList = Utils.findRequiredViewAsType(source, R.id.ll_option_list, "field 'llOptionList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatMenuDialog target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOptionList = null;
  }
}
