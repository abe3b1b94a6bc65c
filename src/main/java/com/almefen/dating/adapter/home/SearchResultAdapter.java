/*
 * Builds the holders for search history, user results and room results, giving all three the same
 * internal listener. That listener forwards keyword, user, room and clear-history events to
 * whichever SearchResultClickListener is set when the event happens, and drops the event when none
 * is set, so setSearchListener can be called at any time. Other item types go to the base adapter.
 */
package com.almefen.dating.adapter.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.bean.room.BaseRoomInfoBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.page.vh.home.SearchHistoryViewHolder;
import com.almefen.dating.page.vh.home.SearchRoomViewHolder;
import com.almefen.dating.page.vh.home.SearchUserViewHolder;

public class SearchResultAdapter extends BaseMultiListAdapter {

    private SearchResultClickListener searchListener;

    public SearchResultAdapter(Context context, RecyclerView rvList) {
        super(context, rvList);
    }

    public void setSearchListener(SearchResultClickListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * One object shared by all three holder types; routing through it instead of passing
     * searchListener directly means holders built before setSearchListener still reach the
     * listener set later.
     */
    private SearchResultClickListener internalListener = new SearchResultClickListener() {
        @Override
        public void onKeywordClick(String showId) {
            if (searchListener != null) {
                searchListener.onKeywordClick(showId);
            }
        }

        @Override
        public void onUserClick(BaseUserBean user) {
            if (searchListener != null) {
                searchListener.onUserClick(user);
            }
        }

        @Override
        public void onClearHistory() {
            if (searchListener != null) {
                searchListener.onClearHistory();
            }
        }

        @Override
        public void onRoomClick(BaseRoomInfoBean baseRoomInfoBean) {
            if (searchListener != null) {
                searchListener.onRoomClick(baseRoomInfoBean);
            }
        }
    };

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        // The ordinal-to-enum lookup throws ArrayIndexOutOfBoundsException for an itemType outside
        // the enum's range.
        ViewHolderDictionary itemTypeEnum = ViewHolderDictionary.values()[itemType];

        switch (itemTypeEnum) {
            case SEARCH_RESULT_USER:
                return new SearchUserViewHolder(parent, internalListener);

            case SEARCH_HISTORY:
                return new SearchHistoryViewHolder(parent, internalListener);

            case SEARCH_RESULT_ROOM:
                return new SearchRoomViewHolder(parent, internalListener);
        }

        return super.onCreateViewHolder(parent, itemType);
    }

    /**
     * Callbacks a search page implements; each one is invoked only through internalListener and
     * only while a listener is set.
     */
    public interface SearchResultClickListener {
        void onKeywordClick(String showId);

        void onUserClick(BaseUserBean user);

        void onClearHistory();

        void onRoomClick(BaseRoomInfoBean roomInfo);
    }
}
