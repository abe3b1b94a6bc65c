/*
 * Binds one discover section that has a title and a horizontal list of items. setViewData sets the
 * title, attaches a new adapter and horizontal layout manager to the inner RecyclerView, and fills
 * the adapter with the section's sub items, each wrapped by wrapItems under the friend-playing
 * item view type.
 */
package com.almefen.dating.page.vh.home;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.home.DiscoverFriendPlayingItemAdapter;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.home.DiscoverItemBean;
import com.almefen.dating.bean.home.DiscoverListBean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFriendPlayingViewHolder extends BaseViewHolder<DiscoverListBean> {


    @BindView(R.id.tv_friend_playing_title)
    TextView tvFriendPlayingTitle;
    @BindView(R.id.rv_friend_playing_list)
    RecyclerView rvFriendPlayingList;
    /**
     * Replaced on every bind, so it always belongs to the most recently bound section.
     */
    private DiscoverFriendPlayingItemAdapter adapter;


    public DiscoverFriendPlayingViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_discover_friend_playing);
    }


    /**
     * Returns a new list each time; a null or empty input gives an empty list, which leaves the
     * inner list with no rows rather than failing.
     */
    private List<MultiListItemDataWrapper> wrapItems(List<DiscoverItemBean> data) {
        List<MultiListItemDataWrapper> wrappers = new ArrayList<>();
        if (NullCheckUtils.isNullOrEmpty(data)) {
            return wrappers;
        }
        for (DiscoverItemBean item : data) {
            // The DISCOVER_FRIEND_PLAYING_ITEM type tells the adapter which item holder to use for
            // each entry.
            wrappers.add(new MultiListItemDataWrapper(ViewHolderDictionary.DISCOVER_FRIEND_PLAYING_ITEM, item));
        }
        return wrappers;
    }

    @Override
    public void setViewData(DiscoverListBean data) {
        super.setViewData(data);
        if (dataIsNull()) return;
        tvFriendPlayingTitle.setText(data.getTitle());
        // The adapter and layout manager are rebuilt on each bind, so items from a previous
        // section never carry over to a recycled row.
        adapter = new DiscoverFriendPlayingItemAdapter(context, rvFriendPlayingList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rvFriendPlayingList.setLayoutManager(layoutManager);
        rvFriendPlayingList.setAdapter(adapter);
        adapter.refreshData(wrapItems(data.getSub()));

    }


}
