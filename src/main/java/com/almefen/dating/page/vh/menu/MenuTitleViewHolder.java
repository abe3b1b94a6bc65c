/*
 * Shows a menu section title by inflating the title layout and putting the given string into its
 * one text view.
 */
package com.almefen.dating.page.vh.menu;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;

/**
 * Desc 目录标题
 */

public class MenuTitleViewHolder extends BaseViewHolder<String> {

    @BindView(R.id.tv_menu_item)
    TextView tvMenuItem;

    public MenuTitleViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_menu_title);
    }

    @Override
    public void setViewData(String data) {
        super.setViewData(data);
        // When the base class reports no data the text is left as it was; this holder has no
        // recycle hook, so an old title stays until the next bind.
        if (dataIsNull()) {
            return;
        }
        tvMenuItem.setText(data);
    }
}
