/*
 * Wires a DiamondExchangeViewHolder to its layout. The constructor assigns the input, tip, memo,
 * group and progress-bar fields. It also attaches debounced listeners to the all and confirm
 * buttons, both of which call the holder's onViewClicked. unbind clears the fields and both
 * listeners, and throws if called a second time.
 */
package com.almefen.dating.page.vh.financial;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class DiamondExchangeViewHolder_ViewBinding implements Unbinder {
  private DiamondExchangeViewHolder target;

  /**
   * The buttons have no fields on the holder, so these references exist only so unbind can detach
   * their listeners.
   */
  private View allButton;

  private View confirmButton;

  @UiThread
  public DiamondExchangeViewHolder_ViewBinding(final DiamondExchangeViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.etDiamondExchangeInput = Utils.findRequiredViewAsType(source, R.id.et_diamond_exchange_input, "field 'etDiamondExchangeInput'", EditText.class);
    target.tvDiamondExchangeTip = Utils.findRequiredViewAsType(source, R.id.tv_diamond_exchange_tip, "field 'tvDiamondExchangeTip'", TextView.class);
    target.tvDiamondExchangeMemo = Utils.findRequiredViewAsType(source, R.id.tv_diamond_exchange_memo, "field 'tvDiamondExchangeMemo'", TextView.class);
    target.groupDiamondExchange = Utils.findRequiredViewAsType(source, R.id.group_diamond_exchange, "field 'groupDiamondExchange'", Group.class);
    target.pbDiamondExchange = Utils.findRequiredViewAsType(source, R.id.pb_diamond_exchange, "field 'pbDiamondExchange'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_diamond_exchange_all, "method 'onViewClicked'");
    allButton = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diamond_exchange_confirm, "method 'onViewClicked'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondExchangeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDiamondExchangeInput = null;
    target.tvDiamondExchangeTip = null;
    target.tvDiamondExchangeMemo = null;
    target.groupDiamondExchange = null;
    target.pbDiamondExchange = null;

    // Removing the listeners matters because each anonymous listener holds the final target, which
    // keeps the holder reachable from the buttons.
    allButton.setOnClickListener(null);
    allButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
