/*
 * Shows one menu entry in a list: the holder inflates the item layout, writes the entry's title
 * into its single text view, and lets the caller choose a background by where the row sits in its
 * group. Text and background are set by separate calls: setViewData fills the title,
 * onViewRecycled blanks it, and setBackgroundForPosition must be called on its own, because
 * binding data does not touch the background.
 */
package com.almefen.dating.page.vh.menu;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.enumeration.EViewHolderPos;
import com.almefen.dating.enumeration.common.EMenuItem;

/**
 * Desc 目录
 */

public class MenuItemViewHolder extends BaseViewHolder<EMenuItem> {

    @BindView(R.id.tv_menu_item)
    TextView tvMenuItem;

    public MenuItemViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_menu);
    }

    /**
     * 根据位置,设置背景
     */
    public void setBackgroundForPosition(EViewHolderPos pos) {
        // Stays null for any position not matched below, and then the view keeps its current
        // background rather than having it cleared.
        Drawable background = null;
        switch (pos) {
            case LAST:
                background = getDrawable(R.drawable.bg_menu_item_last);
                break;
            case FIRST:
                background = getDrawable(R.drawable.bg_menu_item_first);
                break;
            case SINGLE:
                background = getDrawable(R.drawable.bg_menu_item_single);
                break;
            case CENTER:
                background = getDrawable(R.drawable.bg_menu_item_center);
                break;
        }
        // The field is filled by the binding class and set to null again by unbind, so it is
        // checked before use.
        if (background != null && tvMenuItem != null) {
            tvMenuItem.setBackground(background);
        }
    }

    @Override
    public void setViewData(EMenuItem data) {
        super.setViewData(data);
        // Returns before touching the view when the base class reports no data, so the row keeps
        // whatever text it already shows.
        if (dataIsNull()) {
            return;
        }
        tvMenuItem.setText(data.getMenuTitle());
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Blanks the title so a reused holder shows nothing stale before its next setViewData
        // call.
        tvMenuItem.setText("");
    }
}
