/*
 * Abstract list row for a SkillBean that holds eight cover, text and order views bound by its
 * binding class. Clicks on the root, cover and order views all go into one abstract handler, and
 * subclasses supply the layout id.
 */
package com.almefen.dating.page.vh.certify;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.skill.SkillBean;

public abstract class SkillViewHolder extends BaseViewHolder<SkillBean>{

    @BindView(R.id.iv_skill_cover)
    ImageView ivSkillCover;
    @BindView(R.id.tv_skill_name)
    TextView tvSkillName;
    @BindView(R.id.tv_skill_level)
    TextView tvSkillLevel;
    @BindView(R.id.tv_skill_price)
    TextView tvSkillPrice;
    @BindView(R.id.tv_skill_tags)
    TextView tvSkillTags;
    @BindView(R.id.tv_skill_order)
    TextView tvSkillOrder;
    @BindView(R.id.tv_skill_order_count)
    TextView tvSkillOrderCount;
    @BindView(R.id.tv_skill_score)
    TextView tvSkillScore;

    /**
     * One handler serves three ids, so implementations must branch on view.getId() to tell the
     * root, cover and order clicks apart.
     */
    @OnClick({R.id.cl_skill_root, R.id.iv_skill_cover, R.id.tv_skill_order})
    public abstract void onViewClicked(View view);

    protected SkillViewHolder(@NonNull ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }
}
