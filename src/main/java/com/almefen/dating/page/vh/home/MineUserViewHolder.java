/*
 * Renders a user summary card: an avatar with optional animation and a VIP mark, a nickname with
 * badge images, age and gender, a number, a status, and follow, fan and visitor counts.
 * setViewData fills every view from a MineDataBean. onViewClicked sends taps to the matching
 * screen or copies the number. showNewVisitorCount lets outside code raise the new-visitor badge
 * later. The avatar animation follows the pause flag inherited from the base holder at bind time,
 * and the onAnimPause and onAnimResume callbacks afterwards.
 */
package com.almefen.dating.page.vh.home;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.account.MineDataBean;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.ClipboardHelper;
import com.almefen.dating.widget.component.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

public class MineUserViewHolder extends BaseViewHolder<MineDataBean> {
    @BindView(R.id.av_mine)
    AvatarView avMine;
    @BindView(R.id.tv_mine_nick_and_icons)
    TextView tvMineNickAndIcons;
    @BindView(R.id.tv_mine_age)
    TextView tvMineAge;
    @BindView(R.id.tv_mine_id)
    TextView tvMineId;
    @BindView(R.id.tv_mine_status)
    TextView tvMineStatus;
    @BindView(R.id.tv_mine_follow_count)
    TextView tvMineFollowCount;
    @BindView(R.id.tv_mine_follow_title)
    TextView tvMineFollowTitle;
    @BindView(R.id.tv_mine_fans_count)
    TextView tvMineFansCount;
    @BindView(R.id.tv_mine_fans_title)
    TextView tvMineFansTitle;
    @BindView(R.id.tv_mine_visitor_count)
    TextView tvMineVisitorCount;
    @BindView(R.id.tv_mine_visitor_title)
    TextView tvMineVisitorTitle;
    @BindView(R.id.tv_mine_new_visitor)
    TextView tvMineNewVisitor;
    @BindView(R.id.iv_mine_number_icon)
    ImageView ivMineNumberIcon;


