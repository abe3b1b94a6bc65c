/*
 * Binds ChatRoomTitleViewHolder's title TextView from the inflated layout and releases it. The
 * constructor looks up the required view and casts it to TextView; unbind nulls the holder
 * reference and the field, throwing if the binding was already cleared.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class ChatRoomTitleViewHolder_ViewBinding implements Unbinder {
    private ChatRoomTitleViewHolder target;

    @UiThread
    public ChatRoomTitleViewHolder_ViewBinding(ChatRoomTitleViewHolder target, View source) {
        this.target = target;

        // Fails with an error naming the field if tv_chat_room_title is missing or is not a
        // TextView.
        target.tvChatRoomTitle = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_title, "field 'tvChatRoomTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatRoomTitleViewHolder target = this.target;
        // The null target marks a finished unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChatRoomTitle = null;
    }
}
