/*
 * Fills the header of a skill detail page from a SkillDetailBean: rounded cover, optional voice
 * bubble, name, price, unit, level, score, order count, tags joined by spaces, and intro. Tapping
 * the cover opens ImageViewerActivity on the cover URL read back through getData().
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
import com.almefen.dating.activity.ImageViewerActivity;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.skill.SkillDetailBean;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.widget.component.view.AudioBubbleView;

public class SkillDetailHeaderViewHolder extends BaseViewHolder<SkillDetailBean> {

    @BindView(R.id.iv_skill_detail_cover)
    ImageView ivSkillDetailCover;
    @BindView(R.id.abv_skill_detail)
    AudioBubbleView abvSkillDetail;
    @BindView(R.id.tv_skill_detail_name)
    TextView tvSkillDetailName;
    @BindView(R.id.tv_skill_detail_price)
    TextView tvSkillDetailPrice;
    @BindView(R.id.tv_skill_detail_sku)
    TextView tvSkillDetailSku;
    @BindView(R.id.tv_skill_detail_level)
    TextView tvSkillDetailLevel;
    @BindView(R.id.tv_skill_detail_score)
    TextView tvSkillDetailScore;
    @BindView(R.id.tv_skill_detail_count)
    TextView tvSkillDetailCount;
    @BindView(R.id.tv_skill_detail_tag)
    TextView tvSkillDetailTag;
    @BindView(R.id.tv_skill_detail_intro)
    TextView tvSkillDetailIntro;

    public SkillDetailHeaderViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_skill_detail_header);
    }

    @Override
    public void setViewData(SkillDetailBean skill) {
        // skill must be non-null, because it is dereferenced below with no check.
        super.setViewData(skill);
        // The corner radius is dp_10, converted to pixels.
        GlideUtils.loadRounded(context, skill.getCover(), ivSkillDetailCover, getDimension(R.dimen.dp_10));
        // The voice bubble shows only with a non-empty voice and a positive length, and in that
        // case getUser() must be non-null. Otherwise the bubble is hidden, so a reused holder
        // never keeps an earlier skill's bubble visible.
        if (!NullCheckUtils.isNullOrEmpty(skill.getVoice())
                && skill.getVoiceLength() > 0) {
            abvSkillDetail.setVisibility(View.VISIBLE);
            abvSkillDetail.setUserGender(skill.getUser().isFemale());
            abvSkillDetail.setAudio(skill.getVoice(), skill.getVoiceLength());
        } else {
            abvSkillDetail.setVisibility(View.GONE);
        }
        tvSkillDetailName.setText(skill.getName());
        tvSkillDetailPrice.setText(String.valueOf(skill.getPrice()));
        // The unit text is the sku with a fixed prefix.
        tvSkillDetailSku.setText("币/" + skill.getSku());
        tvSkillDetailLevel.setText(skill.getLevel());
        tvSkillDetailScore.setText(String.valueOf(skill.getScore()));
        // For example, a count of 12 gives "接单12次".
        tvSkillDetailCount.setText("接单" + skill.getCount() + "次");
        // Each tag is prefixed with a space, and substring(1) then drops the first one: ["a","b"]
        // builds " a b" and ends as "a b". Null or empty tags leave the text empty.
        String tagStr = "";
        if (skill.getTags() != null && !skill.getTags().isEmpty()) {
            for (String tag : skill.getTags()) {
                tagStr += " " + tag;
            }
            tagStr = tagStr.substring(1);
        }
        tvSkillDetailTag.setText(tagStr);
        tvSkillDetailIntro.setText(skill.getIntro());
    }

    /**
     * The ViewBinding class wires this to the cover's click listener, with no view argument.
     */
    @OnClick(R.id.iv_skill_detail_cover)
    public void onViewClicked() {
        ImageViewerActivity.startWithUrl(context, getData().getCover());
    }
}
