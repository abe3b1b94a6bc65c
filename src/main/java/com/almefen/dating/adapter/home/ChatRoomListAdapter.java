/*
 * Creates the view holders for a multi-type list that mixes discover sections with a chat room
 * list, by turning the item type back into a ViewHolderDictionary value and picking the matching
 * holder; unlisted types go to the base adapter. Only the chat room list holder gets a click
 * callback, and it receives the fixed internalChatRoomListener, which reads the outer listener at
 * click time, so setOnChatRoomClickListener may be called before or after holders are built.
 */
package com.almefen.dating.adapter.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.adapter.room.ChatRoomListAdapter.OnChatRoomClickListener;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.page.vh.home.DiscoverFriendPlayingViewHolder;
import com.almefen.dating.page.vh.home.DiscoverHeaderViewHolder;
import com.almefen.dating.page.vh.home.DiscoverRoomViewHolder;
import com.almefen.dating.page.vh.home.DiscoverTitleViewHolder;
import com.almefen.dating.page.vh.home.RoomQuickMatchViewHolder;
import com.almefen.dating.page.vh.room.ChatRoomListViewHolder;

public class ChatRoomListAdapter extends BaseMultiListAdapter {

    private OnChatRoomClickListener onChatRoomClickListener;

    public ChatRoomListAdapter(Context context, RecyclerView rvContent) {
        super(context, rvContent);
    }

    public void setOnChatRoomClickListener(OnChatRoomClickListener listener) {
        onChatRoomClickListener = listener;
    }

    /**
     * Shared forwarder handed to every chat room list holder; because it reads
     * onChatRoomClickListener on each click, replacing the outer listener also affects holders
     * already created, and a click with no listener set is logged instead of dropped silently.
     */
    private OnChatRoomClickListener internalChatRoomListener = new OnChatRoomClickListener() {
        @Override
        public void onChatRoomClick(String roomId) {
            if (onChatRoomClickListener != null) {
                onChatRoomClickListener.onChatRoomClick(roomId);
            } else {
                Logger.wtf("ChatRoomListAdapter->openChatRoom", "onChatRoomClickListener is null");
            }
        }
    };

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int itemType
    ) {
        // itemType must be a valid ViewHolderDictionary ordinal; a value outside 0 to
        // values().length - 1 throws ArrayIndexOutOfBoundsException before the switch runs.
        ViewHolderDictionary itemTypeEnum = ViewHolderDictionary.values()[itemType];
        switch (itemTypeEnum) {
            case DISCOVER_HEADER:
                return new DiscoverHeaderViewHolder(parent);
            case DISCOVER_TITLE:
                return new DiscoverTitleViewHolder(parent);
            case DISCOVER_ROOM:
                return new DiscoverRoomViewHolder(parent);
            case DISCOVER_FRIEND_PLAYING:
                return new DiscoverFriendPlayingViewHolder(parent);
            case ROOM_QUICK_MATCH_LIST:
                return new RoomQuickMatchViewHolder(parent);
            case CHAT_ROOM_LIST:
                return new ChatRoomListViewHolder(parent, internalChatRoomListener);
            default:
                break;
        }
        // Reached by every enum value without a case above, leaving the choice to the base class.
        return super.onCreateViewHolder(parent, itemType);
    }
}
