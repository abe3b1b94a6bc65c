/*
 * Shows one user's profile page. initParams reads a serialized user from the arguments and decides
 * whether the page belongs to the logged-in user. init binds the presenter and requests the
 * profile, and each showUserInfo callback refills the header, follow state, live-room entry,
 * action buttons and tab pager. The pager is built once with three child pages; later profile
 * loads only push new data into the information page, and a non-empty skill list appends one more
 * tab. Follow and block requests go through the presenter, whose callbacks update the followed and
 * inBlacklist fields that the buttons and the more-menu read.
 */
package com.almefen.dating.page.user;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.activity.ImageViewerActivity;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.skill.UserHomeSkillBean;
import com.almefen.dating.bean.user.BasicUserBean;
import com.almefen.dating.bean.user.UserInfoBean;
import com.almefen.dating.contract.user.UserHomePresenter;
import com.almefen.dating.contract.user.UserHomePresenterImpl;
import com.almefen.dating.contract.user.UserHomeView;
import com.almefen.dating.dialog.ShareDialog;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.dialog.base.LoadingPopWindow;
import com.almefen.dating.dialog.menu.ActionSheetMenuDialog;
import com.almefen.dating.enumeration.EReportCategory;
import com.almefen.dating.enumeration.ETweetListType;
import com.almefen.dating.enumeration.common.EMenuItem;
import com.almefen.dating.old.activity.RemarkActivity;
import com.almefen.dating.page.tweet.TweetListFragment;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.ClipboardHelper;
import com.almefen.dating.util.helper.HeartBeatSender;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.AudioBubbleView;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.DialView;
import com.almefen.dating.widget.component.view.ScaleTransitionPagerTitleView;


