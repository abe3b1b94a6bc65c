/*
 * Adapter for the chat room list, which mixes room rows, rank rows, section titles and a
 * create-room entry. Room and rank holders receive an internal click listener that forwards room
 * ids to whichever outer listener is set at click time. removeRoom deletes a room's row by id from
 * the base adapter's dataWrapperList.
 */
package com.almefen.dating.adapter.room;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.BaseRoomInfoBean;
import com.almefen.dating.page.vh.room.ChatRoomCreateViewHolder;
import com.almefen.dating.page.vh.room.ChatRoomListViewHolder;
import com.almefen.dating.page.vh.room.ChatRoomRankViewHolder;
import com.almefen.dating.page.vh.room.ChatRoomTitleViewHolder;

public class ChatRoomListAdapter extends BaseMultiListAdapter {

    private OnChatRoomClickListener onChatRoomClickListener;

    public ChatRoomListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public void removeRoom(String roomId){
        // A null or empty roomId, or an empty list, leaves the list unchanged.
        if (NullCheckUtils.isNullOrEmpty(roomId)) {
            return;
        }
        if (!NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            for (MultiListItemDataWrapper itemWrapper : dataWrapperList) {
                // Only wrappers that hold a BaseRoomInfoBean are compared, so titles and other
                // rows are skipped.
                if(itemWrapper.getData() instanceof BaseRoomInfoBean){
                    if(roomId.equals(((BaseRoomInfoBean) itemWrapper.getData()).getRoomId())){
                        int i = dataWrapperList.indexOf(itemWrapper);
                        removeData(i);
                        // Only the first matching room is removed. The loop ends before the
                        // for-each iterator moves on over a list that removeData may have changed.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holders keep this forwarding listener, so setOnChatRoomClickListener works whether it is
     * called before or after the holders are created. Clicks always reach the latest outer
     * listener, and with none set the click is only logged.
     */
    private OnChatRoomClickListener chatRoomClickListener = new OnChatRoomClickListener() {
        @Override
        public void onChatRoomClick(String roomId) {
            if (onChatRoomClickListener != null) {
                onChatRoomClickListener.onChatRoomClick(roomId);
            } else {
                Logger.wtf("ChatRoomListAdapter->openChatRoom", "onChatRoomClickListener is null");
            }
        }
    };

    public void setOnChatRoomClickListener(OnChatRoomClickListener onChatRoomClickListener) {
        this.onChatRoomClickListener = onChatRoomClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType indexes ViewHolderDictionary.values() directly, so a value outside the enum's
        // range throws ArrayIndexOutOfBoundsException. Entries not listed here fall through to the
        // base adapter.
        switch (ViewHolderDictionary.values()[viewType]) {
            case CHAT_ROOM_LIST:
                return new ChatRoomListViewHolder(viewGroup, chatRoomClickListener);
            case CHAT_ROOM_LIST_RANK:
                return new ChatRoomRankViewHolder(viewGroup, chatRoomClickListener);
            case CHAT_ROOM_LIST_TITLE:
                return new ChatRoomTitleViewHolder(viewGroup);
            case CHAT_ROOM_LIST_CREATE_ROOM:
                return new ChatRoomCreateViewHolder(viewGroup);

        }
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    public interface OnChatRoomClickListener {
        void onChatRoomClick(String roomId);
    }
}
