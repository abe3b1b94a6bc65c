/*
 * Creates UserImpressionListViewHolder rows for view type USER_IMPRESSION_LIST_ITEM and passes
 * every other view type to the base adapter's onCreateViewHolder. The type is matched by comparing
 * viewType with the enum constant's ordinal.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.user.UserImpressionListViewHolder;

/**
 * @describe 用户印象列表
 */
public class UserImpressionListAdapter extends BaseMultiListAdapter {

    /**
     * 构造
     */
    public UserImpressionListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * 创建item
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewHolderDictionary.USER_IMPRESSION_LIST_ITEM.ordinal()) {
            return new UserImpressionListViewHolder(parent);
        }

        return super.onCreateViewHolder(parent, viewType);
    }
}
