/*
 * Shows a full-screen popup card for one room user, chosen by the id given to the constructor,
 * with follow, chat, gift, report and room-moderation actions. init binds a UserCardPresenter and
 * asks it to load that user. The presenter answers through the RoomUserOpView callbacks. The main
 * one is showRoomUserInfo: it fills the views, stores the bean, and then picks which moderation
 * buttons to show from the viewer's own role and the room type held by the RoomManager singleton.
 * Clicks arrive in onViewClicked, and most actions pass work to the presenter or RoomManager and
 * then close the card. The follow state is shared between click handling and the presenter's
 * follow callbacks, which confirm or roll back each optimistic change.
 */
package com.almefen.dating.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.RoomActivity;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.RoomUserInfoBean;
import com.almefen.dating.room.RoomUserOpPresenter;
import com.almefen.dating.room.RoomUserOpView;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.dialog.presenter.UserCardPresenter;
import com.almefen.dating.enumeration.EReportCategory;
import com.almefen.dating.enumeration.room.ERoomRole;
import com.almefen.dating.enumeration.room.ERoomSeatStatus;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.page.room.RoomFragment;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.widget.component.view.AvatarView;

/**
 * 用户信息卡片
 */
public class UserCardDialog extends BasePopupDialog<RoomUserOpPresenter> implements RoomUserOpView {

    @BindView(R.id.av_user_card_avatar)
    AvatarView avUserCardAvatar;
    @BindView(R.id.tv_user_card_follow)
    TextView tvUserCardFollow;
    @BindView(R.id.tv_user_card_nick)
    TextView tvUserCardNick;
    @BindView(R.id.tv_user_card_age)
    TextView tvUserCardAge;
    @BindView(R.id.iv_user_card_level)
    ImageView ivUserCardLevel;
    @BindView(R.id.tv_user_card_id_and_follow)
    TextView tvUserCardIdAndFollow;
    @BindView(R.id.iv_user_card_mask)
    ImageView ivUserCardMask;
    @BindView(R.id.pb_user_card_loading)
    ProgressBar pbUserCardLoading;
    @BindView(R.id.tv_user_card_motto)
    TextView tvUserCardMotto;
    @BindView(R.id.cl_user_card_root)
    ConstraintLayout clUserCardRoot;
    @BindView(R.id.tv_user_card_manager)
    TextView tvUserCardManager;
    @BindView(R.id.tv_user_card_seat_up_or_down)
    TextView tvUserCardSeatUpOrDown;
    @BindView(R.id.tv_user_card_mute)
    TextView tvUserCardMute;
    @BindView(R.id.tv_user_card_lock)
    TextView tvUserCardLock;
    @BindView(R.id.tv_user_card_kick_out)
    TextView tvUserCardKickOut;

    /**
     * Target of every presenter and RoomManager call made from this card; all click actions act on
     * this id, even those that wait for the loaded bean.
     */
    private final String userId;

    /**
     * Follow state as shown on the button. It is set from the loaded bean, flipped on tap before
     * the server replies, and then set or flipped back by the follow callbacks.
     */
    private boolean followed = false;
    /**
     * Null until showRoomUserInfo runs. Click cases that need it return early while it is null,
     * and the refresh helpers run only after it is stored.
     */
    private RoomUserInfoBean roomUserInfo;

    public UserCardDialog(Activity context, String userId) {
        super(context);
        // The id is stored before onCreateContentView is called, so setup run from that call can
        // already read it.
        this.userId = userId;
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_user_card;
    }

