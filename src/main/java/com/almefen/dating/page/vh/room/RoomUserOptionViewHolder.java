/*
 * Binds one room-user row from a RoomUserBean: avatar, nickname coloured by VIP status, an icon
 * strip, and a single action button. The button's text, background, padding, size and colour
 * depend on the row's RoomUserOption. For some options they also depend on the room type, the
 * current user's role from RoomManager, or InviteSpManager's recent-invite record. Clicks go two
 * ways: the avatar sends the user id to the user listener, and the button sends the whole bean to
 * the option listener, but only when the button is in an actionable state. Recycling clears the
 * row and hides the button, and binding shows it again unless a branch hides it.
 */
package com.almefen.dating.page.vh.room;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.interfaces.OnClickedDataListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.user.RoomUserBean;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.util.gift.InviteSpManager;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.helper.IconListRenderer;
import com.almefen.dating.widget.component.view.AvatarView;

public class RoomUserOptionViewHolder extends BaseViewHolder<RoomUserBean> {
    @BindView(R.id.av_user)
    AvatarView avUser;
    @BindView(R.id.tv_user_nick)
    TextView tvUserNick;
    @BindView(R.id.tv_user_btn)
    TextView tvUserBtn;
    @BindView(R.id.ll_user_icons)
    LinearLayout llUserIcons;

    /**
     * Receives the bound bean when the action button is clicked in an actionable state. It may be
     * null, in which case clicks are only logged.
     */
    private OnClickedDataListener<RoomUserBean> optionListener;
    /**
     * Receives the user id when the avatar is clicked. It may also be null.
     */
    private OnClickedDataListener<String> userClickListener;

    public RoomUserOptionViewHolder(@NonNull ViewGroup parent, OnClickedDataListener<RoomUserBean> onOptionListener, OnClickedDataListener<String> onUserIndexListener) {
        super(parent, R.layout.item_room_user_option);
        optionListener = onOptionListener;
        userClickListener = onUserIndexListener;
    }

    /**
     * Passes the bean currently bound to this holder, not the one from construction, so it stays
     * correct after the holder is reused.
     */
    private void dispatchOptionClick() {
        if (optionListener != null) {
            optionListener.onClick(getData());
        } else {
            Logger.wtf(TAG, "onViewClicked:onClickedDataListener is null");
        }
    }

    @Override
    public void setViewData(RoomUserBean data) {
        super.setViewData(data);
        // The base class has already stored the data, so a null bean leaves the views as they are;
        // after recycling that means a blank row with the button hidden.
        if (dataIsNull()) {
            return;
        }
        avUser.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());
        tvUserNick.setTextColor(getColor(data.isVip() ? R.color.colorVip : R.color.colorTextLight));
        tvUserNick.setText(data.getNick());

        IconListRenderer.renderIconList(context, llUserIcons, data.getIcons(), 0.9333f);

