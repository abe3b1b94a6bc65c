/*
 * Renders one user card from a HomeUserInfoBean: the avatar, a nickname coloured by VIP status,
 * gender and age, a status label with a leading indicator, and then either a voice bubble or the
 * motto. Taps on the avatar, nickname, gender/age, status or motto open that user's profile.
 * setViewData shows exactly one of the voice bubble and the motto, and this depends on
 * onViewRecycled having hidden both first.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.HomeUserInfoBean;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.widget.component.GenderAndAgeView;
import com.almefen.dating.widget.component.view.AudioBubbleView;
import com.almefen.dating.widget.component.view.RadiusImageView;

/**
 * 主页、卡片
 */
public class HomeCardViewHolder extends BaseViewHolder<HomeUserInfoBean> {

    @BindView(R.id.riv_home_card_avatar)
    RadiusImageView rivHomeCardAvatar;
    @BindView(R.id.tv_home_card_nick)
    TextView tvHomeCardNick;
    @BindView(R.id.gav_home_card)
    GenderAndAgeView gavHomeCard;
    @BindView(R.id.tv_home_card_status)
    TextView tvHomeCardStatus;
    @BindView(R.id.tv_home_card_motto)
    TextView tvHomeCardMotto;
    @BindView(R.id.abv_home_card)
    AudioBubbleView abvHomeCard;

    public HomeCardViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_home_card);
    }

    @Override
    public void setViewData(HomeUserInfoBean data) {
        super.setViewData(data);
        // Returns before touching any view when dataIsNull reports no data, so the views keep
        // whatever the last recycle left.
        if (dataIsNull()) {
            return;
        }

        //头像
        GlideUtils.load(context, data.getMiddleAvatar(), rivHomeCardAvatar);
        //昵称
        tvHomeCardNick.setText(data.getNick());
        // VIP users get the colorVip nickname colour; everyone else gets white.
        tvHomeCardNick.setTextColor(getColor(data.isVip() ? R.color.colorVip : R.color.white));
        //性别、年龄
        gavHomeCard.setGenderAndAge(data.isFemale(), data.getAge());
        //状态
        switch (data.getUserStatus()) {
            case USER_BUSY:
                tvHomeCardStatus.setText("忙碌");
                // The indicator is set as a relative start drawable, so it sits before the text in
                // both left-to-right and right-to-left layouts.
                tvHomeCardStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        getDrawable(R.drawable.shape_user_status_busy), null, null, null);
                break;
            case USER_FREE:
                tvHomeCardStatus.setText("在线");
                tvHomeCardStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        getDrawable(R.drawable.shape_user_status_free), null, null, null);
                break;
            case NOT_DISTURB:
                tvHomeCardStatus.setText("勿扰");
                tvHomeCardStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        getDrawable(R.drawable.shape_user_status_not_disturb), null, null, null);
                break;
        }

        //语音、签名
        if (!NullCheckUtils.isNullOrEmpty(data.getVoiceIntro())) {
            abvHomeCard.setVisibility(View.VISIBLE);
            abvHomeCard.setUserGender(data.isFemale());
            abvHomeCard.setAudio(data.getVoiceIntro(), data.getVoiceIntroLength());
        } else {
            tvHomeCardMotto.setVisibility(View.VISIBLE);
            tvHomeCardMotto.setText(data.getMotto());
        }
    }

    /**
     * The voice bubble is not in this list, so tapping it does not open the profile.
     */
    @OnClick({
            R.id.riv_home_card_avatar,
            R.id.tv_home_card_nick,
            R.id.gav_home_card,
            R.id.tv_home_card_status,
            R.id.tv_home_card_motto
    })
    public void onViewClicked(View view) {
        // Guards against a tap arriving while no data is bound.
        if (getData() == null) {
            return;
        }
        Jumper.openUserInfo(context, getData().getUserId(), getData().getNick(), getData().isVip());
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Hides both views so the next setViewData reveals exactly one of them.
        abvHomeCard.setVisibility(View.GONE);
        tvHomeCardMotto.setVisibility(View.GONE);
        // Resource id 0 clears the image, so an old avatar does not show before Glide loads the
        // new one.
        rivHomeCardAvatar.setImageResource(0);
        tvHomeCardNick.setText("");
    }
}
