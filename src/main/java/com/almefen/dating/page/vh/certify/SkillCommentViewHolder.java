/*
 * Renders one skill review: a circular avatar, the nick, a relative time, five star icons set from
 * the star count, the review text and optional tag chips. setViewData fills these from a
 * SkillCommentItemBean, calling updateStars for the stars. It builds the chips through a
 * TagAdapter only when the comment has tags. onViewRecycled resets stars, texts and chips so they
 * do not carry over from the earlier comment into a reused holder.
 */
package com.almefen.dating.page.vh.certify;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.skill.SkillCommentItemBean;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.glide.GlideUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SkillCommentViewHolder extends BaseViewHolder<SkillCommentItemBean> {

    @BindView(R.id.iv_item_skill_comment_avatar)
    ImageView ivItemSkillCommentAvatar;
    @BindView(R.id.tv_item_skill_comment_nick)
    TextView tvItemSkillCommentNick;
    @BindView(R.id.tv_item_skill_time)
    TextView tvItemSkillTime;
    @BindView(R.id.iv_item_skill_comment_score1)
    ImageView ivItemSkillCommentScore1;
    @BindView(R.id.iv_item_skill_comment_score2)
    ImageView ivItemSkillCommentScore2;
    @BindView(R.id.iv_item_skill_comment_score3)
    ImageView ivItemSkillCommentScore3;
    @BindView(R.id.iv_item_skill_comment_score4)
    ImageView ivItemSkillCommentScore4;
    @BindView(R.id.iv_item_skill_comment_score5)
    ImageView ivItemSkillCommentScore5;
    @BindView(R.id.tv_item_skill_comment_content)
    TextView tvItemSkillCommentContent;
    /**
     * The adapter adds tag chips as child views of this layout, and onViewRecycled removes them.
     */
    @BindView(R.id.tfl_item_skill_comment_tags)
    TagFlowLayout tflItemSkillCommentTags;

    public SkillCommentViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_skill_comment);
    }

    /**
     * Stars above score turn grey and the others yellow, so score 3 greys stars 4 and 5. Score 0
     * or below greys all five, and 5 or above greys none.
     */
    private void updateStars(int score) {
        // Each star is checked on its own against its position, so every call sets all five images
        // and none keeps its earlier state.
        if (score < 5) {
            ivItemSkillCommentScore5.setImageResource(R.mipmap.ic_score_star_grey);
        } else {
            ivItemSkillCommentScore5.setImageResource(R.mipmap.ic_score_star_yellow);
        }
        if (score < 4) {
            ivItemSkillCommentScore4.setImageResource(R.mipmap.ic_score_star_grey);
        } else {
            ivItemSkillCommentScore4.setImageResource(R.mipmap.ic_score_star_yellow);
        }
        if (score < 3) {
            ivItemSkillCommentScore3.setImageResource(R.mipmap.ic_score_star_grey);
        } else {
            ivItemSkillCommentScore3.setImageResource(R.mipmap.ic_score_star_yellow);
        }
        if (score < 2) {
            ivItemSkillCommentScore2.setImageResource(R.mipmap.ic_score_star_grey);
        } else {
            ivItemSkillCommentScore2.setImageResource(R.mipmap.ic_score_star_yellow);
        }
        if (score < 1) {
            ivItemSkillCommentScore1.setImageResource(R.mipmap.ic_score_star_grey);
        } else {
            ivItemSkillCommentScore1.setImageResource(R.mipmap.ic_score_star_yellow);
        }
    }

    @Override
    public void setViewData(SkillCommentItemBean comment) {
        super.setViewData(comment);
        // A null comment is logged and skipped, and no view is touched. After onViewRecycled this
        // leaves blank texts and five yellow stars.
        if (comment == null) {
            OldLogHelper.logUnexpected(SkillCommentViewHolder.class, "data", null);
            return;
        }
        GlideUtils.loadCircle(context, comment.getAvatar(), ivItemSkillCommentAvatar);
        tvItemSkillCommentNick.setText(comment.getNick());
        updateStars(comment.getStars());
        tvItemSkillTime.setText(TimeFormatUtil.formatRelativeTime(comment.getTimestamp()));
        tvItemSkillCommentContent.setText(comment.getComment());
        // With no tags, no adapter is set. Chips from a previous comment disappear only because
        // onViewRecycled removed them.
        if (!NullCheckUtils.isNullOrEmpty(comment.getTags())) {
            // These dimensions are read once and captured by the adapter, and each cast truncates
            // to whole pixels.
            int padding_y = (int) getDimension(R.dimen.dp_1_5);
            int padding_x = (int) getDimension(R.dimen.dp_6);
            int margin = (int) getDimension(R.dimen.dp_8);
            tflItemSkillCommentTags.setAdapter(new TagAdapter<String>(comment.getTags()) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    TextView view = new TextView(context);
                    view.setText(tag);
                    view.setTextColor(getColor(R.color.colorTextTrivial));
                    // getDimension already returns dp_11 in pixels, hence COMPLEX_UNIT_PX.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.dp_11));
                    view.setPadding(padding_x, padding_y, padding_x, padding_y);
                    view.setBackground(getDrawable(R.drawable.bg_solid_white_trans10_radius));
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only the top and right margins are set. Chips in a row are separated by the
                    // right margin and wrapped rows by the top margin, with no gap before the
                    // first chip.
                    params.setMargins(0, margin, margin, 0);
                    view.setLayoutParams(params);
                    return view;
                }
            });
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // A score of 5 turns all five stars yellow, which is the reset state.
        updateStars(5);
        tvItemSkillCommentNick.setText("");
        tvItemSkillTime.setText("");
        tvItemSkillCommentContent.setText("");
        // The chips are cleared directly because setViewData sets no adapter for a comment without
        // tags.
        tflItemSkillCommentTags.removeAllViews();
    }
}
