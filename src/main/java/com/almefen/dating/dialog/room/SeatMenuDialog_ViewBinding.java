/*
 * Binds the dialog's llSeatMenu field to the ll_seat_menu view and throws if the layout lacks that
 * view; unbind clears the field and throws if it is called a second time.
 */
package com.almefen.dating.dialog.room;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class SeatMenuDialog_ViewBinding implements Unbinder {
  private SeatMenuDialog target;

  @UiThread
  public SeatMenuDialog_ViewBinding(SeatMenuDialog target, View source) {
    this.target = target;

    target.llSeatMenu = Utils.findRequiredViewAsType(source, R.id.ll_seat_menu, "field 'llSeatMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSeatMenu = null;
  }
}
