/*
 * Shows a single section title string in the chat room list, and clears it when the item is
 * recycled.
 */
package com.almefen.dating.page.vh.room;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;

public class ChatRoomTitleViewHolder extends BaseViewHolder<String> {
    @BindView(R.id.tv_chat_room_title)
    TextView tvChatRoomTitle;

    public ChatRoomTitleViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_chat_room_title);
    }

    @Override
    public void setViewData(String s) {
        super.setViewData(s);
        if (dataIsNull()) {
            return;
        }
        // Only reached when the base class holds non-null data, so the text is set to the bound
        // string.
        tvChatRoomTitle.setText(s);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Empties the title so a reused item does not show the previous section name.
        tvChatRoomTitle.setText("");
    }
}
