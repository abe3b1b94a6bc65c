/*
 * Shows the room's seats in the gift dialog as GiftRoomSeatViewHolder rows, and several seats may
 * be selected at once. The selected state lives on each BaseSelectViewHolderBean in
 * dataWrapperList. setAllSelected writes that flag on every such item and redraws, and
 * getSelectedUserIds reads the selected items back as user ids.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.BaseSelectViewHolderBean;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.page.vh.gift.GiftRoomSeatViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 赠送礼物弹窗房间麦位适配器
 */
public class GiftRoomSeatAdapter extends BaseMultiListAdapter {

    /**
     * 构造函数
     */
    public GiftRoomSeatAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * 创建多类型item布局
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewHolderDictionary.GIFT_DIALOG_ROOM_SEAT_ITEM.ordinal()) {
            return new GiftRoomSeatViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * 设置麦位列表是否可多选
     */
    @Override
    protected boolean isSingleSelection() {
        // Returning false tells the base adapter that this list does not use single selection.
        return false;
    }

    /**
     * 设置全部麦位选中或取消选中
     */
    public void setAllSelected(boolean isSelect) {
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return;
        }

        // Items whose data is not a BaseSelectViewHolderBean keep their state.
        for (MultiListItemDataWrapper wrapper : dataWrapperList) {
            if (wrapper.getData() instanceof BaseSelectViewHolderBean) {
                ((BaseSelectViewHolderBean) wrapper.getData()).setSelect(isSelect);
            }
        }
        // The whole list is redrawn because every row may have changed.
        notifyDataSetChanged();
    }

    /**
     * 获取选中麦位的用户id
     */
    public List<String> getSelectedUserIds() {
        List<String> userIds = new ArrayList<>();

        // The ids keep the order of getSelectedDataList. Selected entries that are not
        // SeatUserBean are skipped, and with nothing selected the result is an empty list.
        for (Object obj : getSelectedDataList()) {
            if (obj instanceof SeatUserBean) {
                userIds.add(((SeatUserBean) obj).getUser().getUserId());
            }
        }
        return userIds;
    }
}
