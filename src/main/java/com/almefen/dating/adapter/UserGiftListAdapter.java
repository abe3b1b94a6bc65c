/*
 * Lists a user's gifts as UserGiftListViewHolder rows for view type ITEM_GIFT_LIST and lets
 * callers change a gift's hidden flag in place. setGiftHidden finds the item by gift id in
 * dataWrapperList and redraws only that row.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.page.vh.user.UserGiftListViewHolder;

/**
 * @describe 用户礼物列表适配器
 */
public class UserGiftListAdapter extends BaseMultiListAdapter {

    /**
     * 构造函数
     */
    public UserGiftListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * 设置礼物展示状态
     */
    public void setGiftHidden(int giftId, boolean isHidden) {
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return;
        }

        // Stops at the first GiftItemBean with a matching id. For example, with giftId 7 and gift
        // 7 in the third item, only index 2 is changed and refreshed. With no match, nothing is
        // changed or redrawn.
        for (MultiListItemDataWrapper wrapper : dataWrapperList) {
            if (!(wrapper.getData() instanceof GiftItemBean)) {
                continue;
            }

            if (giftId != ((GiftItemBean) wrapper.getData()).getGiftId()) {
                continue;
            }

            GiftItemBean data = (GiftItemBean) wrapper.getData();
            data.setHidden(isHidden);
            wrapper.setData(data);
            refreshPosition(dataWrapperList.indexOf(wrapper), wrapper);
            break;
        }
    }

    /**
     * 创建多类型item
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewHolderDictionary.ITEM_GIFT_LIST.ordinal()) {
            return new UserGiftListViewHolder(parent);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

}