import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class UserHomeFragment extends BaseFragment<UserHomePresenter> implements UserHomeView {

    /**
     * Views below are injected by ButterKnife from fragment_user_home; the lifecycle callbacks
     * null-check abvUserHome because they can run while it is not bound.
     */
    @BindView(R.id.abv_user_home)
    AudioBubbleView abvUserHome;
    @BindView(R.id.av_user_home)
    AvatarView avUserHome;
    @BindView(R.id.bc_user_home)
    BreadCrumb bcUserHome;
    @BindView(R.id.group_user_home_btns)
    Group groupUserHomeBtns;
    @BindView(R.id.group_user_home_room)
    Group groupUserHomeRoom;
    @BindView(R.id.iv_user_home_follow)
    ImageView ivUserHomeFollow;
    @BindView(R.id.iv_user_home_number_icon)
    ImageView ivUserHomeNumberIcon;
    @BindView(R.id.iv_user_home_room_cover)
    ImageView ivUserHomeRoomCover;
    @BindView(R.id.mi_user_home)
    MagicIndicator miUserHome;
    @BindView(R.id.tv_user_home_age)
    TextView tvUserHomeAge;
    @BindView(R.id.tv_user_home_charm_value)
    TextView tvUserHomeCharmValue;
    @BindView(R.id.tv_user_home_city)
    TextView tvUserHomeCity;
    @BindView(R.id.tv_user_home_edit)
    TextView tvUserHomeEdit;
    @BindView(R.id.tv_user_home_fans_value)
    TextView tvUserHomeFansValue;
    @BindView(R.id.tv_user_home_follow)
    TextView tvUserHomeFollow;
    @BindView(R.id.tv_user_home_heroism_value)
    TextView tvUserHomeHeroismValue;
    @BindView(R.id.tv_user_home_id)
    TextView tvUserHomeId;
    @BindView(R.id.tv_user_home_nick)
    TextView tvUserHomeNick;
    @BindView(R.id.tv_user_home_status)
    TextView tvUserHomeStatus;
    @BindView(R.id.vp_user_home)
    ViewPager vpUserHome;

    /**
     * User taken from the arguments under "param". Its id feeds every presenter call and the tab
     * pages, and nothing reassigns it after initParams.
     */
    private BasicUserBean basicUser;

    /**
     * Latest profile from showUserInfo. It stays null until the first load arrives, and clicks,
     * sharing, onResume reloads and the menu's blacklist entry all depend on it being set.
     */
    private UserInfoBean userInfo = null;

    /**
     * Created together in the first real pass of setupViewPager; showUserSkills reuses both to
     * append a tab.
     */
    private CommonNavigator navigator;
    private FragmentTabAdapter pagerAdapter;
    /**
     * Parallel lists: title i labels fragment i, so every addition must go to both lists.
     */
    private List<String> tabTitles;
    private List<Fragment> fragments;

    /**
     * Starts from the server flag on each profile load and is flipped by showBlocked and
     * showUnblocked. toggleBlacklist and showMoreMenu choose block or unblock from it.
     */
    private boolean inBlacklist = false;
    /**
     * Written only through updateFollowState; a follow click reads it to choose between follow and
     * unfollow.
     */
    private boolean followed = false;

    /**
     * True only when the argument user id is non-empty and equals the logged-in id. It hides the
     * more-button, skips visitUser and enables the voice-recording prompt.
     */
    private boolean isSelf = false;

    /**
     * Makes visitUser run at most once per fragment instance, and only for another user's page.
     */
    private boolean detailRequested = false;

    /**
     * Starts at 1, so the pager opens on the second tab, the information page. onPageSelected
     * reads it as the page being left before overwriting it.
     */
    private int currentTab = 1;

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_user_home;
    }


    /**
     * Reads basicUser, so initParams must already have run. Without a user id it stops right after
     * binding the presenter: nothing loads and menuItems stays null.
     */
    @Override
    protected void init(View view) {
        super.init(view);

        bindPresenter(new UserHomePresenterImpl(this));

        if (basicUser == null || NullCheckUtils.isNullOrEmpty(basicUser.getUserId())) {
            return;
        }

        mPresenter.loadUserInfo(basicUser.getUserId());

        // Seeds the more-menu. On first open, showMoreMenu turns [report, block] into [remark,
        // share, report, block].
        menuItems = new ArrayList<>();
        menuItems.add(EMenuItem.MENU_ITEM_REPORT);
        menuItems.add(EMenuItem.MENU_ITEM_ADD_TO_BLACKLIST);

        // The own page gets no more-button, so report, remark, share and block are reachable only
        // on other users' pages.
        if (!isSelf) {
            bcUserHome.setRightMoreButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMoreMenu();
                }
            });

        } else {
            bcUserHome.hideRightViews();
        }

    }

    /**
     * Missing arguments or a missing user close the host activity and leave basicUser null, which
     * makes init skip all loading.
     */
    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);

        Bundle args = getArguments();
        if (args == null) {
            Logger.wtf("UserHomeFragment->initParams", "数据异常");
            toast("数据异常");
            activity.finish();

            return;
        }

        basicUser = (BasicUserBean) args.getSerializable("param");
        if (basicUser == null) {
            Logger.wtf("UserHomeFragment->initParams", "baseUserBean is null");
            toast("数据异常");
            activity.finish();
            return;
        }

        // An empty or missing id gives false, so such a page is treated as someone else's.
        isSelf = !NullCheckUtils.isNullOrEmpty(basicUser.getUserId()) && basicUser.getUserId()
                .equals(UserInfoManager.getInstance().getUserId());
    }


    /**
     * Presenter callback for every loaded profile, including the reloads from onResume. It is
     * ignored once the fragment is detached, because the steps below need attached views and
     * resources.
     */
    @Override
    public void showUserInfo(UserInfoBean userInfo) {

        if (!isAdded()) {
            return;
        }

        dismissLoading();

        // 如果不是自己主页请求ao详情成功，请求一次详情
        if (!isSelf && !detailRequested) {
            mPresenter.visitUser(basicUser.getUserId());
            detailRequested = true;
        }

        // Must be stored before the helpers run: updateVoiceIntro, updateChatRoom,
        // updateActionButtons and setupViewPager read this field, not a parameter.
        this.userInfo = userInfo;

        avUserHome.setAvatarAndMedia(userInfo.getAvatar(), userInfo.getAvatarCover());

        tvUserHomeNick.setTextColor(getColor(userInfo.isVip() ? R.color.colorVip : R.color.colorTextAccent));
        // Every icon gets the offset nick.length(), the end of the nickname plus its trailing
        // space. With nick "abc" and two icons, both options get position 4.
        if (!NullCheckUtils.isNullOrEmpty(userInfo.getIcons())) {
            String nick = userInfo.getNick() + " ";
            List<RichTextOptionBean> list = new ArrayList<>();
            for (String icon : userInfo.getIcons()) {
                list.add(new RichTextOptionBean(nick.length(), icon));
            }
            RichTextUtils.setRichTextList(tvUserHomeNick, nick, list);
        } else {
            tvUserHomeNick.setText(userInfo.getNick());
        }

        tvUserHomeAge.setText(userInfo.getAgeDesc());
        // Text colour and the leading icon both follow the profile gender.
        tvUserHomeAge.setTextColor(
                getColor(userInfo.isFemale() ? R.color.colorFemalePrimary : R.color.colorMalePrimary));
        tvUserHomeAge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getDrawable(userInfo.isFemale() ? R.mipmap.ic_common_female : R.mipmap.ic_common_male), null, null,
                null);


        GlideUtils.loadImage(activity, userInfo.getNumberIcon(), ivUserHomeNumberIcon);

        tvUserHomeId.setText(userInfo.getNumber());
        tvUserHomeCity.setText(TextFormatUtil.extractCityName(userInfo.getCity()));

        // Only three statuses set text and dot. Any other value leaves whatever the previous load
        // showed.
        switch (userInfo.getUserStatus()) {
            case USER_BUSY:
                tvUserHomeStatus.setText("忙碌");
                tvUserHomeStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        getDrawable(R.drawable.shape_user_status_busy), null, null, null);
                break;
            case USER_FREE:
                tvUserHomeStatus.setText("在线");
                tvUserHomeStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        getDrawable(R.drawable.shape_user_status_free), null, null, null);
                break;
            case NOT_DISTURB:
                tvUserHomeStatus.setText("勿扰");
                tvUserHomeStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        getDrawable(R.drawable.shape_user_status_not_disturb), null, null, null);
                break;
            default:
                break;
        }

        // Charm and heroism go through formatCount, while fans are shown as the raw number.
        tvUserHomeCharmValue.setText(TextFormatUtil.formatCount(userInfo.getCharm()));
        tvUserHomeHeroismValue.setText(TextFormatUtil.formatCount(userInfo.getHeroism()));
        tvUserHomeFansValue.setText(String.valueOf(userInfo.getFans()));

        updateVoiceIntro();

        // Each reload overwrites any local change made by showBlocked or showUnblocked with the
        // server value.
        inBlacklist = userInfo.isInBlacklist();

        // setupViewPager runs last because its first pass hands userInfo to the information page
        // and starts the skill request.
        updateFollowState(userInfo.isFollowed());
        updateChatRoom();

        updateActionButtons();

        setupViewPager();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (abvUserHome != null) {
            abvUserHome.stopAudio();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (abvUserHome != null) {
            abvUserHome.pauseAudio();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userInfo != null && !NullCheckUtils.isNullOrEmpty(userInfo.getUserId()) && mPresenter != null) {
            mPresenter.loadUserInfo(userInfo.getUserId());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (abvUserHome != null) {
            abvUserHome.stopPlay();
        }
    }

    /**
     * When not blacklisted, a confirmation dialog calls blockUser, and showBlocked then
     * sets inBlacklist to true. When blacklisted, unblockUser is called with no dialog, and
     * showUnblocked clears the flag.
     */
    private void toggleBlacklist() {
        if (!inBlacklist) {
            // The dialog uses a gendered pronoun from the profile, or the neutral "TA" while no
            // profile is loaded.
            String text = userInfo == null ? "TA" : userInfo.isFemale() ? "她" : "他";
            new BaseMessageDialog(activity,
                    "确认要把" + text + "拉黑吗？",
                    "拉黑后" + text + "将无法与你互动，你们的亲密关系也会被解除哦。",
                    "确认", "取消",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.blockUser(basicUser.getUserId());
                        }
                    }, null).showPopupWindow();
        } else {
            mPresenter.unblockUser(basicUser.getUserId());
        }
    }


    @Override
    public void showBlocked() {
        Toaster.showShortToast("拉黑成功");
        inBlacklist = true;
    }

    /**
     * Result of the unfollowUser call made while followed is true. The follow button returns to its
     * unfollowed state.
     */
    @Override
    public void showUnfollowed() {
        toast("取关成功");
        updateFollowState(false);
    }

    @Override
    public void showUnblocked() {
        Toaster.showShortToast("取消成功");
        inBlacklist = false;
    }

    /**
     * Result of the followUser call made while followed is false. The follow button switches to its
     * followed state.
     */
    @Override
    public void showFollowed() {
        toast("关注成功");
        updateFollowState(true);
    }

    /**
     * Several ids map to one action each (text plus icon, or cover plus background). Every handled
     * view needs a loaded profile, so clicks before the first showUserInfo are logged and dropped.
     */
    @OnClick({
            R.id.av_user_home,
            R.id.tv_user_home_edit,
            R.id.tv_user_home_id,
            R.id.tv_user_home_chat,
            R.id.tv_user_home_follow,
            R.id.iv_user_home_chat,
            R.id.iv_user_home_follow,
            R.id.iv_user_home_room_cover,
            R.id.tv_user_home_room_follow,
            R.id.view_user_home_room_bg,
            R.id.iv_user_home_call_icon,
            R.id.stv_user_home_call,
            R.id.stv_user_home_heartbeat,
            R.id.iv_user_home_heartbeat_icon
    })
    public void onViewClicked(View view) {
        if (userInfo == null) {
            Logger.wtf("UserHomeFragment->onViewClicked", "'userInfoBean' is null");
            return;
        }

        switch (view.getId()) {
            case R.id.av_user_home:
                // 头像
                ImageViewerActivity.startWithUrl(activity, userInfo.getAvatar());
                break;

            case R.id.tv_user_home_chat:
            case R.id.iv_user_home_chat:
                // 私聊
                Jumper.openChatActivity(activity, userInfo.getUserId(), false, userInfo.getNick());
                break;

            case R.id.iv_user_home_follow:
            case R.id.tv_user_home_follow:
                // The call depends on followed. showUnfollowed and showFollowed then flip the
                // button state.
                if (followed) {
                    // 取消关注
                    mPresenter.unfollowUser(userInfo.getUserId());
                } else {
                    // 关注
                    mPresenter.followUser(userInfo.getUserId());
                }

                break;

            case R.id.tv_user_home_edit:
                Jumper.openUserInfoEditActivity(activity);
                break;

            case R.id.tv_user_home_id:
                // Copies only a non-empty number, with an empty clipboard label.
                if (!NullCheckUtils.isNullOrEmpty(userInfo.getNumber())) {
                    // 复制ID
                    ClipboardHelper.copyToClipboard("", userInfo.getNumber(), activity);
                }
                break;

            // Needs a room with a non-empty id, the same condition under which updateChatRoom
            // shows the room group. The loading popup stays up until either join callback
            // dismisses it.
            case R.id.tv_user_home_room_follow:
            case R.id.iv_user_home_room_cover:
            case R.id.view_user_home_room_bg:
                // 加入直播间
                if (userInfo == null || userInfo.getChatRoom() == null || NullCheckUtils.isNullOrEmpty(
                        userInfo.getChatRoom().getRoomId())) {
                    Logger.wtf("UserHomeFragment->onViewClicked", "点击跟随进房无有效房间号");
                    return;
                }
                LoadingPopWindow loadingPopWindow = new LoadingPopWindow(activity, "加载中");
                loadingPopWindow.showPopupWindow();
                RoomManager.getInstance()
                        .joinRoomById(userInfo.getChatRoom().getRoomId(), new DataCallback<RoomInfoBean>() {
                            @Override
                            public void onSuccess(RoomInfoBean roomInfoBean) {
                                loadingPopWindow.dismiss();
                            }

                            @Override
                            public void onFailed(String message) {
                                toast("进入房间失败，请重试");
                                loadingPopWindow.dismiss();
                            }
                        }, null);

                break;

            // The price check and the call are delegated to DialView.
            case R.id.iv_user_home_call_icon:
            case R.id.stv_user_home_call:
                // 打电话
                DialView.checkPriceAndCall(activity, userInfo, dialog);
                break;

            case R.id.iv_user_home_heartbeat_icon:
            case R.id.stv_user_home_heartbeat:
                HeartBeatSender.sendHeartBeat(activity, userInfo.getUserId(), null);
                break;

            default:
                break;
        }
    }

    /**
     * Returns when detached or when the activity is finishing or destroyed. A late result then
     * leaves both the views and the followed field unchanged.
     */
    private void updateFollowState(boolean followed) {
        if (!isAdded() || (activity == null || activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        this.followed = followed;

        // The icon, label and colour all switch together on the followed value.
        ivUserHomeFollow.setImageResource(followed ? R.drawable.ic_unfollow : R.drawable.ic_follow);
        tvUserHomeFollow.setText(followed ? "已关注" : "关注");
        tvUserHomeFollow.setTextColor(getColor(followed ? R.color.colorTextTrivial : R.color.colorTextSecondary));
    }

    /**
     * Shows the room group only for a room with a non-empty id. The cover then turns a full 360°
     * around its centre every 10 seconds at constant speed, restarting from 0° forever; each
     * reload starts a fresh animation on the same view.
     */
    private void updateChatRoom() {
        if (userInfo.getChatRoom() != null && !NullCheckUtils.isNullOrEmpty(userInfo.getChatRoom().getRoomId())) {
            groupUserHomeRoom.setVisibility(View.VISIBLE);

            GlideUtils.loadCircle(activity, userInfo.getChatRoom().getCover(), ivUserHomeRoomCover);

            // 构建旋转动画
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(10000L);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setRepeatMode(Animation.RESTART);
            rotateAnimation.setInterpolator(new LinearInterpolator());

            // 启动动画
            ivUserHomeRoomCover.startAnimation(rotateAnimation);

        } else {
            groupUserHomeRoom.setVisibility(View.GONE);
        }
    }

    /**
     * Compares the logged-in id with the loaded profile's id instead of using isSelf. The own page
     * shows only the edit entry; other pages show the button group only when the server sets
     * isShowBtns.
     */
    private void updateActionButtons() {
        if (!NullCheckUtils.isNullOrEmpty(
                UserInfoManager.getInstance().getUserId()) && UserInfoManager.getInstance().getUserId()
                .equals(userInfo.getUserId())) {
            // 本人
            tvUserHomeEdit.setVisibility(View.VISIBLE);

            groupUserHomeBtns.setVisibility(View.GONE);
        } else {
            // 他人
            tvUserHomeEdit.setVisibility(View.GONE);

            boolean showGroupBtns = userInfo.isShowBtns();
            groupUserHomeBtns.setVisibility(showGroupBtns ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Three cases. Own page without a voice intro: a prompt opens the edit screen. Any page with
     * an intro: it is loaded for playback with its length. Another user's page without one: the
     * bubble is hidden.
     */
    private void updateVoiceIntro() {
        boolean voiceInvisible = userInfo == null || NullCheckUtils.isNullOrEmpty(userInfo.getVoiceIntro());
        if (isSelf || (userInfo != null && !voiceInvisible)) {
            abvUserHome.setVisibility(View.VISIBLE);

            boolean isFemale = userInfo.isFemale();
            abvUserHome.setUserGender(isFemale ? EUserGender.SEX_FEMALE : EUserGender.SEX_MALE);

            if (isSelf && voiceInvisible) {
                abvUserHome.setTextWithClick("点击录制语音介绍", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Jumper.openUserInfoEditActivity(activity);
                    }
                });
            } else {
                abvUserHome.setAudio(userInfo.getVoiceIntro(), userInfo.getVoiceIntroLength());
            }
        } else {
            abvUserHome.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定数据到 ViewPager
     */
    private void setupViewPager() {
        if (NullCheckUtils.isNullOrEmpty(tabTitles) || NullCheckUtils.isNullOrEmpty(fragments)) {
            fragments = new ArrayList<>();
            tabTitles = new ArrayList<>();
            tabTitles.add("动态");
            tabTitles.add("资料");
            tabTitles.add("荣誉");

            pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), 1);

            for (int i = 0; i < tabTitles.size(); i++) {
                // Reuses a fragment the adapter already holds for this pager position and slot;
                // only missing slots get new instances.
                Fragment fragment = pagerAdapter.findFragment(vpUserHome.getId(), i);
                if (fragment == null) {
                    switch (i) {
                        case 0:
                            // 动态
                            fragments.add(TweetListFragment.newInstance(ETweetListType.TWEET_SOMEONE_PUBLISH.ordinal(), "", basicUser.getUserId()));
                            break;

                        case 1:
                            // 资料
                            fragments.add(UserInformationFragment.newInstance(userInfo));
                            break;

                        case 2:
                            // 荣誉
                            fragments.add(UserHonorFragment.newInstance(basicUser.getUserId()));
                            break;

                        default:
                            break;
                    }
                } else {
                    fragments.add(fragment);
                }
            }

            pagerAdapter.setFragments(fragments);
            vpUserHome.setAdapter(pagerAdapter);
            // A limit of 3 per side keeps all three pages alive, and also a fourth skill tab,
            // since no page is more than 3 positions from another.
            vpUserHome.setOffscreenPageLimit(3);

            navigator = new CommonNavigator(activity);
            // Centres the selected title when the tab strip scrolls.
            navigator.setScrollPivotX(0.5f);
            setupTabIndicator(tabTitles);

            vpUserHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // 暂停之前的动画
                    SvgaAnimHelper.pauseIfAnimatable(fragments.get(currentTab));
                    SvgaAnimHelper.resumeIfAnimatable(fragments.get(position));
                    currentTab = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        } else {
            // Later loads replace only the information page's data; the other tabs load on their
            // own and are left alone.
            for (Fragment fragment : fragments) {
                if (fragment instanceof UserInformationFragment) {
                    ((UserInformationFragment) fragment).updateUserInfo(userInfo);
                }
            }
        }
    }

    /**
     * Appends the skill tab at most once and only for a non-empty list. The title and the fragment
     * are added together to keep both lists aligned, and loadSkills runs after the fragment is
     * already in the list.
     */
    @Override
    public void showUserSkills(List<UserHomeSkillBean> users) {
        if (tabTitles.contains("技能") || NullCheckUtils.isNullOrEmpty(users)) {
            return;
        }
        tabTitles.add("技能");
        UserSkillFragment fragment = new UserSkillFragment();
        fragments.add(fragment);
        navigator.getAdapter().e();
        // The pager adapter gets the grown list and is notified, so the pager can page to the new
        // fragment.
        pagerAdapter.setFragments(fragments);
        pagerAdapter.notifyDataSetChanged();

        fragment.loadSkills(userInfo, users);
    }



    /**
     * Created in init or on first open here, then edited in place on every open, so entries
     * persist between openings.
     */
    private List<EMenuItem> menuItems;

    // 显示更多选项
    private void showMoreMenu() {
        if (basicUser == null) {
            Logger.wtf("UserHomeFragment->onMoreClick", "数据异常");
            return;
        }
        if (menuItems == null) {
            menuItems = new ArrayList<>();
            menuItems.add(EMenuItem.MENU_ITEM_REMARK);
            menuItems.add(EMenuItem.MENU_ITEM_SHARE);
            menuItems.add(EMenuItem.MENU_ITEM_REPORT);
        } else {
            if (!menuItems.contains(EMenuItem.MENU_ITEM_REMARK)) {
                menuItems.add(0, EMenuItem.MENU_ITEM_REMARK);
            }

            if (!menuItems.contains(EMenuItem.MENU_ITEM_SHARE)) {
                menuItems.add(1, EMenuItem.MENU_ITEM_SHARE);
            }
        }

        if (userInfo != null) {
            menuItems.remove(EMenuItem.MENU_ITEM_ADD_TO_BLACKLIST);
            menuItems.remove(EMenuItem.MENU_ITEM_REMOVE_FROM_BLACKLIST);
            menuItems.add(inBlacklist ? EMenuItem.MENU_ITEM_REMOVE_FROM_BLACKLIST : EMenuItem.MENU_ITEM_ADD_TO_BLACKLIST);
        }

        ActionSheetMenuDialog.MenuItemBean itemBean = new ActionSheetMenuDialog.MenuItemBean();
        // The title is the nickname from the arguments, or a generic prompt when it is empty.
        itemBean.setTitle(NullCheckUtils.isNullOrEmpty(basicUser.getNick()) ? "请选择操作" : basicUser.getNick());
        itemBean.setMenuItems(menuItems);

        ActionSheetMenuDialog dialog = new ActionSheetMenuDialog(activity, itemBean);
        dialog.setItemClickListener(new ActionSheetMenuDialog.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, EMenuItem menuItem) {
                // Dispatch uses the menu item rather than its position, because positions shift as
                // entries are inserted and swapped.
                switch (menuItem) {
                    case MENU_ITEM_REPORT:
                        Jumper.openReportActivity(activity, EReportCategory.REPORT_USER, basicUser.getUserId());
                        break;

                    case MENU_ITEM_REMARK:
                        RemarkActivity.start(activity, basicUser.getUserId());
                        break;

                    case MENU_ITEM_SHARE:
                        // 分享他人
                        shareUser();
                        break;

                    case MENU_ITEM_ADD_TO_BLACKLIST:
                    case MENU_ITEM_REMOVE_FROM_BLACKLIST:
                        toggleBlacklist();
                        break;
                    default:
                        break;
                }
            }
        });

        dialog.showPopupWindow();
    }

    // 分享
    private void shareUser() {
        if (userInfo == null) {
            Toaster.showShortToast("暂不支持分享，稍后重试");
            return;
        }

        ShareDialog shareDialog = new ShareDialog(activity,
                "我是" + userInfo.getNick(),
                "快来找我私密聊天处CP吧~",
                "http://a.app.qq.com/o/simple.jsp?pkgname=com.example.app",
                GlideUtils.resolveUrl(userInfo.getAvatar()));
        shareDialog.showPopupWindow();
    }

    /**
     * 构建 TabIndicator
     */
    private void setupTabIndicator(final List<String> items) {
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(getContext());
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dp2px(3.0f));
                indicator.setLineWidth(DensityUtils.dp2px(15.0f));
                indicator.setRoundRadius(DensityUtils.dp2px(2f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getColor(R.color.colorIndicatorMark));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Unselected titles shrink to 0.75 scale, and tapping a title moves the pager to
                // its index.
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setMinScale(0.75f);
                titleView.setTypeface(Typeface.DEFAULT);
                titleView.setShadow(getDim(R.dimen.dp_6), 0.0f, getDim(R.dimen.dp_1_5), getColor(R.color.colorNeonShadow));
                titleView.setText(items.get(index));
                titleView.setNormalColor(getColor(R.color.colorIndicatorUnSelect));
                titleView.setSelectedColor(getColor(R.color.colorIndicatorSelected));
                titleView.getPaint().setFakeBoldText(true);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_20));
                titleView.setOnClickListener(v -> vpUserHome.setCurrentItem(index));
                return titleView;
            }
        };
        navigator.setAdapter(commonNavigatorAdapter);
        miUserHome.setNavigator(navigator);
        // Binding makes the tab strip follow pager scrolling and selection.
        ViewPagerHelper.bind(miUserHome, vpUserHome);
        // 初始化页面位置
        vpUserHome.setCurrentItem(currentTab);
        miUserHome.c(currentTab);

        // 加载技能信息
        mPresenter.loadUserSkills(basicUser.getUserId());
    }

    /**
     * args must hold a Serializable BasicUserBean under "param"; initParams closes the host
     * activity otherwise.
     */
    public static UserHomeFragment newInstance(Bundle args) {
        UserHomeFragment fragment = new UserHomeFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
