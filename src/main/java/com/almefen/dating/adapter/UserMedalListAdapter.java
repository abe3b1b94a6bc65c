/*
 * Shows a user's medals and lets the caller flip a medal's hidden flag at a given position.
 * updateMedalHidden changes the UserMedalBean in place, then hands the same wrapper back to the
 * base refreshPosition so the row redraws.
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
import com.almefen.dating.bean.user.UserMedalBean;
import com.almefen.dating.page.vh.user.UserMedalListViewHolder;

public class UserMedalListAdapter extends BaseMultiListAdapter {

    public UserMedalListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewHolderDictionary.USER_MEDAL_LIST_ITEM.ordinal()) {
            return new UserMedalListViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Positions outside 0 to size-1, and rows that do not hold a medal, are ignored without error.
     */
    public void updateMedalHidden(int position, boolean isHidden) {
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return;
        }
        if (position < 0 || position >= dataWrapperList.size()) {
            return;
        }
        MultiListItemDataWrapper wrapper = dataWrapperList.get(position);
        if (wrapper.getData() instanceof UserMedalBean) {
            UserMedalBean medal = (UserMedalBean) wrapper.getData();
            medal.setHidden(isHidden);
            // The same wrapper is passed back, so the list keeps the changed bean.
            refreshPosition(position, wrapper);
        }
    }
}
