/*
 * Renders a skill listing card from a HomeUserInfoBean, showing: the avatar with its cover; the
 * nickname with trailing icons; the status; the motto; the level; the score; tag chips; the price
 * per sku; and a voice strip with its length. Tapping the voice strip plays the voice intro, and
 * tapping the card opens the skill detail page. onAnimPause and onAnimResume pass through to
 * SvgaAnimHelper for the avatar animation. onViewRecycled clears the text fields and the tag
 * chips, while status and visibility are overwritten on every bind.
 */
package com.almefen.dating.page.vh.home;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.user.HomeUserInfoBean;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.helper.AudioBubblePlayHelper;
import com.almefen.dating.widget.component.view.AvatarView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeSkillViewHolder extends BaseViewHolder<HomeUserInfoBean> {

    @BindView(R.id.av_home_skill)
    AvatarView avHomeSkill;
    @BindView(R.id.iv_home_skill_wave)
    ImageView ivHomeSkillWave;
    @BindView(R.id.tv_home_skill_length)
    TextView tvHomeSkillLength;
    @BindView(R.id.tv_home_skill_nick)
    TextView tvHomeSkillNick;
    @BindView(R.id.tv_home_skill_motto)
    TextView tvHomeSkillMotto;
    @BindView(R.id.tv_home_skill_level)
    TextView tvHomeSkillLevel;
    @BindView(R.id.tv_home_skill_score)
    TextView tvHomeSkillScore;
    @BindView(R.id.tfl_home_skill)
    TagFlowLayout tflHomeSkill;
    @BindView(R.id.tv_home_skill_sku)
    TextView tvHomeSkillSku;
    @BindView(R.id.tv_home_skill_price)
    TextView tvHomeSkillPrice;
    @BindView(R.id.iv_home_skill_status)
    ImageView ivHomeSkillStatus;
    @BindView(R.id.tv_home_skill_status)
    TextView tvHomeSkillStatus;
    @BindView(R.id.ll_home_skill_voice)
    LinearLayout llHomeSkillVoice;

    public HomeSkillViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_home_skill);
    }

    @Override
    public void setViewData(HomeUserInfoBean data) {
        super.setViewData(data);
        // Returns before any view is touched when dataIsNull reports no data.
        if (dataIsNull()) {
            return;
        }

        //头像、头像挂件
        avHomeSkill.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());
        //昵称
        tvHomeSkillNick.setTextColor(getColor(data.isVip() ? R.color.colorVip : R.color.colorTextAccent));
        // With no icons, the nickname is set as plain text and the rich-text path is skipped.
        if (NullCheckUtils.isNullOrEmpty(data.getIcons())) {
            tvHomeSkillNick.setText(data.getNick());
        } else {
            //设置富文本
            String nick = data.getNick() + " ";
            List<RichTextOptionBean> tags = new ArrayList<>();
            for (String icon : data.getIcons()) {
                tags.add(new RichTextOptionBean(nick.length(), icon));
            }
            RichTextUtils.setRichTextList(tvHomeSkillNick, nick, tags);
        }
        // The status is an int code: 0 shows the free indicator, 1 shows busy, and any other
        // value, including negative ones, falls to the not-disturb style. As a result, every bind
        // sets both the indicator and the label.
        switch (data.getStatus()) {
            case 0:
                ivHomeSkillStatus.setBackground(getDrawable(R.drawable.shape_user_status_free));
                tvHomeSkillStatus.setText("有空");
                break;
            case 1:
                ivHomeSkillStatus.setBackground(getDrawable(R.drawable.shape_user_status_busy));
                tvHomeSkillStatus.setText("忙碌");
                break;
            default:
                ivHomeSkillStatus.setBackground(getDrawable(R.drawable.shape_user_status_not_disturb));
                tvHomeSkillStatus.setText("勿扰");
                break;
        }
        //个性签名
        tvHomeSkillMotto.setText(data.getMotto());
        //等级
        tvHomeSkillLevel.setText(data.getGameLevel());
        //评分
        tvHomeSkillScore.setText(String.valueOf(data.getScore()));
        //标签
        if (NullCheckUtils.isNullOrEmpty(data.getTags())) {
            // Clearing the child views removes the previous user's chips when this user has no
            // tags.
            tflHomeSkill.removeAllViews();
        } else {
            // These resources are read once per bind; each chip draws its own copy of the background.
            Drawable labelBg = getDrawable(R.drawable.bg_solid_white_trans10_radius);
            // Each dimension is read once per bind; the int casts truncate the fractional pixels
            // used for margins and padding.
            int marginPadding = (int) getDimension(R.dimen.dp_5);
            int marginEnd = (int) getDimension(R.dimen.dp_6);
            float labelSize = getDimension(R.dimen.sp_9);
            // A new adapter is created on every bind. It captures the values just read, so getView
            // does no resource lookups for the shared sizes.
            tflHomeSkill.setAdapter(new TagAdapter<String>(data.getTags()) {
                @Override
                public View getView(FlowLayout parent, int position, String text) {
                    TextView tv = new TextView(context);
                    tv.setText(text);
                    tv.setTextColor(getColor(R.color.colorTextSecondary));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
                    tv.setGravity(Gravity.CENTER);
                    // Width -2 is WRAP_CONTENT and height -1 is MATCH_PARENT, so each chip fits
                    // its text and fills the row height.
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, -1);
                    // Only an end margin is set, which spaces the chips apart without adding a gap
                    // before the first one.
                    layoutParams.setMargins(0, 0, marginEnd, 0);
                    tv.setLayoutParams(layoutParams);

                    tv.setPadding(marginPadding, 0, marginPadding, 0);
                    tv.setBackground(labelBg.getConstantState().newDrawable());
                    return tv;
                }
            });
        }
        //价格信息
        tvHomeSkillSku.setText("币/" + data.getSku());
        tvHomeSkillPrice.setText(String.valueOf(data.getPrice()));
        //语音
        llHomeSkillVoice.setVisibility(NullCheckUtils.isNullOrEmpty(data.getVoiceIntro()) ? View.GONE : View.VISIBLE);
        if (!NullCheckUtils.isNullOrEmpty(data.getVoiceIntro())) {
            tvHomeSkillLength.setText(TimeFormatUtil.formatMinuteSecondMark(data.getVoiceLength()));
        }

        // The gendered wave background is set whether or not the strip is visible.
        llHomeSkillVoice.setBackground(getDrawable(
                data.isFemale() ? R.drawable.bg_home_wave_female : R.drawable.bg_home_wave_male));
    }

    @Override
    public void onAnimPause() {
        // Pauses the SVGA animation on the avatar, for example when the list stops showing it.
        SvgaAnimHelper.pauseAnim(avHomeSkill);
    }

    @Override
    public void onAnimResume() {
        SvgaAnimHelper.resumeAnim(avHomeSkill);
    }

    @OnClick({
            R.id.ll_home_skill_voice,
            R.id.constraintLayout_home_skill_root
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_skill_voice:
                //语音
                if (getData() == null || NullCheckUtils.isNullOrEmpty(getData().getVoiceIntro())) {
                    return;
                }
                // Playback goes through a shared singleton helper, which receives the wave image
                // so it can show the playback state.
                AudioBubblePlayHelper.getInstance().play(context, getData().getVoiceIntro(), ivHomeSkillWave);
                break;
            case R.id.constraintLayout_home_skill_root:
                //判空
                if (getData() == null || NullCheckUtils.isNullOrEmpty(getData().getSkillId())) {
                    Logger.wtf("HomeSkillViewHolder->onViewClicked", "技能Id无效");
                    return;
                }
                //跳转
                Jumper.openSkillDetailActivity(context, getData().getSkillId(), 0);
                break;
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Resets the avatar; the status views and the voice strip visibility are left alone
        // because every bind sets them again.
        avHomeSkill.reset();
        tvHomeSkillNick.setText("");
        tvHomeSkillMotto.setText("");
        tvHomeSkillScore.setText("");
        tvHomeSkillLevel.setText("");
        tvHomeSkillLength.setText("");
        // Drops the tag chips so that a recycled holder shows none until the next adapter is set.
        tflHomeSkill.removeAllViews();
        tvHomeSkillPrice.setText("");
        tvHomeSkillSku.setText("");
    }
}
