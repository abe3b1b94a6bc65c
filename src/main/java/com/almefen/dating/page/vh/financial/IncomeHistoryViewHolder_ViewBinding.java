/*
 * Connects an IncomeHistoryViewHolder to its title, time and amount text views, and clears them on
 * unbind. There are no click handlers, so the binding keeps no views of its own.
 */
package com.almefen.dating.page.vh.financial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class IncomeHistoryViewHolder_ViewBinding implements Unbinder {
  private IncomeHistoryViewHolder target;

  @UiThread
  public IncomeHistoryViewHolder_ViewBinding(IncomeHistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not a TextView.
    target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'tvIncomeTitle'", TextView.class);
    target.tvIncomeTime = Utils.findRequiredViewAsType(source, R.id.tv_income_time, "field 'tvIncomeTime'", TextView.class);
    target.tvIncomeCount = Utils.findRequiredViewAsType(source, R.id.tv_income_count, "field 'tvIncomeCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeHistoryViewHolder target = this.target;
    // unbind runs once: target is nulled right after this check, so a second call reaches the
    // throw.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvIncomeTitle = null;
    target.tvIncomeTime = null;
    target.tvIncomeCount = null;
  }
}