    public MineUserViewHolder(@NonNull ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_mine_user);
    }

    @Override
    public void setViewData(MineDataBean data) {
        // Store the bean first so that dataIsNull and getData in the click handler both see it.
        super.setViewData(data);
        if (dataIsNull()) {
            return;
        }
        // Passes the inherited pause flag so that the avatar matches the current paused state of
        // animations.
        avMine.setIsSvgaPaused(isAllSvgaAnimPaused);
        avMine.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());
        avMine.setShowVipIcon(data.isVip());
        // VIP users get the VIP color on their nickname; all others get the accent text color.
        tvMineNickAndIcons.setTextColor(getColor(data.isVip() ? R.color.colorVip : R.color.colorTextAccent));
        if (NullCheckUtils.isNullOrEmpty(data.getIcons())) {
            tvMineNickAndIcons.setText(data.getNick());
        } else {
            // One trailing space separates the nickname from the badges. Every badge option
            // receives the same position, the length of this string; for example, the nick Amy
            // gives "Amy " with length 4 for each badge.
            String userName = data.getNick() + " ";
            List<RichTextOptionBean> badges = new ArrayList<>();
            for (String url : data.getIcons()) {
                badges.add(new RichTextOptionBean(userName.length(), url));
            }
            RichTextUtils.setRichTextList(tvMineNickAndIcons, userName, badges);
        }
        // A zero or negative age shows a fixed placeholder text instead of a number, while an age
        // of 25 shows 25.
        String age = data.getAge() <= 0 ? "保密" : data.getAge() + "";
        tvMineAge.setText(age);
        // Female users get the female primary color and icon; everyone else gets the fixed hex
        // color and the male icon.
        tvMineAge.setTextColor(data.isFemale() ? getColor(R.color.colorFemalePrimary) : Color.parseColor("#6195FD"));
        tvMineAge.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(data.isFemale() ? R.mipmap.ic_common_female : R.mipmap.ic_common_male), null, null, null);
        GlideUtils.load(context, data.getNumberIcon(), ivMineNumberIcon);
        tvMineId.setText(data.getNumber());
        // A status that matches none of the three cases leaves the text and icon from the previous
        // bind in place.
        switch (data.getUserStatus()) {
            case NOT_DISTURB:
                tvMineStatus.setText("勿扰");
                tvMineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.shape_user_status_not_disturb), null, null, null);
                break;
            case USER_BUSY:
                tvMineStatus.setText("忙碌");
                tvMineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.shape_user_status_busy), null, null, null);
                break;
            case USER_FREE:
                tvMineStatus.setText("在线");
                tvMineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.shape_user_status_free), null, null, null);
                break;
        }
        // Without user data, the count views keep whatever they showed before.
        if (data.getUserData() != null) {
            tvMineFollowCount.setText(String.valueOf(data.getUserData().getFollow()));
            tvMineFansCount.setText(String.valueOf(data.getUserData().getFans()));
            tvMineVisitorCount.setText(String.valueOf(data.getUserData().getVisitors()));
            // The new-visitor badge is hidden for a count of zero or less; otherwise it shows a
            // plus sign and the count, so 3 becomes +3.
            if (data.getUserData().getNewVisitors() <= 0) {
                tvMineNewVisitor.setVisibility(View.GONE);
            } else {
                tvMineNewVisitor.setVisibility(View.VISIBLE);
                tvMineNewVisitor.setText("+" + data.getUserData().getNewVisitors());
            }
        }
    }

    @OnClick({R.id.av_mine, R.id.tv_mine_fans_count, R.id.tv_mine_fans_title, R.id.tv_mine_follow_count, R.id.tv_mine_follow_title, R.id.tv_mine_visitor_count, R.id.tv_mine_visitor_title,R.id.tv_mine_new_visitor,R.id.cl_mine_user_root,R.id.tv_mine_age,R.id.tv_mine_status,R.id.iv_mine_edit,R.id.iv_mine_more,R.id.tv_mine_nick_and_icons,R.id.tv_mine_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_mine_user_root:
            case R.id.av_mine:
            case R.id.tv_mine_age:
            case R.id.tv_mine_status:
            case R.id.tv_mine_nick_and_icons:
            case R.id.iv_mine_more:
                // Opens the profile of the user held by UserInfoManager, not one read from the
                // bound bean.
                Jumper.openUserInfo(context, UserInfoManager.getInstance().getUser());
                break;
            case R.id.tv_mine_new_visitor:
            case R.id.tv_mine_visitor_count:
            case R.id.tv_mine_visitor_title:
                Jumper.openMyVisitorActivity(context);
                // Hides the badge at once. It comes back on the next bind only if the new count is
                // above zero, or when showNewVisitorCount is called.
                tvMineNewVisitor.setVisibility(View.GONE);
                break;
            case R.id.tv_mine_follow_count:
            case R.id.tv_mine_follow_title:
                Jumper.myFollow(context);
                break;
            case R.id.tv_mine_fans_count:
            case R.id.tv_mine_fans_title:
                Jumper.myFans(context);
                break;
            case R.id.iv_mine_edit:
                Jumper.openUserInfoEditActivity(context);
                break;
            case R.id.tv_mine_id:
                // Copies the bound number; a tap before any data is set does nothing.
                if (getData() != null){
                    ClipboardHelper.copyToClipboard("", getData().getNumber(),context);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示新访客数量
     */
    public void showNewVisitorCount(int value){
        // The field is null once the binding has been cleared, so a late call does nothing.
        if (tvMineNewVisitor != null){
            // View.post runs the update on the UI thread in a later message, so callers on other
            // threads can use this method.
            tvMineNewVisitor.post(() -> {
                tvMineNewVisitor.setVisibility(View.VISIBLE);
                tvMineNewVisitor.setText("+"+value);
            });
        }
    }

    @Override
    public void onAnimPause() {
        // Forwards the pause to the avatar's animation through SvgaAnimHelper; onAnimResume below
        // does the reverse.
        SvgaAnimHelper.pauseAnim(avMine);
    }

    @Override
    public void onAnimResume() {
        SvgaAnimHelper.resumeAnim(avMine);
    }
}
