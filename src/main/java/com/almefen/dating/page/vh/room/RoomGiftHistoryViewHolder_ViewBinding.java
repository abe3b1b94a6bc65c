/*
 * Assigns RoomGiftHistoryViewHolder's five view fields by id, checking each view's type; a missing
 * or mistyped view fails at construction. unbind nulls them and throws IllegalStateException if
 * called again. No click listener is attached.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class RoomGiftHistoryViewHolder_ViewBinding implements Unbinder {
  private RoomGiftHistoryViewHolder target;

  @UiThread
  public RoomGiftHistoryViewHolder_ViewBinding(RoomGiftHistoryViewHolder target, View source) {
    this.target = target;

    target.ivHistoryGift = Utils.findRequiredViewAsType(source, R.id.iv_history_gift, "field 'ivHistoryGift'", ImageView.class);
    target.tvHistorySender = Utils.findRequiredViewAsType(source, R.id.tv_history_sender, "field 'tvHistorySender'", TextView.class);
    target.tvHistoryReceiverAndGift = Utils.findRequiredViewAsType(source, R.id.tv_history_receiver_and_gift, "field 'tvHistoryReceiverAndGift'", TextView.class);
    target.tvHistoryGiftNameAndCount = Utils.findRequiredViewAsType(source, R.id.tv_history_gift_name_and_count, "field 'tvHistoryGiftNameAndCount'", TextView.class);
    target.tvHistoryTime = Utils.findRequiredViewAsType(source, R.id.tv_history_time, "field 'tvHistoryTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first, so a repeat call hits the null check
    // above.
    RoomGiftHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHistoryGift = null;
    target.tvHistorySender = null;
    target.tvHistoryReceiverAndGift = null;
    target.tvHistoryGiftNameAndCount = null;
    target.tvHistoryTime = null;
  }
}
