/*
 * Renders one user card on the home list: a gender-based background, an avatar with an animated
 * cover, a nickname with trailing icons, age with a gender icon, city, motto, an optional voice
 * bubble, a row of photo thumbnails and an online status. setViewData fills every view from a
 * HomeUserInfoBean. onViewRecycled resets the avatar and clears the text it set, so a reused
 * holder does not show stale values. Taps on the card root open the user's info page, while taps
 * on the card's button go to the UserClickListener passed in the constructor. onAnimPause and
 * onAnimResume pause and resume the avatar's SVGA animation.
 */
package com.almefen.dating.page.vh.home;

import android.graphics.drawable.Drawable;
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
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.widget.component.view.AudioBubbleView;
import com.almefen.dating.widget.component.view.AvatarView;


import java.util.ArrayList;
import java.util.List;

/**
 * 首页的用户item
 */
public class HomeUserViewHolder extends BaseViewHolder<HomeUserInfoBean> {
    @BindView(R.id.av_home_user)
    AvatarView avHomeUser;
    @BindView(R.id.tv_home_user_nick)
    TextView tvHomeUserNick;
    @BindView(R.id.tv_home_user_age)
    TextView tvHomeUserAge;
    @BindView(R.id.tv_home_user_city)
    TextView tvHomeUserCity;
    @BindView(R.id.tv_home_user_motto)
    TextView tvHomeUserMotto;
    @BindView(R.id.abv_home_voice)
    AudioBubbleView abvHomeVoice;
    @BindView(R.id.ll_home_pics_container)
    LinearLayout llHomePicsContainer;
    @BindView(R.id.bg_home_user)
    View bgHomeUser;
    @BindView(R.id.tv_home_status)
    TextView tvHomeStatus;
    
    /**
     * May be null; a button tap then only logs.
     */
    private UserClickListener listener;
    
    public HomeUserViewHolder(@NonNull ViewGroup parent, UserClickListener listener) {
        super(parent, R.layout.item_home_user);
        this.listener = listener;
    }
    
    /**
     * Builds a fresh ImageView with a generated id and starts loading the URL into it with corners
     * rounded by 2dp; the caller sets its size after adding it.
     */
    private ImageView loadPicView(String url) {
        ImageView photo = new ImageView(context);
        photo.setId(View.generateViewId());
        GlideUtils.loadRounded(context, url, photo, getDimension(R.dimen.dp_2));
        return photo;
    }
    
    @Override
    public void setViewData(HomeUserInfoBean data) {
        super.setViewData(data);
        if (dataIsNull()) {
            return;
        }
        //背景框
        if (data.isFemale()) {
            bgHomeUser.setBackground(getDrawable(R.drawable.bg_item_home_user_female));
        } else {
            bgHomeUser.setBackground(getDrawable(R.drawable.bg_item_home_user_male));
        }
        //用户头像
        avHomeUser.setIsSvgaPaused(isAllSvgaAnimPaused);
        avHomeUser.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());
        //昵称
        tvHomeUserNick.setTextColor(getColor(data.isVip() ? R.color.colorVip :
                R.color.colorTextAccent));
        if (NullCheckUtils.isNullOrEmpty(data.getIcons())) {
            tvHomeUserNick.setText(data.getNick());
        } else {
            // Every icon option is built with the same value, the length of the nickname plus its
            // trailing space: nick "Amy" gives "Amy " and 4 for each icon.
            String nickContent = data.getNick() + " ";
            List<RichTextOptionBean> list = new ArrayList<>();
            for (String icon : data.getIcons()) {
                list.add(new RichTextOptionBean(nickContent.length(), icon));
            }
            RichTextUtils.setRichTextList(tvHomeUserNick, nickContent, list);
        }
        
        //年龄
        if (data.getAge() <= 0) {
            tvHomeUserAge.setText("保密");
        } else {
            tvHomeUserAge.setText(String.valueOf(data.getAge()));
        }
        
