/*
 * Adapter for choosing a room background, built from RoomBgViewHolder rows. It reads the base
 * adapter's currently selected holder, either to replay that holder's click or to return its image
 * URL.
 */
package com.almefen.dating.adapter.room;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.page.vh.room.RoomBgViewHolder;

public class RoomBgAdapter extends BaseMultiListAdapter {

    public RoomBgAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * 触发选中的背景板点击事件
     */
    public void triggerSelectedRootClick() {
        BaseViewHolder selectedViewHolder = getSelectedViewHolder();
        if (selectedViewHolder != null) {
            if (selectedViewHolder.onRootClick()){
                // When onRootClick returns true, the method runs again on whichever holder is
                // selected at that point. It repeats until a click returns false or nothing is
                // selected.
                triggerSelectedRootClick();
            }
        }
    }

    /**
     * 获取选中背景板URL
     */
    public String getSelectedBackground() {
        BaseViewHolder selectedViewHolder = getSelectedViewHolder();
        // Returns null when no holder is selected or the selected holder is not a
        // RoomBgViewHolder, so callers must handle null.
        if (selectedViewHolder == null) {
            return null;
        }
        if (!(selectedViewHolder instanceof RoomBgViewHolder)) {
            Logger.wtf("selectedViewHolder is not instanceof RoomBgViewHolder");
            return null;
        }
        return ((RoomBgViewHolder) selectedViewHolder).getImageUrl();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewHolderDictionary.VH_CODE_ROOM_BG.ordinal()) {
            return new RoomBgViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