    @Override
    protected void init() {
        bindPresenter(new UserCardPresenter(this));
        // A null or empty id cannot be loaded, so the card logs, tells the user that loading
        // failed, and closes without asking the presenter.
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            Logger.attention(tag, "userId is null");
            toast("用户信息加载失败");
            dismiss();
            return;
        }
        presenter.loadUserInfo(userId);
    }

    @Override
    public void dismiss() {
        // Closing is skipped when the card is not showing, so paths such as init on a bad id and
        // the many click cases can call dismiss without checking first.
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim2();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2();
    }

    @Override
    public void showRoomUserInfo(RoomUserInfoBean roomUserInfo) {
        // Stored first because refreshUserCard and several click cases read this bean.
        this.roomUserInfo = roomUserInfo;
        avUserCardAvatar.setAvatarAndMedia(roomUserInfo.getAvatar(), roomUserInfo.getAvatarCover());
        followed = roomUserInfo.isFollowed();
        updateFollowButton();
        tvUserCardNick.setText(roomUserInfo.getNick());
        // Only VIP users get the VIP nick colour; for other users the colour from the layout is
        // left as it is.
        if (roomUserInfo.isVip()) {
            tvUserCardNick.setTextColor(getColor(R.color.colorVip));
        }
        tvUserCardAge.setText(String.valueOf(roomUserInfo.getAge()));
        tvUserCardAge.setCompoundDrawablesWithIntrinsicBounds(getDrawable(roomUserInfo.isMale() ? R.mipmap.ic_male : R.mipmap.ic_female), null, null, null);
        // The level value is loaded as an image through GlideUtils; a null or empty value hides
        // the badge instead.
        if (NullCheckUtils.isNullOrEmpty(roomUserInfo.getLevel())) {
            ivUserCardLevel.setVisibility(View.GONE);
        } else {
            ivUserCardLevel.setVisibility(View.VISIBLE);
            GlideUtils.load(context, roomUserInfo.getLevel(), ivUserCardLevel);
        }
        // For number 1001, 25 fans and a male user the text reads "ID：1001  25人关注他"; the final
        // pronoun follows the user's gender.
        tvUserCardIdAndFollow.setText("ID：" + roomUserInfo.getNumber() + "  " + roomUserInfo.getFans() + "人关注" + (roomUserInfo.isMale() ? "他" : "她"));
        tvUserCardMotto.setText(roomUserInfo.getMotto());

        // Runs after the bean is stored, since every moderation helper reads the target's role,
        // seat and seat status from it.
        refreshUserCard();
    }

    @Override
    public void showUnfollowed() {
        // Sets the state outright rather than toggling, so after a success the button matches the
        // server even though the tap already flipped it.
        tvUserCardFollow.setClickable(true);
        followed = false;
        updateFollowButton();
    }

    @Override
    public void showFollowed() {
        tvUserCardFollow.setClickable(true);
        followed = true;
        updateFollowButton();
    }

    @Override
    public void showUnfollowFailed() {
        tvUserCardFollow.setClickable(true);
        // The tap flipped followed before the request was sent; flipping again restores the state
        // from before the tap and re-enables the button.
        followed = !followed;
        updateFollowButton();
    }

    @Override
    public void showFollowFailed() {
        tvUserCardFollow.setClickable(true);
        followed = !followed;
        updateFollowButton();
    }

    @Override
    public void showUserKicked() {
        // After a successful kick, asks whether to blacklist the same user; only the confirm
        // button acts. The card closes at once while the question stays on screen.
        new BaseMessageDialog(context, null, "是否要把该用户加入房间黑名单？", "加入黑名单", "先不加", v -> RoomManager.getInstance().addToBlacklist(userId), null).showPopupWindow();
        dismiss();
    }

    /**
     * In this class it runs only from showRoomUserInfo, so the buttons reflect the viewer's role
     * and room type at the time the user loaded.
     */
    private void refreshUserCard() {
        updateManagerView();
        updateSeatButton();
        updateMuteVisibility();
        updateLockVisibility();
        updateKickOutVisibility();
    }

    /**
     * 更新关注按钮状态
     */
    private void updateFollowButton() {
        // Followed shows the followed background without an icon; not followed shows the blue
        // background with a heart icon at the start edge.
        Drawable drawable = getDrawable(followed ? R.drawable.bg_user_info_card_followed : R.mipmap.bg_btn_blue);
        String text = followed ? "已关注" : "关注";
        tvUserCardFollow.setBackground(drawable);
        tvUserCardFollow.setText(text);
        tvUserCardFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(followed ? null : getDrawable(R.mipmap.ic_follow_heart), null, null, null);
    }

    /**
     * 根据用户的房间角色和本人的房间角色更新按钮视图
     */
    private void updateManagerView() {
        // Only the room owner sees the manager toggle. Its label offers to remove the role when
        // the target is already a manager, and to grant it otherwise.
        tvUserCardManager.setVisibility(RoomManager.getInstance().isOwner() ? View.VISIBLE : View.GONE);
        if (RoomManager.getInstance().isOwner()) {
            tvUserCardManager.setText(ERoomRole.MANAGER.equals(roomUserInfo.getRoomRole()) ? "取消管理" : "设为管理");
        }

    }

    /**
     * 更新上下麦按钮
     */
    private void updateSeatButton() {
        // Seat moves apply only to chat rooms; in any other room type the button is hidden
        // whatever the viewer's role.
        if (!ERoomType.CHAT_ROOM.equals(RoomManager.getInstance().getRoomType())) {
            tvUserCardSeatUpOrDown.setVisibility(View.GONE);
            return;
        }
        tvUserCardSeatUpOrDown.setVisibility(RoomManager.getInstance().getRoomRole().isCanControlMember() ? View.VISIBLE : View.GONE);
        if (RoomManager.getInstance().getRoomRole().isCanControlMember()) {
            // The label offers to take the target off a seat when seated, and to bring them onto
            // one otherwise.
            tvUserCardSeatUpOrDown.setText(roomUserInfo.isOnSeat() ? "抱TA下麦" : "抱TA上麦");
        }
    }

    /**
     * 禁言按钮
     */
    private void updateMuteVisibility() {
        // Needs a viewer who can control members and a seated target whose seat status is NORMAL;
        // any other seat status hides the button. Unlike the lock and seat buttons, room type is
        // not checked here.
        boolean isVisible = RoomManager.getInstance().getRoomRole().isCanControlMember()
                && roomUserInfo.isOnSeat()
                && ERoomSeatStatus.NORMAL.equals(roomUserInfo.getRoomSeatStatus());
        tvUserCardMute.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 锁麦按钮
     */
    private void updateLockVisibility() {
        if (!ERoomType.CHAT_ROOM.equals(RoomManager.getInstance().getRoomType())) {
            tvUserCardLock.setVisibility(View.GONE);
            return;
        }
        // Lock needs a chat room, a controlling viewer and a seated target.
        boolean isVisible = RoomManager.getInstance().getRoomRole().isCanControlMember()
                && roomUserInfo.isOnSeat();
        tvUserCardLock.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 踢出房间按钮
     */
    private void updateKickOutVisibility() {
        // Shown to any viewer who can control members, in every room type; confirmKickOut checks
        // the role again when tapped.
        tvUserCardKickOut.setVisibility(RoomManager.getInstance().getRoomRole().isCanControlMember() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.cl_user_card_root,
            R.id.tv_user_card_follow,
            R.id.tv_user_card_message,
            R.id.tv_user_card_gift,
            R.id.tv_user_card_report,
            R.id.tv_user_card_manager,
            R.id.tv_user_card_mute,
            R.id.tv_user_card_seat_up_or_down,
            R.id.tv_user_card_lock,
            R.id.tv_user_card_kick_out,
            R.id.av_user_card_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_user_card_root:
                // A tap that lands on the root layout rather than a child view closes the card.
                dismiss();
                break;
            case R.id.av_user_card_avatar:
                // The nick and VIP flag are passed only once the bean has loaded; before that,
                // null and false are sent.
                Jumper.openUserInfo(context, userId, roomUserInfo != null ? roomUserInfo.getNick() : null, roomUserInfo != null && roomUserInfo.isVip());
                dismiss();
                break;
            case R.id.tv_user_card_follow:
                // The button stays disabled until a presenter callback re-enables it, so no second
                // request starts while one is pending. The state flips at once, so the label
                // changes before the server replies.
                tvUserCardFollow.setClickable(false);
                if (followed) {
                    presenter.unfollowUser(userId);
                } else {
                    presenter.followUser(userId);
                }
                followed = !followed;
                updateFollowButton();
                break;
            case R.id.tv_user_card_message:
                // In a RoomActivity showing a RoomFragment, the chat opens inside the room through
                // RoomManager; in any other case a separate chat screen is started.
                if (MainApplication.getAppContext() instanceof RoomActivity && ((RoomActivity) MainApplication.getAppContext()).currentFragment instanceof RoomFragment) {
                    RoomManager.getInstance().showChat(userId);
                } else {
                    Jumper.openChatActivity(MainApplication.getAppContext(), userId, false, "");
                }
                dismiss();
                break;
            case R.id.tv_user_card_gift:
                RoomManager.getInstance().showGiftToUser(userId);
                dismiss();
                break;
            case R.id.tv_user_card_report:
                Jumper.openReportActivity(context, EReportCategory.REPORT_USER, userId);
                dismiss();
                break;
            case R.id.tv_user_card_manager:
                // Returns without closing while the bean is missing, because the target's current
                // role is not yet known.
                if (roomUserInfo == null) return;
                if (ERoomRole.MANAGER.equals(roomUserInfo.getRoomRole())) {
                    presenter.cancelManager(userId);
                } else {
                    presenter.setManager(userId);
                }
                dismiss();
                break;
            case R.id.tv_user_card_mute:
                if (roomUserInfo == null) return;
                // Mute and lock act on the target's seat from the bean, not on the user id.
                presenter.muteSeatVoice(roomUserInfo.getRoomSeat());
                dismiss();
                break;
            case R.id.tv_user_card_seat_up_or_down:
                if (roomUserInfo == null) return;
                if (roomUserInfo.isOnSeat()) {
                    // Taking a seated user down goes straight through RoomManager with a toast on
                    // success; bringing a user up goes through the presenter instead.
                    RoomManager.getInstance().kickFromSeat(userId, new Callback() {
                        @Override
                        public void onSuccess(Object data) {
                            toast("操作成功");
                        }
                    });
                } else {
                    presenter.inviteToSeat(userId);
                }
                dismiss();
                break;
            case R.id.tv_user_card_lock:
                if (roomUserInfo == null) return;
                presenter.closeSeat(roomUserInfo.getRoomSeat());
                dismiss();
                break;
            case R.id.tv_user_card_kick_out:
                // The card is not dismissed here: it stays open behind the confirmation, and
                // closing is left to showUserKicked.
                confirmKickOut();
                break;
        }
    }

    /**
     * 确认将用户踢出房间
     */
    private void confirmKickOut() {
        // The role is checked again at tap time, because the viewer's role may have changed after
        // the card was built.
        if (!RoomManager.getInstance().getRoomRole().isCanControlMember()) {
            toast("抱歉，您没有权限");
            return;
        }
        // The question quotes the nick as currently shown on the card; only the confirm button
        // sends the kick through the presenter.
        new BaseMessageDialog(context, null, "确认将“" + tvUserCardNick.getText().toString() + "“踢出房间吗？", "确认", "算了", v -> presenter.kickUser(userId), null).showPopupWindow();
    }

    @Override
    public void dismissLoading() {
        // Hides the mask and spinner that cover the card while the user is loading.
        ivUserCardMask.setVisibility(View.GONE);
        pbUserCardLoading.setVisibility(View.GONE);
    }

}
