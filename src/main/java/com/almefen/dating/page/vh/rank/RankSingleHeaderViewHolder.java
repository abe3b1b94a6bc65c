/*
 * Shows the top three entries of a ranking as a header block, with one fixed slot each for first,
 * second and third place. setViewData first resets every slot to a placeholder name and then fills
 * as many slots as the list has entries, up to three. Avatar taps go through onViewClicked, which
 * checks the bound list again before it opens an entry's link through SchemeHandler. The animation
 * pause and resume hooks forward to the avatars of all three slots, and the shared pause flag is
 * also read each time an avatar is bound.
 */
package com.almefen.dating.page.vh.rank;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.rank.RankDetailBean;
import com.almefen.dating.enumeration.ERankItemStatus;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.widget.component.view.AvatarView;

import java.util.List;

public class RankSingleHeaderViewHolder extends BaseViewHolder<List<RankDetailBean>> {
    /**
     * Each place has a matching set of views: avatar, nickname, value, online marker, level badge,
     * age label and foreground image. The views for place N are only touched by clearRankN and
     * bindRankN.
     */
    @BindView(R.id.av_rank_1)
    AvatarView avRank1;
    @BindView(R.id.tv_rank_1_nick)
    TextView tvRank1Nick;
    @BindView(R.id.tv_rank_1_value)
    TextView tvRank1Value;
    @BindView(R.id.av_rank_2)
    AvatarView avRank2;
    @BindView(R.id.tv_rank_2_nick)
    TextView tvRank2Nick;
    @BindView(R.id.tv_rank_2_value)
    TextView tvRank2Value;
    @BindView(R.id.av_rank_3)
    AvatarView avRank3;
    @BindView(R.id.tv_rank_3_nick)
    TextView tvRank3Nick;
    @BindView(R.id.tv_rank_3_value)
    TextView tvRank3Value;
    @BindView(R.id.iv_rank_1_living)
    ImageView ivRank1Living;
    @BindView(R.id.iv_rank_2_living)
    ImageView ivRank2Living;
    @BindView(R.id.iv_rank_3_living)
    ImageView ivRank3Living;

    @BindView(R.id.iv_rank_1_level)
    ImageView ivRank1Level;
    @BindView(R.id.tv_rank_1_age)
    TextView tvRank1Age;
    @BindView(R.id.iv_rank_2_level)
    ImageView ivRank2Level;
    @BindView(R.id.tv_rank_2_age)
    TextView tvRank2Age;
    @BindView(R.id.iv_rank_3_level)
    ImageView ivRank3Level;
    @BindView(R.id.tv_rank_3_age)
    TextView tvRank3Age;

    @BindView(R.id.iv_rank_1_fg)
    ImageView ivRank1Fg;
    @BindView(R.id.iv_rank_2_fg)
    ImageView ivRank2Fg;
    @BindView(R.id.iv_rank_3_fg)
    ImageView ivRank3Fg;

