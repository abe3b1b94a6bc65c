/*
 * Header row of the comment list that shows an empty-state image when its Boolean is true and
 * hides it otherwise.
 */
package com.almefen.dating.page.vh.certify;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;

public class SkillCommentTitleViewHolder extends BaseViewHolder<Boolean> {

    @BindView(R.id.iv_item_skill_empty)
    ImageView ivItemSkillEmpty;

    public SkillCommentTitleViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_skill_comment_title);
        // Creates the ViewBinding for this holder, which fills ivItemSkillEmpty; setViewData
        // depends on that field being set.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setViewData(Boolean empty) {
        super.setViewData(empty);
        // A null Boolean throws NullPointerException here on unboxing. GONE, unlike INVISIBLE,
        // lets the hidden image take no space.
        ivItemSkillEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