        Drawable drawable;
        // The gender icon is chosen by isMale, while the background above uses isFemale; any user
        // that is not male gets the female icon.
        if (data.isMale()) {
            drawable = context.getDrawable(R.mipmap.ic_common_male);
        } else {
            drawable = context.getDrawable(R.mipmap.ic_common_female);
        }
        tvHomeUserAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        
        //所在地
        if (data.getCity() == null) {
            tvHomeUserCity.setVisibility(View.GONE);
        } else {
            String city = TextFormatUtil.extractCityName(data.getCity());
            if (NullCheckUtils.isNullOrEmpty(city)) {
                tvHomeUserCity.setVisibility(View.GONE);
            } else {
                tvHomeUserCity.setVisibility(View.VISIBLE);
                tvHomeUserCity.setText(city);
            }
        }
        
        //宣言
        tvHomeUserMotto.setText(data.getMotto());
    
        //语音气泡
        if (NullCheckUtils.isNullOrEmpty(data.getVoiceIntro())) {
            abvHomeVoice.setVisibility(View.GONE);
        } else {
            abvHomeVoice.setVisibility(View.VISIBLE);
            abvHomeVoice.setAudio(data.getVoiceIntro(), data.getVoiceIntroLength());
            abvHomeVoice.setUserGender(data.isFemale());
        }
        
        //图片
        if (NullCheckUtils.isNullOrEmpty(data.getPics())) {
            llHomePicsContainer.setVisibility(View.GONE);
        } else {
            llHomePicsContainer.setVisibility(View.VISIBLE);
            // Cleared first because a recycled holder still holds the previous user's photos;
            // without this, rebinding would append to them.
            llHomePicsContainer.removeAllViews();
            for (String url : data.getPics()) {
                ImageView picView = loadPicView(url);
                llHomePicsContainer.addView(picView);
                // addView gives the child default LinearLayout params, so they are read back after
                // adding and resized to 55dp square with a 4dp right gap.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picView.getLayoutParams();
                params.width = (int) getDimension(R.dimen.dp_55);
                params.height = (int) getDimension(R.dimen.dp_55);
                params.rightMargin = (int) getDimension(R.dimen.dp_4);
                picView.setLayoutParams(params);
            }
        }
        
        //用户状态
        switch (data.getUserStatus()) {
            case USER_BUSY:
                //忙碌
                tvHomeStatus.setText("忙碌");
                tvHomeStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.shape_user_status_busy), null, null, null);
                break;
            case USER_FREE:
                //在线
                tvHomeStatus.setText("在线");
                tvHomeStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.shape_user_status_free), null, null, null);
                break;
            case NOT_DISTURB:
                //勿扰
                tvHomeStatus.setText("勿扰");
                tvHomeStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.shape_user_status_not_disturb), null, null, null);
                break;
        }
        
    }
    
    @Override
    public void onAnimPause() {
        SvgaAnimHelper.pauseAnim(avHomeUser);
    }
    
    @Override
    public void onAnimResume() {
        SvgaAnimHelper.resumeAnim(avHomeUser);
    }
    
    @OnClick({R.id.stv_home_btn, R.id.cl_home_user_root})
    public void onViewClicked(View view) {
        if (dataIsNull()) {
            return;
        }
        // Both ids share this handler, and the id of the tapped view selects the action.
        switch (view.getId()) {
            case R.id.cl_home_user_root:
                //跳转到用户详情页
                Jumper.openUserInfo(context, getData());
                break;
            case R.id.stv_home_btn:
                if (listener != null) {
                    listener.onUserClick(getData());
                } else {
                    Logger.wtf("HomeUserViewHolder->onViewClicked", "'listener' is null");
                }
                break;
        }
    }
    
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        //重置View状态
        avHomeUser.reset();
        //清空文本
        tvHomeUserNick.setText("");
        // The nickname colour goes back to the non-VIP colour that setViewData uses.
        tvHomeUserNick.setTextColor(getColor(R.color.colorTextAccent));
        tvHomeUserAge.setText("");
        tvHomeUserCity.setText("");
        tvHomeUserMotto.setText("");
    }
    
    public interface UserClickListener {
        void onUserClick(HomeUserInfoBean user);
    }
}
