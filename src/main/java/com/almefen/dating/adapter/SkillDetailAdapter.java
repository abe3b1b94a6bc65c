/*
 * Builds a skill detail page as one list. The header, comment title, comment tag and comment item
 * types each map to their own view holder, built from the parent alone, and any other view type
 * goes to the base adapter.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.certify.SkillCommentTagViewHolder;
import com.almefen.dating.page.vh.certify.SkillCommentTitleViewHolder;
import com.almefen.dating.page.vh.certify.SkillCommentViewHolder;
import com.almefen.dating.page.vh.certify.SkillDetailHeaderViewHolder;

//技能详情适配器
public class SkillDetailAdapter extends BaseMultiListAdapter{

    public SkillDetailAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;

        // viewType is used as an index into ViewHolderDictionary.values(), so it must be a valid
        // ordinal. A negative or too-large value throws ArrayIndexOutOfBoundsException instead of
        // reaching the default branch.
        ViewHolderDictionary codeFromUI = ViewHolderDictionary.values()[viewType];
        switch (codeFromUI){

            case VH_CODE_SKILL_DETAIL_HEADER:
                result = new SkillDetailHeaderViewHolder(parent);
                break;

            case VH_CODE_SKILL_DETAIL_COMMENT_TITLE:
                result = new SkillCommentTitleViewHolder(parent);
                break;

            case VH_CODE_SKILL_DETAIL_COMMENT_TAG:
                result = new SkillCommentTagViewHolder(parent);
                break;

            case VH_CODE_SKILL_DETAIL_COMMENT_ITEM:
                result = new SkillCommentViewHolder(parent);
                break;

            // Only in-range codes not listed above fall through to the base adapter's creation.
            default:
                result = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return result;
    }
}
