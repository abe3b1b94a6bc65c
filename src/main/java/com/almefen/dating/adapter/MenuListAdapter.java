/*
 * Adapter for a menu list that builds item and title rows from their view-type ordinals. After the
 * base adapter binds a row, each menu item row is told where it sits in the list so it can pick a
 * matching background. Title rows are created here but get no position styling.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.enumeration.EViewHolderPos;
import com.almefen.dating.page.vh.menu.MenuItemViewHolder;
import com.almefen.dating.page.vh.menu.MenuTitleViewHolder;

public class MenuListAdapter extends BaseMultiListAdapter {
    public MenuListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof MenuItemViewHolder) {
            EViewHolderPos pos = EViewHolderPos.CENTER;
            // A one-row list is SINGLE before the first and last checks run. Positions are counted
            // over all rows, titles included. With three rows, positions 0, 1 and 2 get FIRST,
            // CENTER and LAST, and an item just after a title at position 0 is CENTER.
            if (getItemCount() == 1) {
                pos = EViewHolderPos.SINGLE;
            } else if (position == 0) {
                pos = EViewHolderPos.FIRST;
            } else if (position == getItemCount() - 1) {
                pos = EViewHolderPos.LAST;
            }
            ((MenuItemViewHolder) holder).setBackgroundForPosition(pos);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType indexes ViewHolderDictionary.values() directly, so it must be a valid ordinal;
        // matched types outside the two cases fall back to the base adapter.
        switch (ViewHolderDictionary.values()[viewType]) {
            case MENU_ITEM:
                return new MenuItemViewHolder(parent);
            case MENU_TITLE:
                return new MenuTitleViewHolder(parent);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }
}
