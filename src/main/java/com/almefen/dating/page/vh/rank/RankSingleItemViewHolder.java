/*
 * Shows one ranking row below the top three: its rank number, avatar, nickname, value, level, age,
 * online marker and a background that depends on where the row sits in its group. setViewData
 * fills every view from one entry, and onViewRecycled clears them again, so a recycled row starts
 * blank. Avatar taps open the entry's link through SchemeHandler, and the animation hooks pause or
 * resume the avatar's media.
 */
package com.almefen.dating.page.vh.rank;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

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

public class RankSingleItemViewHolder extends BaseViewHolder<RankDetailBean> {
    @BindView(R.id.tv_rank_number)
    TextView tvRankNumber;
    @BindView(R.id.tv_rank_nick)
    TextView tvRankNick;
    @BindView(R.id.tv_rank_value_2)
    TextView tvRankValue2;
    @BindView(R.id.iv_rank_avatar)
    AvatarView ivRankAvatar;
    @BindView(R.id.iv_rank_living)
    ImageView ivRankLiving;
    @BindView(R.id.cl_rank_item_root)
    ConstraintLayout clRankItemRoot;

    @BindView(R.id.iv_rank_level)
    ImageView ivRankLevel;
    @BindView(R.id.tv_rank_age)
    TextView tvRankAge;

    public RankSingleItemViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_rank_single_item);
    }

    @Override
    public void setViewData(RankDetailBean data) {
        super.setViewData(data);

        // With no data the row keeps whatever it showed before, or the blank state left by
        // onViewRecycled.
        if (dataIsNull()) {
            return;
        }

        // The rank shown is the adapter position plus three. For example, the row at adapter
        // position 1 shows 4.
        tvRankNumber.setText(String.valueOf(getAdapterPosition() + 3));
        String value;
        value = data.getDesc() + " " + TextFormatUtil.formatCount(data.getValue());

        // This row and the age label are made visible again here because onViewRecycled hides the
        // age label.
        tvRankValue2.setVisibility(View.VISIBLE);
        tvRankValue2.setText(value);

        // The level badge is shown and loaded only when a level URL is present, so it matches
        // onViewRecycled's GONE default otherwise.
        ivRankLevel.setVisibility(NullCheckUtils.isNullOrEmpty(data.getLevel()) ? View.GONE : View.VISIBLE);
        tvRankAge.setVisibility(View.VISIBLE);
        if (!NullCheckUtils.isNullOrEmpty(data.getLevel())) {
            GlideUtils.load(context, data.getLevel(), ivRankLevel);
        }
        tvRankAge.setText(data.getAgeDesc());
        tvRankAge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getDrawable(data.isFemale() ? R.mipmap.ic_common_female : R.mipmap.ic_common_male)
                , null, null, null);
        // Age text and icon both follow the entry's gender, with female or male colors and icons.
        tvRankAge.setTextColor(getColor(data.isFemale() ? R.color.colorFemalePrimary : R.color.colorMalePrimary));

        ivRankAvatar.setIsSvgaPaused(isAllSvgaAnimPaused);
        // Unlike the header, the cover media is always passed, whatever the other-avatar field
        // holds.
        ivRankAvatar.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());    
        tvRankNick.setText(data.getTitle());
        tvRankNick.setTextColor(getColor(data.isVip() ? R.color.colorVip : R.color.colorTextAccent));
        // The live animation is started only after its resource is set, so the cast is made on the
        // AnimationDrawable just loaded.
        if (ERankItemStatus.ONLINE.equals(data.getStatus())) {
            ivRankLiving.setVisibility(View.VISIBLE);
            ivRankLiving.setImageResource(R.drawable.room_living_anim);
            ((AnimationDrawable) ivRankLiving.getDrawable()).start();
        } else {
            ivRankLiving.setVisibility(View.GONE);
        }
        // The background is chosen by the entry's position in its group. A null position leaves
        // the background unset, which is null after a recycle.
        if(data.getPos()!=null) {
            switch (data.getPos()) {
                case SINGLE:
                    clRankItemRoot.setBackground(getDrawable(R.drawable.bg_solid_white_trans6_radius));
                    break;
                case CENTER:
                    clRankItemRoot.setBackground(getDrawable(R.drawable.bg_solid_white_trans6));
                    break;
                case FIRST:
                    clRankItemRoot.setBackground(getDrawable(R.drawable.bg_solid_white_trans6_corner10_bottom));
                    break;
                case LAST:
                    clRankItemRoot.setBackground(getDrawable(R.drawable.bg_solid_white_trans6_corner10_top));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onAnimPause() {
        super.onAnimPause();
        SvgaAnimHelper.pauseAnim(ivRankAvatar);
    }

    @Override
    public void onAnimResume() {
        super.onAnimResume();
        SvgaAnimHelper.resumeAnim(ivRankAvatar);
    }

    @OnClick(R.id.iv_rank_avatar)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_rank_avatar:
                // A null entry or an empty link is logged and the tap is ignored.
                if (getData() == null || NullCheckUtils.isNullOrEmpty(getData().getLink())) {
                    Logger.wtf(TAG, "onViewClicked", "link is invalid");
                    return;
                }
                SchemeHandler.INSTANCE.handleUrl(context, getData().getLink());
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        ivRankAvatar.reset();
        tvRankNick.setText("");
        tvRankNick.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvRankNick.setTextColor(getColor(R.color.colorTextLight));
        tvRankValue2.setText("");
        tvRankNumber.setText("");
        ivRankLevel.setVisibility(View.GONE);
        tvRankAge.setVisibility(View.GONE);
        clRankItemRoot.setBackground(null);
    }
}
