/*
 * Connects ChatRoomCreateViewHolder's tv_chat_room_create button to onViewClicked through a
 * debounced listener, and detaches it in unbind. No view fields are assigned because the holder
 * declares none.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class ChatRoomCreateViewHolder_ViewBinding implements Unbinder {
  private ChatRoomCreateViewHolder target;

  private View createView;

  @UiThread
  public ChatRoomCreateViewHolder_ViewBinding(final ChatRoomCreateViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_chat_room_create, "method 'onViewClicked'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is checked directly, since there are no holder fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    createView.setOnClickListener(null);
    createView = null;
  }
}
