/*
 * Shows a list of quick-match rooms as a horizontal strip inside one row of an outer list. Each
 * bind sets up the inner RecyclerView with a horizontal layout manager and a new
 * RoomQuickMatchAdapter. It then wraps every room bean with the ROOM_QUICK_MATCH_ITEM type and
 * hands that list to the adapter through refreshData.
 */
package com.almefen.dating.page.vh.home;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.RoomQuickMatchAdapter;
import com.almefen.dating.adapter.decoration.CenterSpacingDecoration;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.home.QuickMatchRoomBean;

import java.util.ArrayList;
import java.util.List;

public class RoomQuickMatchViewHolder extends BaseViewHolder<List<QuickMatchRoomBean>> {

    @BindView(R.id.rv_room_quick_match)
    RecyclerView rvRoomQuickMatch;

    public RoomQuickMatchViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_room_quick_match);
    }

    @Override
    public void setViewData(List<QuickMatchRoomBean> data) {
        super.setViewData(data);
        // A null or empty list returns early, leaving the strip's previous adapter and items in
        // place.
        if (NullCheckUtils.isNullOrEmpty(data)) return;
        // Add the decoration only once, since the holder can be bound repeatedly
        if (rvRoomQuickMatch.getItemDecorationCount() <= 0) {
            rvRoomQuickMatch.addItemDecoration(new CenterSpacingDecoration(context));
        }
        // A new layout manager and adapter are created on each bind, so the strip shows only the
        // current list and never merges it with earlier binds.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        BaseMultiListAdapter adapter = new RoomQuickMatchAdapter(context, rvRoomQuickMatch);
        rvRoomQuickMatch.setLayoutManager(layoutManager);
        rvRoomQuickMatch.setAdapter(adapter);
        // The multi-type adapter takes wrappers that carry a view-type key, so each bean is tagged
        // ROOM_QUICK_MATCH_ITEM. Items keep the order of the input list.
        List<MultiListItemDataWrapper> wrapperList = new ArrayList<>();
        for (QuickMatchRoomBean bean : data) {
            wrapperList.add(new MultiListItemDataWrapper(ViewHolderDictionary.ROOM_QUICK_MATCH_ITEM, bean));
        }
        adapter.refreshData(wrapperList);
    }
}