    public RankSingleHeaderViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_rank_single_header);
    }

    /**
     * Only the avatar, nickname and value are reset here. The level, age, living and foreground
     * views keep whatever an earlier bind set.
     */
    private void clearRank1() {
        avRank1.reset();
        tvRank1Nick.setText("虚位以待");
        tvRank1Value.setText("");
    }

    private void clearRank2() {
        avRank2.reset();
        tvRank2Nick.setText("虚位以待");
        tvRank2Value.setText("");
    }

    private void clearRank3() {
        avRank3.reset();
        tvRank3Nick.setText("虚位以待");
        tvRank3Value.setText("");
    }

    /**
     * Fills slot one from a single entry; bindRank2 and bindRank3 do the same steps on their own
     * views.
     */
    private void bindRank1(RankDetailBean bean) {
        // When the entry has no other avatar, no cover media is passed to the avatar and the
        // foreground image is shown. Otherwise the cover is passed and the foreground image is
        // hidden.
        boolean noOtherAvatar = NullCheckUtils.isNullOrEmpty(bean.getOtherAvatar());

        // The pause flag is set before the media is loaded, so a newly bound avatar follows the
        // list's current animation state.
        avRank1.setIsSvgaPaused(isAllSvgaAnimPaused);
        avRank1.setAvatarAndMedia(bean.getAvatar(), noOtherAvatar ? null : bean.getAvatarCover());

        // The level badge is hidden when there is no level URL, and Glide loads it only when there
        // is one.
        ivRank1Level.setVisibility(NullCheckUtils.isNullOrEmpty(bean.getLevel()) ? View.GONE : View.VISIBLE);
        if (!NullCheckUtils.isNullOrEmpty(bean.getLevel())) {
            GlideUtils.load(context, bean.getLevel(), ivRank1Level);
        }
        tvRank1Age.setText(bean.getAgeDesc());
        tvRank1Age.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getDrawable(bean.isFemale() ? R.mipmap.ic_common_female : R.mipmap.ic_common_male)
                , null, null, null);

        ivRank1Fg.setVisibility(noOtherAvatar?View.VISIBLE:View.GONE);

        tvRank1Nick.setText(bean.getTitle());
        // The value line is the description, a space, then the formatted count.
        tvRank1Value.setText(bean.getDesc() + " " + TextFormatUtil.formatCount(Integer.valueOf(bean.getValue())));
        if (bean.isVip()) {
            tvRank1Nick.setTextColor(getColor(R.color.colorVip));
        } else {
            tvRank1Nick.setTextColor(getColor(R.color.colorTextLight));
        }
        // Only an ONLINE status shows the live marker. The animation resource is set first, so
        // getDrawable returns the AnimationDrawable that is then started.
        if (ERankItemStatus.ONLINE.equals(bean.getStatus())) {
            ivRank1Living.setVisibility(View.VISIBLE);
            ivRank1Living.setImageResource(R.drawable.room_living_anim);
            ((AnimationDrawable) ivRank1Living.getDrawable()).start();
        } else {
            ivRank1Living.setVisibility(View.GONE);
        } 
    }

    /**
     * Same steps as bindRank1, applied to the second-place views.
     */
    private void bindRank2(RankDetailBean bean) {
        boolean noOtherAvatar = NullCheckUtils.isNullOrEmpty(bean.getOtherAvatar());

        avRank2.setIsSvgaPaused(isAllSvgaAnimPaused);
        avRank2.setAvatarAndMedia(bean.getAvatar(), noOtherAvatar ? null : bean.getAvatarCover());

        ivRank2Level.setVisibility(NullCheckUtils.isNullOrEmpty(bean.getLevel()) ? View.GONE : View.VISIBLE);
        if (!NullCheckUtils.isNullOrEmpty(bean.getLevel())) {
            GlideUtils.load(context, bean.getLevel(), ivRank2Level);
        }
        tvRank2Age.setText(bean.getAgeDesc());
        tvRank2Age.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getDrawable(bean.isFemale() ? R.mipmap.ic_common_female : R.mipmap.ic_common_male)
                , null, null, null);

        ivRank2Fg.setVisibility(noOtherAvatar?View.VISIBLE:View.GONE);

        tvRank2Nick.setText(bean.getTitle());
        tvRank2Value.setText(bean.getDesc() + " " + TextFormatUtil.formatCount(Integer.valueOf(bean.getValue())));
        if (bean.isVip()) {
            tvRank2Nick.setTextColor(getColor(R.color.colorVip));
        } else {
            tvRank2Nick.setTextColor(getColor(R.color.colorTextLight));
        }
        if (ERankItemStatus.ONLINE.equals(bean.getStatus())) {
            ivRank2Living.setVisibility(View.VISIBLE);
            ivRank2Living.setImageResource(R.drawable.room_living_anim);
            ((AnimationDrawable) ivRank2Living.getDrawable()).start();
        } else {
            ivRank2Living.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as bindRank1, applied to the third-place views.
     */
    private void bindRank3(RankDetailBean bean) {
        boolean noOtherAvatar = NullCheckUtils.isNullOrEmpty(bean.getOtherAvatar());

        avRank3.setIsSvgaPaused(isAllSvgaAnimPaused);
        avRank3.setAvatarAndMedia(bean.getAvatar(), noOtherAvatar ? null : bean.getAvatarCover());

        ivRank3Level.setVisibility(NullCheckUtils.isNullOrEmpty(bean.getLevel()) ? View.GONE : View.VISIBLE);
        if (!NullCheckUtils.isNullOrEmpty(bean.getLevel())) {
            GlideUtils.load(context, bean.getLevel(), ivRank3Level);
        }
        tvRank3Age.setText(bean.getAgeDesc());
        tvRank3Age.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getDrawable(bean.isFemale() ? R.mipmap.ic_common_female : R.mipmap.ic_common_male)
                , null, null, null);

        ivRank3Fg.setVisibility(noOtherAvatar?View.VISIBLE:View.GONE);
    
        tvRank3Nick.setText(bean.getTitle());
        tvRank3Value.setText(bean.getDesc() + " " + TextFormatUtil.formatCount(Integer.valueOf(bean.getValue())));
        if (bean.isVip()) {
            tvRank3Nick.setTextColor(getColor(R.color.colorVip));
        } else {
            tvRank3Nick.setTextColor(getColor(R.color.colorTextLight));
        }
        if (ERankItemStatus.ONLINE.equals(bean.getStatus())) {
            ivRank3Living.setVisibility(View.VISIBLE);
            ivRank3Living.setImageResource(R.drawable.room_living_anim);
            ((AnimationDrawable) ivRank3Living.getDrawable()).start();
        } else {
            ivRank3Living.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewData(List<RankDetailBean> data) {
        super.setViewData(data);

        // All three slots are cleared before binding, so a shorter list than the previous one
        // leaves no stale entries. For example, with two entries the third slot shows the
        // placeholder.
        clearRank1();
        clearRank2();
        clearRank3();

        // A null or empty list leaves all three slots as placeholders.
        if (NullCheckUtils.isNullOrEmpty(data)) {
            return;
        }

        // Index 0 needs no size check because the list is known to be non-empty here.
        bindRank1(data.get(0));

        int size = data.size();
        if (size > 1) {
            bindRank2(data.get(1));
        }

        if (size > 2) {
            bindRank3(data.get(2));
        }
    }

    /**
     * All three avatars are paused even when fewer slots are filled.
     */
    @Override
    public void onAnimPause() {
        super.onAnimPause();
        SvgaAnimHelper.pauseAnim(avRank1);
        SvgaAnimHelper.pauseAnim(avRank2);
        SvgaAnimHelper.pauseAnim(avRank3);
    }

    @Override
    public void onAnimResume() {
        super.onAnimResume();
        SvgaAnimHelper.resumeAnim(avRank1);
        SvgaAnimHelper.resumeAnim(avRank2);
        SvgaAnimHelper.resumeAnim(avRank3);
    }

    @OnClick({R.id.av_rank_1, R.id.av_rank_2, R.id.av_rank_3})
    public void onViewClicked(View view) {
        // The list is checked again on click because a slot can be visible while the list holds
        // fewer entries than slots.
        if (NullCheckUtils.isNullOrEmpty(getData())) {
            Logger.wtf(TAG, "onViewClicked", "getData(0 is invalid");
            return;
        }
        switch (view.getId()) {
            // Each case reads the entry at the slot's index. Cases 2 and 3 check the size first,
            // so with two entries a tap on the third avatar only logs and returns.
            case R.id.av_rank_1:
                if (NullCheckUtils.isNullOrEmpty(getData().get(0).getLink())) {
                    Logger.wtf(TAG, "onViewClicked", "排名第一点击link无效");
                    return;
                }
                // A link is opened only when it is non-empty. Otherwise the tap is logged and
                // ignored.
                SchemeHandler.INSTANCE.handleUrl(context, getData().get(0).getLink());
                break;
            case R.id.av_rank_2:
                if (getData().size() < 2 || NullCheckUtils.isNullOrEmpty(getData().get(1).getLink())) {
                    Logger.wtf(TAG, "onViewClicked", "排名第二点击link无效");
                    return;
                }
                SchemeHandler.INSTANCE.handleUrl(context, getData().get(1).getLink());
                break;
            case R.id.av_rank_3:
                if (getData().size() < 3 || NullCheckUtils.isNullOrEmpty(getData().get(2).getLink())) {
                    Logger.wtf(TAG, "onViewClicked", "排名第三点击link无效");
                    return;
                }
                SchemeHandler.INSTANCE.handleUrl(context, getData().get(2).getLink());
                break;
            default:
                break;
        }
    }
}
