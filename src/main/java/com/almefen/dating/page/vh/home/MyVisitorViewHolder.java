/*
 * Binds one visitor record into a list row: avatar, optional level badge, nick, age text tinted by
 * gender, relative visit time and motto. Tapping the row opens that visitor's profile. setViewData
 * fills every view from the bean. onAnimPause and onAnimResume pass the list's animation state on
 * to the avatar, and onViewRecycled resets the avatar before the holder is reused.
 * MyVisitorViewHolder_ViewBinding wires the fields and routes root taps to onViewClicked.
 */
package com.almefen.dating.page.vh.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.VisitorUserBean;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.widget.component.view.AvatarView;


public class MyVisitorViewHolder extends BaseViewHolder<VisitorUserBean> {

    @BindView(R.id.av_visitor)
    AvatarView ivVisitorAvatar;
    @BindView(R.id.iv_visitor_level)
    ImageView ivVisitorLevel;
    @BindView(R.id.tv_visitor_nick)
    TextView tvVisitorNick;
    @BindView(R.id.tv_visitor_gender_and_age)
    TextView tvVisitorGenderAndAge;
    @BindView(R.id.tv_visitor_timestamp)
    TextView tvVisitorTimestamp;
    @BindView(R.id.tv_visitor_motto)
    TextView tvVisitorMotto;

    public MyVisitorViewHolder(@NonNull ViewGroup parent, Context context) {
        // The base class inflates item_visitor; the explicit bind afterwards fills the @BindView
        // fields, so those fields are usable only from this point on.
        super(parent, R.layout.item_visitor);
        ButterKnife.bind(this, itemView);
        // The context is kept for Glide loading and for the profile jump in onViewClicked.
        this.context = context;
    }

    @Override
    public void setViewData(VisitorUserBean data) {
        super.setViewData(data);
        // A null bean returns early, so the views keep whatever the previous bind put into them.
        if (data == null) return;
        // Applies the base class's shared paused flag before the new avatar and cover are set.
        ivVisitorAvatar.setIsSvgaPaused(isAllSvgaAnimPaused);
        ivVisitorAvatar.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());
        tvVisitorNick.setText(data.getNick());
        // A null or empty level URL hides the badge with GONE, so it takes no space. Otherwise the
        // badge is made visible again, which matters when a recycled row had it hidden.
        if (NullCheckUtils.isNullOrEmpty(data.getLevel())) {
            ivVisitorLevel.setVisibility(View.GONE);
        } else {
            ivVisitorLevel.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(context, data.getLevel(), ivVisitorLevel);
        }
        // VIP visitors get the VIP nick colour; all others get the accent colour.
        tvVisitorNick.setTextColor(getColor(data.isVip() ? R.color.colorVip : R.color.colorTextAccent));
        tvVisitorGenderAndAge.setText(data.getAgeDesc());
        // isFemale picks the female icon and colour; any other value falls back to the male ones,
        // here and on the next line.
        tvVisitorGenderAndAge.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(data.isFemale() ? R.mipmap.ic_common_female : R.mipmap.ic_common_male), null, null, null);
        tvVisitorGenderAndAge.setTextColor(getColor(data.isFemale() ? R.color.colorFemalePrimary : R.color.colorMalePrimary));
        // The visit value from getVisited is shown as relative time text from TimeFormatUtil
        // rather than as a raw timestamp.
        tvVisitorTimestamp.setText(TimeFormatUtil.formatRelativeTime(data.getVisited()));
        tvVisitorMotto.setText(data.getMotto());
    }

    @Override
    public void onAnimPause() {
        super.onAnimPause();
        SvgaAnimHelper.pauseAnim(ivVisitorAvatar);
    }

    @Override
    public void onAnimResume() {
        super.onAnimResume();
        SvgaAnimHelper.resumeAnim(ivVisitorAvatar);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Resets the avatar when RecyclerView recycles this row, before another item is bound into
        // it.
        ivVisitorAvatar.reset();
    }

    @OnClick(R.id.constraintLayout_visitor_root)
    public void onViewClicked() {
        // The profile jump needs a user id, so a missing bean or empty id makes the tap do
        // nothing.
        if (getData() != null && !NullCheckUtils.isNullOrEmpty(getData().getUserId())) {
            Jumper.openUserInfo(context, getData().getUserId(),getData().getNick(),getData().isVip());
        }
    }
}
