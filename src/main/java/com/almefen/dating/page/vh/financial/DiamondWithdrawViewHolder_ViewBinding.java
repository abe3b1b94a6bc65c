/*
 * Connects a DiamondWithdrawViewHolder to its memo text and withdraw button, and sends button
 * clicks through a debouncing listener to onViewClicked. unbind clears the holder's fields and the
 * listener, and a second call throws.
 */
package com.almefen.dating.page.vh.financial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class DiamondWithdrawViewHolder_ViewBinding implements Unbinder {
  private DiamondWithdrawViewHolder target;

  private View withdrawBtnView;

  @UiThread
  public DiamondWithdrawViewHolder_ViewBinding(final DiamondWithdrawViewHolder target, View source) {
    this.target = target;

    // The lookup throws when the layout lacks this id or the view is not a TextView.
    target.tvWithdrawMemo = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_memo, "field 'tvWithdrawMemo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_withdraw_btn, "field 'tvWithdrawBtn' and method 'onViewClicked'");
    target.tvWithdrawBtn = Utils.castView(view, R.id.tv_withdraw_btn, "field 'tvWithdrawBtn'", TextView.class);
    // The raw view is kept here so unbind can still detach the listener after the holder's field
    // is cleared.
    withdrawBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        // The holder's handler takes no arguments, so the tapped view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run.
    DiamondWithdrawViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The holder's fields are cleared before the listener is removed; the removal uses the
    // binding's own reference.
    target.tvWithdrawMemo = null;
    target.tvWithdrawBtn = null;

    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;
  }
}