        // Switching on a null option would throw a NullPointerException, so every bean must carry
        // an option.
        switch (data.getRoomUserOption()) {
            case CHECK_ONLINE_MEMBER://点击查看
                // Outside a chat room this option has no button. The early return skips the final
                // VISIBLE call, so the GONE set here sticks.
                if (!ERoomType.CHAT_ROOM.equals(RoomManager.getInstance().getRoomType())) {
                    tvUserBtn.setVisibility(View.GONE);
                    return;
                }
                // An unseated member gets the button only when the current role can control
                // members. A seated member always gets the status label, whatever the role.
                if (!data.isSeated() && !RoomManager.getInstance().getRoomRole().isCanControlMember()) {
                    tvUserBtn.setVisibility(View.GONE);
                    return;
                }
                tvUserBtn.setText(data.isSeated() ? "已上麦" : "抱TA上麦");
                tvUserBtn.setBackground(data.isSeated() ? null : getDrawable(R.mipmap.bg_btn_relation_positive));
                // A seated row has no background and no right padding, so it reads as plain text.
                // For example, seated gives padding 9/5/0/5 dp, and unseated gives 9/5/9/5 dp.
                tvUserBtn.setPadding(DensityUtils.dp2px(9.0f), DensityUtils.dp2px(5.0f), data.isSeated() ? 0 : DensityUtils.dp2px(9.0f), DensityUtils.dp2px(5.0f));
                tvUserBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(data.isSeated() ? R.dimen.sp_12 : R.dimen.sp_13));
                tvUserBtn.setTextColor(getColor(data.isSeated() ? R.color.colorTextLightTrans40 : R.color.colorLightGold));
                break;
            case INVITE_FRIEND_JOIN_ROOM://邀请
                // The invite record is read at bind time. The click handler reads it again, so a
                // stale label cannot trigger a second invite.
                boolean isJoined = InviteSpManager.isJoinedRecently(data.getUserId());
                tvUserBtn.setText(isJoined ? "已邀请" : "邀请");
                tvUserBtn.setBackground(getDrawable(isJoined ? R.mipmap.bg_btn_relation_negative : R.mipmap.bg_btn_relation_positive));
                tvUserBtn.setPadding(0, 0, 0, 0);
                // Forces a fixed 60×30 dp button. These layout params are changed in place on the
                // reused view.
                ViewGroup.LayoutParams joinParams = tvUserBtn.getLayoutParams();
                joinParams.height = DensityUtils.dp2px(30.0f);
                joinParams.width = DensityUtils.dp2px(60.0f);
                tvUserBtn.setLayoutParams(joinParams);
                tvUserBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp_13));
                tvUserBtn.setTextColor(getColor(isJoined ? R.color.colorTextDeepDark : R.color.colorLightGold));
                break;
            case CHECK_BLACKLIST://拉黑
                tvUserBtn.setText(data.isAddBlacklist() ? "已拉黑" : "拉黑");
                // Unlike the other options, the positive background marks the finished state here
                // (already blacklisted), and the negative one marks the action still available.
                tvUserBtn.setBackground(getDrawable(data.isAddBlacklist() ? R.mipmap.bg_btn_relation_positive : R.mipmap.bg_btn_relation_negative));
                tvUserBtn.setPadding(0, 0, 0, 0);
                ViewGroup.LayoutParams blackParams = tvUserBtn.getLayoutParams();
                blackParams.height = DensityUtils.dp2px(30.0f);
                blackParams.width = DensityUtils.dp2px(60.0f);
                tvUserBtn.setLayoutParams(blackParams);
                tvUserBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp_13));
                tvUserBtn.setTextColor(getColor(data.isAddBlacklist() ? R.color.colorTextTrivial : R.color.colorLightGold));
                break;
            case MANAGER_MANAGE://踢出
                tvUserBtn.setText("移除");
                tvUserBtn.setBackground(getDrawable(R.mipmap.bg_btn_relation_positive));
                tvUserBtn.setPadding(DensityUtils.dp2px(14.0f), DensityUtils.dp2px(5.0f), DensityUtils.dp2px(14.0f), DensityUtils.dp2px(5.0f));
                tvUserBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp_13));
                tvUserBtn.setTextColor(getColor(R.color.colorLightGold));
                break;
            case INVITE_SEAT_DOWN://邀请上麦
                // Only a role that can control members may pull someone onto a seat. Everyone else
                // sees no button.
                if (!RoomManager.getInstance().getRoomRole().isCanControlMember()) {
                    tvUserBtn.setVisibility(View.GONE);
                    return;
                }
                tvUserBtn.setText("抱TA上麦");
                tvUserBtn.setBackground(getDrawable(R.mipmap.bg_btn_relation_positive));
                tvUserBtn.setPadding(DensityUtils.dp2px(9.0f), DensityUtils.dp2px(5.0f), DensityUtils.dp2px(9.0f), DensityUtils.dp2px(5.0f));
                tvUserBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp_13));
                tvUserBtn.setTextColor(getColor(R.color.colorLightGold));
                break;
        }
        // Reached only through a break. Each early return above has already set the button to
        // GONE.
        tvUserBtn.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.av_user, R.id.tv_user_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.av_user://点击头像
                if (userClickListener != null) {
                    // Assumes data is bound; a click on a holder whose bean is null would throw
                    // here.
                    userClickListener.onClick(getData().getUserId());
                } else {
                    Logger.wtf("RoomUserOptionViewHolder->onViewClicked", "onUserClickListener is null");
                }
                break;
            case R.id.tv_user_btn://点击BTn
                // Mirrors the bind-time states: a seated member or a recently invited friend
                // swallows the click. Room type and role are not rechecked because the button is
                // hidden when they fail.
                switch (getData().getRoomUserOption()) {
                    case CHECK_ONLINE_MEMBER:
                        if (!getData().isSeated()) {
                            dispatchOptionClick();
                        }
                        break;
                    case INVITE_FRIEND_JOIN_ROOM:
                        if (!InviteSpManager.isJoinedRecently(getData().getUserId())) {
                            dispatchOptionClick();
                        }
                        break;
                    case CHECK_BLACKLIST:
                    case MANAGER_MANAGE:
                    case INVITE_SEAT_DOWN:
                        dispatchOptionClick();
                        break;
                }
                break;
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        avUser.reset();
        llUserIcons.removeAllViews();
        tvUserNick.setText("");
        tvUserBtn.setVisibility(View.GONE);
    }

}
