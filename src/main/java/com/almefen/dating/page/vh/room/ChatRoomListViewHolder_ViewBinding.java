/*
 * Attaches ChatRoomListViewHolder to its item views. The constructor assigns seven view fields
 * from required lookups. Taps on the open button and on the cl_root row both go to the holder's
 * onViewClicked(View), which tells them apart by id. unbind clears the fields and both listeners,
 * and throws if called a second time.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class ChatRoomListViewHolder_ViewBinding implements Unbinder {
  private ChatRoomListViewHolder target;

  /**
   * Both click sources are kept so unbind can remove each listener. rootView has no matching field
   * on the holder.
   */
  private View openView;

  private View rootView;

  @UiThread
  public ChatRoomListViewHolder_ViewBinding(final ChatRoomListViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvChatRoomName = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_name, "field 'tvChatRoomName'", TextView.class);
    target.ivChatRoomListCover = Utils.findRequiredViewAsType(source, R.id.iv_chat_room_list_cover, "field 'ivChatRoomListCover'", ImageView.class);
    target.ivChatRoomTypeImage = Utils.findRequiredViewAsType(source, R.id.iv_chat_room_type_image, "field 'ivChatRoomTypeImage'", ImageView.class);
    // Fetched untyped first because this view is both the tvChatRoomOpen field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_chat_room_open, "field 'tvChatRoomOpen' and method 'onViewClicked'");
    target.tvChatRoomOpen = Utils.castView(view, R.id.tv_chat_room_open, "field 'tvChatRoomOpen'", TextView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChatRoomAnnounce = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_announce, "field 'tvChatRoomAnnounce'", TextView.class);
    target.tvChatRoomMembers = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_members, "field 'tvChatRoomMembers'", TextView.class);
    target.tvChatRoomPopularity = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_popularity, "field 'tvChatRoomPopularity'", TextView.class);
    // cl_root is required too, so a layout without it fails here even though the holder keeps no
    // field for it.
    view = Utils.findRequiredView(source, R.id.cl_root, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked switch on its id.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChatRoomName = null;
    target.ivChatRoomListCover = null;
    target.ivChatRoomTypeImage = null;
    target.tvChatRoomOpen = null;
    target.tvChatRoomAnnounce = null;
    target.tvChatRoomMembers = null;
    target.tvChatRoomPopularity = null;

    // Detaching both listeners drops the references to the holder that they capture.
    openView.setOnClickListener(null);
    openView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
