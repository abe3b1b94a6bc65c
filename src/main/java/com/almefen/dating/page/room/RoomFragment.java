/*
 * A live-room screen. It reads the room JSON from its arguments, works out the user's role, fills
 * the header views and places a child fragment that matches the room type. It then relays
 * RoomManager events and EventBus events to its own views and to that child. init runs a fixed
 * sequence: parse the room, ask for float permission, resolve the role, update the room info,
 * build the IM list, register listeners, then render. The EventBus and RoomManager registrations
 * are made in onCreateView, init and onResume, and are undone in onDestroyView. Most listener
 * callbacks check isAdded and isVisible both before posting to the UI thread and again inside the
 * posted Runnable, because the fragment can detach or hide in between.
 */
package com.almefen.dating.page.room;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.room.OnRoomEventListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.ImUnreadEvent;
import com.almefen.dating.bean.event.KtvMusicListEvent;
import com.almefen.dating.bean.event.RoomMusicCountEvent;
import com.almefen.dating.bean.gift.GiftActionBean;
import com.almefen.dating.bean.room.BaseRoomInfoBean;
import com.almefen.dating.bean.room.RoomBannerBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.room.RoomRoleBean;
import com.almefen.dating.bean.room.RoomShareBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.overlay.FloatPermissionManager;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.dialog.room.GiftHistoryDialog;
import com.almefen.dating.dialog.room.MusicListDialog;
import com.almefen.dating.dialog.room.RoomMoreOptionDialog;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.EReportCategory;
import com.almefen.dating.enumeration.ESoundRouteStatus;
import com.almefen.dating.enumeration.room.ERoomOption;
import com.almefen.dating.enumeration.room.ERoomRole;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.enumeration.room.ERoomSeatMenuOption;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.enumeration.room.ERoomUserOption;
import com.almefen.dating.floatwindow.room.RoomWindowManager;
import com.almefen.dating.music.player.MusicManager;
import com.almefen.dating.old.old.music.MusicActivity;
import com.almefen.dating.util.SizeAnimation;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.util.gift.AppSpCache;
import com.almefen.dating.util.gift.GiftHistoryManager;
import com.almefen.dating.util.gift.KtvManager;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.FaceDataCenter;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.stats.UploadReporter;
import com.almefen.dating.widget.component.view.ImMsgLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on fields and helpers inherited from BaseRoomFragment: the header views, roomFragment
 * (the type-specific child), moreOptionListener and the show* dialog methods. This class supplies
 * the room data, the role, and how events reach those views.
 */
public class RoomFragment extends BaseRoomFragment {
    /**
     * Parsed from the arguments in initRoomInfo. initRoomRole may replace it with RoomManager's
     * room info, and onRoomTypeChange may replace it again. onResume and several click handlers
     * dereference it directly.
     */
    private RoomInfoBean roomInfo;
    /**
     * Taken from RoomManager when the manager already has a role. Otherwise it is derived from
     * roomInfo.getRole() and pushed back to the manager. onUserRoleChange overwrites it while the
     * fragment is visible.
     */
    private RoomRoleBean roomRole;
    /**
     * Built only once, so the same instance is the one added to RoomManager and the one removed in
     * onDestroyView.
     */
    private OnRoomEventListener roomEventListener;
    /**
     * State of the game-room message list. While it is false, a click animates the list to dp_250
     * and sets it to true; the next click animates back to dp_80.
     */
    private boolean msgListExpanded = false;

    /**
     * When the arguments are missing, this only logs, and roomInfo stays null for initRoomRole to
     * recover from RoomManager.
     */
    private void initRoomInfo() {
        if (getArguments() == null) {
            Logger.attention("RoomFragment", "getArguments is null");
            return;
        }

        // Reads the JSON string that newInstance stored under KEY_DATA.
        roomInfo = Json.fromJson(getArguments().getString(EArgsKey.KEY_DATA.getKey()), RoomInfoBean.class);
        if (roomInfo == null) {
            toast("房间数据异常，请尝试重进");
            // A failed parse asks RoomManager to leave, but control still returns normally, so
            // init goes on with a null roomInfo.
            RoomManager.getInstance().leaveRoom();
        }
    }

    /**
     * Safe to call more than once: the listener object is reused. Each call registers it with
     * RoomManager, sets the child's event handler if a child exists, builds a new
     * moreOptionListener and wires the message-list click. init calls it, and onResume calls it
     * again.
     */
    private void initRoomEventListener() {
        Logger.logMsg(TAG, "房间内初始化监听");
        if (roomEventListener == null) {
            roomEventListener = new OnRoomEventListener() {
                @Override
                public void onSeatDataChange(final SeatUserBean seatBean) {
                    Logger.logMsg("RoomFragment", "座位数据发生变更");
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    // The first visibility check avoids posting work for a hidden fragment. The
                    // second check inside run covers a detach that happens between posting and
                    // running.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded() || !isVisible()) {
                                return;
                            }

                            // The child must also be attached and visible before seat data is
                            // forwarded; otherwise the update is dropped.
                            if (roomFragment == null || !roomFragment.isAdded() || !roomFragment.isVisible()) {
                                return;
                            }
                            roomFragment.onSeatDataChange(seatBean);
                        }
                    });

                }

                @Override
                public void onUserRoleChange(ERoomRole role) {
                    // The role is applied to this fragment only while it is visible, but it is
                    // forwarded to the child whenever the child is added, even if the parent is
                    // hidden.
                    if (isAdded() && isVisible()) {
                        roomRole = role.getRole();
                        initRoomRole();
                    }
                    if (roomFragment != null && roomFragment.isAdded()) {
                        roomFragment.onUserRoleChange(role);
                    }
                }

                @Override
                public void onBackgroundChange(final String background) {
                    Logger.logMsg("RoomFragment", "房间背景变更 background = " + background);
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded() || !isVisible()) {
                                return;
                            }
                            // The room type comes from RoomManager when the Runnable runs, not
                            // from the local roomInfo.
                            loadRoomBackground(RoomManager.getInstance().getRoomType(), background);
                        }
                    });
                }

                @Override
                public void onOnlineNumberChange(final int i) {
                    Logger.logMsg("RoomFragment", "房间ID或在线人数发生变更 onlineNUmber = " + i);
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded() || !isVisible()) {
                                return;
                            }
                            RoomManager manager = RoomManager.getInstance();
                            // Only wedding rooms show the online count in tvRoomId. For example,
                            // room number 1234 with i = 56 gives the ID prefix, 1234, the online
                            // label and 56. Other room types show popularity in tvRoomBaseInfo,
                            // which this callback leaves as it is.
                            switch (manager.getRoomType()) {
                                case WEDDING_ROOM:
                                    tvRoomId.setText("ID：" + roomInfo.getNumber() + "  " + "在线  " +
                                            i);
                                    break;
                            }

                        }
                    });
                }

                @Override
                public void showMusicListDialog() {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    // The tag "MusicListDialog" is the same one onActivityResult uses to find this
                    // dialog and forward results to it.
                    new MusicListDialog().show(getChildFragmentManager(), "MusicListDialog");
                }

                @Override
                public void onMusicChange(final String musicName) {
                    Logger.logMsg("RoomFragment", "房间播放音乐发生变更 musicName = " + musicName);
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded() || !isVisible()) {
                                return;
                            }
                            if (tvRoomMusic == null) {
                                return;
                            }
                            // A null or empty name shows the placeholder prompt instead. The label
                            // is visible only when the current role can control music.
                            if (NullCheckUtils.isNullOrEmpty(musicName)) {
                                tvRoomMusic.setText("设置音乐");
                            } else {
                                tvRoomMusic.setText(musicName);
                            }
                            tvRoomMusic.setVisibility(RoomManager.getInstance().getRoomRole().isCanControlMusic() ? View.VISIBLE :
                                    View.GONE);
                            tvRoomMusic.setSelected(true);
                        }
                    });
                }

                @Override
                public void refreshNextSongTip(final String tipTxt) {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded() || !isVisible()) {
                                return;
                            }
                            if (tvRoomMusic != null) {
                                // An empty tip hides the music label. A non-empty tip both shows
                                // it and replaces its text.
                                tvRoomMusic.setVisibility(NullCheckUtils.isNullOrEmpty(tipTxt) ? View.GONE :
                                        View.VISIBLE);
                                if (!NullCheckUtils.isNullOrEmpty(tipTxt)) {
                                    tvRoomMusic.setText(tipTxt);
                                }
                            }
                        }
                    });
                }

                @Override
                public void showRoomMemberManageDialog() {
                    if (isAdded() && isVisible()) {
                        showMemberManageDialog();
                    }
                }

                @Override
                public void onSoundRouteStatusChanged(ESoundRouteStatus status, boolean forceSpeaker) {
                    Logger.logMsg("RoomFragment", "本地音频路由变更 status = " + status);
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    updateLoudspeakerIcon(forceSpeaker);
                }

                @Override
                public void onIconStatusChange(int icon, boolean open) {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    // The icon argument is not read. Any change refreshes the KTV music button and
                    // redraws the mute icon with the open flag as its second argument and false as
                    // its first. The loudspeaker icon is redrawn without forcing the speaker.
                    refreshMusicButton();
                    updateMuteIcon(false, open);
                    updateLoudspeakerIcon(false);
                }

                @Override
                public void onSilenceStatusChanged(boolean status, boolean localEar, boolean localMic) {
                    Logger.logMsg("RoomFragment", "闭麦状态发生变更 isInMute = " + status);
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    // status is only logged. The icon is driven by the local mic flag and the
                    // local ear flag, in that order.
                    updateMuteIcon(localMic, localEar);
                }

                @Override
                public void showSendGift2SomeOneDialog(BaseUserBean bean) {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    // A missing user or user id is reported through UploadReporter, and no gift
                    // dialog opens.
                    if (bean == null || NullCheckUtils.isNullOrEmpty(bean.getUserId())) {
                        UploadReporter.reportIllegalDataPair(TAG, "点击展示向某人送礼弹窗时的回调数据baseUserBean无效");
                        return;
                    }
                    showGiftDialog(bean.getUserId());
                }

                @Override
                public void showChatDialog(String senderId) {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    showMsgDialog(senderId);
                }

                @Override
                public void showSeatMenuDialog(List<ERoomSeatMenuOption> list, ERoomSeat seat, View clickView) {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    // The RoomFragment.this qualifier is required. The anonymous listener has a
                    // method with the same name and signature, so an unqualified call would call
                    // itself again.
                    RoomFragment.this.showSeatMenuDialog(list, seat, clickView);
                }

                @Override
                public void showUserInfoDialog(String userId) {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    showUserCardDialog(userId);
                }

                @Override
                public void showSeatUpConfirmDialog(Callback<Boolean> callback) {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    // Qualified for the same reason as the seat-menu call: without it the listener
                    // method would recurse.
                    RoomFragment.this.showSeatUpConfirmDialog(callback);
                }

                @Override
                public void showSeatUnlockConfirmDialog(Callback<Boolean> callback) {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    // Qualified for the same reason as the seat-menu call: without it the listener
                    // method would recurse.
                    RoomFragment.this.showSeatUnlockConfirmDialog(callback);
                }

                @Override
                public void onBannerDataChange(List<RoomBannerBean> bannerList) {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    // A null or empty banner list hides the banner view instead of passing an
                    // empty list to it.
                    if (NullCheckUtils.isNullOrEmpty(bannerList)) {
                        rbRoom.setVisibility(View.GONE);
                        return;
                    }
                    rbRoom.setBanners(bannerList);
                }

                @Override
                public void onRankChange(List<BaseUserBean> rank) {
                    updateRankList(rank);
                }

                @Override
                public void onRoomNameChange(final String name) {
                    Logger.logMsg("RoomFragment", "房间名发生变更 name = " + name);
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    // Null or empty names are ignored, so the header keeps its previous name.
                    if (NullCheckUtils.isNullOrEmpty(name)) {
                        return;
                    }
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded() || !isVisible()) {
                                return;
                            }
                            RoomManager manager = RoomManager.getInstance();
                            // Wedding rooms use the tvRoomName header; all other types use
                            // tvRoomNameNew. refreshRoomView makes the same split.
                            if (ERoomType.WEDDING_ROOM.equals(manager.getRoomType())) {
                                tvRoomName.setText(name);
                            } else {
                                tvRoomNameNew.setText(name);
                            }
                        }
                    });
                }

                @Override
                public void onFavorStatusChange(boolean isFavor) {
                    Logger.logMsg("RoomFragment", "房间收藏状态变更 isFavor = " + isFavor);
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    RoomManager manager = RoomManager.getInstance();
                    // Wedding rooms swap the collect icon. Other types rebuild the ID and
                    // popularity line from RoomManager's room info and hide the collect text once
                    // the room is favored.
                    if (ERoomType.WEDDING_ROOM.equals(manager.getRoomType())) {
                        ivRoomCollect.setImageResource(isFavor ? R.drawable.icon_collect_s : R.drawable.icon_collect_n);
                    } else {
                        BaseRoomInfoBean roomDetail = RoomManager.getInstance().getRoomInfo();
                        tvRoomBaseInfo.setText("ID：" + roomDetail.getNumber() + " 人气 " + TextFormatUtil.formatCount(roomDetail.getPopularity()));
                        tvRoomCollect.setVisibility(isFavor ? View.GONE : View.VISIBLE);
                    }
                }

                @Override
                public void onGiftAnimEnter(GiftActionBean giftActionBean) {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    // If the child is missing, detached or hidden, the gift animation is logged
                    // and dropped rather than queued.
                    if (roomFragment == null
                            || !roomFragment.isAdded() || !roomFragment.isVisible()) {
                        Logger.wtf("roomCoreFragment is null or roomCoreFragment is not add " +
                                "or roomCoreFragment is invisible");
                        return;
                    }
                    roomFragment.onGiftAnimEnter(giftActionBean);
                }

                @Override
                public void onOwnerMsgChange(final BaseUserBean ownerMsg) {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded() || !isVisible()) {
                                return;
                            }
                            if (roomFragment == null
                                    || !roomFragment.isAdded() || !roomFragment.isVisible()) {
                                return;
                            }
                            roomFragment.onOwnerMsgChange(ownerMsg);
                        }
                    });
                }

                @Override
                public void onRoomTypeChange(final ERoomType type, final RoomInfoBean roomInfo) {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }

                    // The parameter roomInfo shadows the field, which is why the Runnable writes
                    // the field through RoomFragment.this.
                    if (roomInfo == null) {
                        return;
                    }

                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 同类型的游戏房只需刷新子页面
                            if (RoomFragment.this.roomInfo.getType().equals(roomInfo.getType())) {
                                if (roomFragment instanceof GameRoomFragment) {
                                    GameRoomFragment videoRoomFragment = (GameRoomFragment) roomFragment;
                                    videoRoomFragment.setRoomInfo(roomInfo);
                                    RoomFragment.this.roomInfo = roomInfo;
                                    RoomFragment.this.dismissLoading(500);
                                    return;
                                }
                            }
                            RoomFragment.this.roomInfo = roomInfo;
                            RoomFragment.this.updateRoomInfo(roomInfo);
                            refreshRoomView();
                            RoomFragment.this.dismissLoading(500);
                        }
                    });
                }

                @Override
                public void onAudioVolumeIndication(List<Integer> mikeIndexList, List<String> userIdList) {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    // roomFragment is read once into a local, so the null check and the call use
                    // the same reference.
                    BaseRoomFragment2 fragment = roomFragment;
                    if (fragment == null) {
                        Logger.wtf("RoomFragment", "roomCoreFragment is null");
                        return;
                    }
                    fragment.onAudioVolumeIndication(mikeIndexList, userIdList);
                }

                @Override
                public void onRoomPopularityChanged(int popularity) {
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    BaseRoomFragment2 fragment = roomFragment;
                    // Only the wedding child shows this value; popularity is passed to it as the
                    // bless value, and other children ignore the event.
                    if (fragment == null || !(fragment instanceof WeddingRoomFragment)) {
                        return;
                    }

                    WeddingRoomFragment weddingRoomFragment = (WeddingRoomFragment) fragment;
                    weddingRoomFragment.updateBlessValue(popularity);
                }
            };
        }
        // Runs on every call, so each onResume adds roomEventListener to RoomManager again.
        RoomManager.getInstance().addListener(roomEventListener);

        if (roomFragment != null) {
            // Lets the child's rank trigger open the parent's rank dialog.
            roomFragment.setEventHandler(new BaseRoomFragment2.RoomEventHandler() {
                @Override
                public void onShowRank() {
                    showRankDialog();
                }
            });
        }
        // Handles choices from RoomMoreOptionDialog. Favor, mic control and ear monitor go
        // straight to RoomManager; the other options open dialogs or screens.
        moreOptionListener = new RoomMoreOptionDialog.OptionSelectListener() {
            @Override
            public void onOptionSelected(ERoomOption optionType) {
                switch (optionType) {
                    case UN_FAVOR_ROOM: {
                        // Only asks RoomManager to flip the favor state. The UI change arrives
                        // later through onFavorStatusChange.
                        RoomManager.getInstance().toggleFavor();
                        break;
                    }
                    case BLACKLIST: {
                        showUserOptionDialog(ERoomUserOption.CHECK_BLACKLIST);
                        break;
                    }
                    case EXIT: {
                        showExitConfirmDialog();
                        break;
                    }
                    case MANAGER: {
                        showUserOptionDialog(ERoomUserOption.MANAGER_MANAGE);
                        break;
                    }
                    case MODIFY_INFO: {
                        showModifyRoomDialog();
                        break;
                    }
                    case MIC_CONTROL: {
                        RoomManager.getInstance().showMemberManage();
                        break;
                    }
                    case EAR_MONITORING: {
                        // Sets ear monitoring to the opposite of its current state, so each
                        // selection flips it.
                        RoomManager.getInstance().toggleEarMonitor(!RoomManager.getInstance().isEarMonitorOn());
                        break;
                    }
                    case MODIFY_BACKGROUND: {
                        showRoomBgDialog();
                        break;
                    }
                    case SHARE_ROOM: {
                        // Share data from RoomManager takes priority, with the share from the
                        // initial roomInfo as the fallback. If neither exists, a toast is shown
                        // and no share dialog opens.
                        RoomShareBean share = RoomManager.getInstance().getRoomShare();

                        if (share == null) {
                            share = roomInfo.getShare();
                        }

                        if (share == null) {
                            toast("分享数据异常");
                            return;
                        }

                        showShareDialog(share);
                        break;
                    }
                    case REPORT_ROOM: {
                        Jumper.openReportActivity(activity, EReportCategory.REPORT_ROOM,
                                RoomManager.getInstance().getRoomId());
                        break;
                    }
                }
            }
        };

        // Only game rooms react to list clicks. A 300 ms SizeAnimation resizes the list between
        // dp_80 and dp_250. The flag is flipped after the animation starts, so the target height
        // is chosen from the old state.
        ilRoomMsgList.setOnMsgListClickListener(new ImMsgLayout.MsgListClickListener() {

            @Override
            public void onListClick() {
                RoomManager manager = RoomManager.getInstance();
                switch (manager.getRoomType()) {
                    case GAME_ROOM:
                        SizeAnimation mImageAnim = new SizeAnimation(true,
                                (int) getDim(msgListExpanded ? R.dimen.dp_80 : R.dimen.dp_250),
                                ilRoomMsgList);
                        mImageAnim.setDuration(300);
                        ilRoomMsgList.startAnimation(mImageAnim);
                        msgListExpanded = !msgListExpanded;
                        break;

                    default:
                        break;
                }
            }
        });
        // Paired with setListener(null) in onDestroyView.
        GiftHistoryManager.getInstance().setListener(this);
    }


    /**
     * Stores whether float permission is already granted into hasFloatPermission. If it is
     * granted, or AppSpCache says not to remind, nothing is shown. Otherwise a dialog offers to
     * request the permission, and the grant result updates hasFloatPermission. The decline button
     * has no action.
     */
    private void showFloatWindowPermissionDialog() {
        hasFloatPermission = FloatPermissionManager.Companion.getInstance().hasPermission(activity);
        if (hasFloatPermission || !AppSpCache.getInstance().shouldRemindFloat()) {
            return;
        }
        new BaseMessageDialog(activity,
                null,
                "为了能够提供更好的体验，希望您能提供悬浮窗权限。",
                "同意", "下次再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatPermissionManager.Companion.getInstance().requestPermission(activity, new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        hasFloatPermission = data;
                    }
                });
            }
        }, null).showPopupWindow();

        // The reminder is marked as soon as the dialog is shown, so agreeing, declining and
        // dismissing all count as having been reminded.
        AppSpCache.getInstance().markFloatRemind();
    }

    /**
     * Requires a non-null roomInfo before the role step. Without one it falls back to RoomManager.
     * An empty room id gives only a toast. Missing manager room info makes it rejoin by id and
     * finish the activity, leaving the role unset. Otherwise it adopts the manager's room info.
     */
    private void initRoomRole() {
        if (!isAdded()) {
            return;
        }

        if (roomInfo == null) {
            if (NullCheckUtils.isNullOrEmpty(RoomManager.getInstance().getRoomId())) {
                toast("房间数据异常");
                return;
            }
            if (RoomManager.getInstance().getRoomInfo() == null) {
                RoomManager.getInstance().joinRoomById(RoomManager.getInstance().getRoomId(), null, null);
                // The activity is finished right after the rejoin is requested, so this fragment
                // never finishes its role setup.
                activity.finish();
                return;
            }
            roomInfo = RoomManager.getInstance().getRoomInfo();
        }
        
        roomRole = RoomManager.getInstance().getRoomRole();
        if (roomRole == null) {
            // getRole() is used as an index into the ERoomRole constants: 0 gives the first
            // constant, and a value at or beyond values().length throws
            // ArrayIndexOutOfBoundsException. The derived role is stored in RoomManager so later
            // reads agree with it.
            roomRole = ERoomRole.values()[roomInfo.getRole()].getRole();
            RoomManager.getInstance().setRoomRole(roomRole);
        }
    }

    /**
     * A null roomInfo leaves the room, just as initRoomInfo does. Otherwise it fills the header
     * for the room type, loads the background, checks the mic state, sets the music label, then
     * the rank list and banners.
     */
    private void refreshRoomView() {
        if (roomInfo == null) {
            toast("房间数据异常，请尝试重进");
            RoomManager.getInstance().leaveRoom();
            return;
        }

        if (ERoomType.WEDDING_ROOM.equals(roomInfo.getType())) {
            tvRoomName.setText(roomInfo.getName());
            // The header background image is shown and loaded through GlideUtils only when its URL
            // is non-empty; otherwise the view is hidden.
            ivRoomHeadBg.setVisibility(NullCheckUtils.isNullOrEmpty(roomInfo.getHeadBackground()) ? View.GONE : View.VISIBLE);
            if (!NullCheckUtils.isNullOrEmpty(roomInfo.getHeadBackground())) {
                GlideUtils.load(activity, roomInfo.getHeadBackground(), ivRoomHeadBg);
            }
            tvRoomId.setText("ID：" + roomInfo.getNumber() + "  " + "在线  " +
                    roomInfo.getOnline());
            ivRoomCollect.setImageResource(roomInfo.isFavored() ? R.drawable.icon_collect_s : R.drawable.icon_collect_n);
        } else {
            tvRoomNameNew.setText(roomInfo.getName());
            // Example: number 1234 with popularity formatted by TextFormatUtil.formatCount, placed
            // after the popularity label.
            tvRoomBaseInfo.setText("ID：" + roomInfo.getNumber() + " 人气 " + TextFormatUtil.formatCount(roomInfo.getPopularity()));
            tvRoomCollect.setVisibility(roomInfo.isFavored() ? View.GONE : View.VISIBLE);
        }

        loadRoomBackground(roomInfo.getType(), roomInfo.getBackground());
        // The mic state is checked only when the current user holds a seat in this room.
        if (RoomManager.getInstance().isUserOnSeat(roomInfo)) {
            RoomManager.getInstance().checkMyMicState();
        }

        // KTV rooms hide this label, because their song list is reached through the separate
        // choose-music button. Every other type shows the room music or the placeholder prompt.
        switch (roomInfo.getType()) {
            case KTV_ROOM:
                tvRoomMusic.setVisibility(View.GONE);
                break;

            default:
                if (!NullCheckUtils.isNullOrEmpty(roomInfo.getMusic())) {
                    tvRoomMusic.setText(roomInfo.getMusic());
                } else {
                    tvRoomMusic.setText("设置音乐");
                }
                tvRoomMusic.setSelected(true);
                break;
        }
        updateRankList(roomInfo.getRank());
        // 房间插播
        rbRoom.setBanners(roomInfo.getBanner());
    }

    private void updateRankList(List<BaseUserBean> rankList) {
    }

    /**
     * The caller passes the room as a JSON string. It is stored under KEY_DATA and parsed into a
     * RoomInfoBean by initRoomInfo during init.
     */
    public static RoomFragment newInstance(String roomJson) {
        RoomFragment fragment = new RoomFragment();
        Bundle args = new Bundle();
        args.putString(EArgsKey.KEY_DATA.getKey(), roomJson);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always posted to the UI thread, and skipped if the view is not bound yet. Non-KTV rooms hide
     * the button and its badge. KTV rooms show the button and a badge from KtvManager's count: 5
     * shows "5", 150 shows "99+", and 0 hides the badge without clearing its old text.
     */
    private void refreshMusicButton() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ivRoomChooseMusicBtn == null) {
                    return;
                }

                RoomManager manager = RoomManager.getInstance();
                if (!ERoomType.KTV_ROOM.equals(manager.getRoomType())) {
                    ivRoomChooseMusicBtn.setVisibility(View.GONE);
                    tvRoomChosenMusic.setVisibility(View.GONE);
                    return;
                }

                ivRoomChooseMusicBtn.setVisibility(View.VISIBLE);
                int count = KtvManager.getInstance().getMusicCount();
                if (count > 0) {
                    tvRoomChosenMusic.setText(count > 99 ? "99+" : String.valueOf(count));
                }
                tvRoomChosenMusic.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The order matters. roomInfo has to be parsed before initRoomRole, which may replace it.
     * updateRoomInfo and initImList then get the resolved value. Listeners are registered before
     * refreshRoomView draws the first full state.
     */
    @Override
    protected void init(View rootView) {
        super.init(rootView);
        initRoomInfo();
        showFloatWindowPermissionDialog();
        initRoomRole();
        updateRoomInfo(roomInfo);
        initImList(roomInfo);
        initRoomEventListener();
        refreshRoomView();


        FaceDataCenter.getInstance().init();
    }

    /**
     * Removes any current child first, then builds one for the room type. Any type not listed gets
     * a ChatRoomFragment. The new child is bound to the container, name and root views before it
     * replaces the container. commitAllowingStateLoss lets this run after state has been saved, at
     * the risk of the transaction being lost on restore.
     */
    @Override
    protected void bindGameInsertListener(RoomInfoBean bean) {
        if (roomFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(roomFragment)
                    .commitAllowingStateLoss();
            roomFragment = null;
        }

        switch (bean.getType()) {
            case KTV_ROOM:
                roomFragment = KtvRoomFragment.newInstance(bean);
                break;
            case WEDDING_ROOM:
                roomFragment = WeddingRoomFragment.newInstance(bean);
                break;
            case GAME_ROOM:
                roomFragment = GameRoomFragment.newInstance(bean);
                break;
            default:
                roomFragment = ChatRoomFragment.newInstance(bean);
                break;
        }

        if (roomFragment != null) {
            roomFragment.bindViews(flRoomContainer, tvRoomName, clRoomRoot);
            getChildFragmentManager().beginTransaction()
                    .replace(flRoomContainer.getId(), roomFragment)
                    .commitAllowingStateLoss();
        }

        super.bindGameInsertListener(bean);
    }

    /**
     * Activity results are also forwarded to the child dialog tagged "MusicListDialog" if it is
     * currently attached; otherwise only the superclass sees them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Fragment musicImportFragment =
                getChildFragmentManager().findFragmentByTag("MusicListDialog");
        if (musicImportFragment != null) {
            musicImportFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice. The unregister-first step
        // keeps a recreated view from failing here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the EventBus registration from onCreateView and the RoomManager listener from
        // initRoomEventListener.
        EventBus.getDefault().unregister(this);
        RoomManager.getInstance().removeListener(roomEventListener);

        GiftHistoryManager.getInstance().setListener(null);
    }

    /**
     * 渲染K歌房点歌
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KtvMusicListEvent event) {
        // Only ORDERED_MUSIC_COUNT_CHANGE is handled; every other KTV list event is ignored here.
        switch (event.getEvent()) {
            case ORDERED_MUSIC_COUNT_CHANGE:        // 点歌数量变更
                refreshMusicButton();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the id from roomInfo, so roomInfo must be non-null when the fragment resumes. The
        // floating room window is hidden while the full screen is showing.
        RoomManager.getInstance().recoverRoomInfo(roomInfo.getRoomId());
        RoomWindowManager.INSTANCE.hide();

        // Adds roomEventListener to RoomManager again each time the fragment resumes.
        initRoomEventListener();
    }

    @Override
    public void onViewClicked(View view) {
        // The superclass handles the click first; the switch then adds this screen's actions by
        // view id.
        super.onViewClicked(view);
        switch (view.getId()) {
            // 麦克风、扬声器开关
            case R.id.iv_room_mute_btn:
                // Requests the opposite of the current seat mute state, so each tap flips the mic.
                RoomManager.getInstance().switchMicMute(!RoomManager.getInstance().isSeatMuted(), true);
                break;

            case R.id.iv_room_loudspeaker_btn:
                RoomManager.getInstance().changeSoundRoute(null, true);
                break;

            // 房间管理操作、房间面板设置、黑名单、在线管理
            case R.id.iv_room_menu:
            case R.id.iv_room_more:
                // Both menu buttons stop taking clicks before the dialog opens, so quick repeated
                // taps cannot open several dialogs.
                ivRoomMore.setClickable(false);
                ivRoomMenu.setClickable(false);
                showMoreOptionDialog();
                break;

            // 礼物
            case R.id.iv_room_send_gift_btn:
                // A null receiver opens the gift dialog without a preselected user.
                showGiftDialog(null);
                break;

            // 点歌
            case R.id.iv_room_choose_music_btn:
                new MusicListDialog().show(getChildFragmentManager(), "MusicListDialog");
                break;
            // 消息按钮
            case R.id.iv_room_msg_btn:
                showMsgDialog(null);
                break;

            case R.id.tv_room_collect:
            case R.id.iv_room_collect:
                RoomManager.getInstance().toggleFavor();
                break;
            case R.id.tv_room_music:
                RoomManager roomManager = RoomManager.getInstance();
                // In KTV rooms this label opens the song list through
                // MusicListDialog.newInstance(1). In other rooms only users whose role can control
                // music get a response: the control popup if music is playing, otherwise
                // MusicActivity.
                if (ERoomType.KTV_ROOM.equals(roomManager.getRoomType())) {
                    // 打开点歌列表
                    MusicListDialog.newInstance(1).show(getChildFragmentManager(), "MusicListDialog");
                    return;
                }

                if (roomManager.getRoomRole().isCanControlMusic()) {
                    // 如果房间音乐有播放，就展示遮罩
                    if (MusicManager.INSTANCE.isPlaying()) {
                        showMusicControlPopup(tvRoomMusic);
                    } else {
                        MusicActivity.Companion.start(activity);
                    }
                }
                break;

            case R.id.tv_room_gift_name:
            case R.id.tv_room_gift_receiver:
            case R.id.tv_room_gift_sender:
            case R.id.tv_room_gift_send:
                // Every gift-banner label opens the same gift history popup.
                new GiftHistoryDialog(activity).showPopupWindow();
                break;

            case R.id.iv_room_invite_btn:
                showUserOptionDialog(ERoomUserOption.INVITE_FRIEND_JOIN_ROOM);
                break;

            case R.id.iv_room_face:
                // The face dialog is tied to the room's conversation id, not its room id.
                showFaceDialog(roomInfo.getConversationId());
                break;

            case R.id.tv_room_id:
                // 查看当前在线用户
                showUserOptionDialog(ERoomUserOption.CHECK_ONLINE_MEMBER);
                break;

            case R.id.tv_room_how_to_play:
                showHowToPlayDialog(false);
                break;

            case R.id.tv_room_rank_title:
            case R.id.iv_room_rank_1:
            case R.id.iv_room_rank_2:
            case R.id.iv_room_rank_3:
                showRankDialog();
                break;
        }
    }

    /**
     * 未读消息显示回调
     *
     * @param event 事件总线事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImUnreadEvent event) {
        if (tvRoomUnread == null) {
            return;
        }
        // Example: 120 unread shows "99+", and 7 shows "7". Zero or less hides the badge and
        // clears its text.
        if (event.getUnread() > 0) {
            tvRoomUnread.setText(event.getUnread() > 99 ? "99+" : String.valueOf(event.getUnread()));
            tvRoomUnread.setVisibility(View.VISIBLE);
        } else {
            tvRoomUnread.setVisibility(View.GONE);
            tvRoomUnread.setText("");
        }
    }

    /**
     * 点歌数量更新回调
     *
     * @param event 事件总线事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomMusicCountEvent event) {
        if (tvRoomChosenMusic == null) {
            return;
        }
        // The badge changes only while the choose-music button is visible, which
        // refreshMusicButton allows only in KTV rooms. Elsewhere the event has no effect.
        if (ivRoomChooseMusicBtn != null && ivRoomChooseMusicBtn.getVisibility() == View.VISIBLE) {
            tvRoomChosenMusic.setVisibility(event.getMusicCount() > 0 ? View.VISIBLE : View.GONE);
            if (event.getMusicCount() > 0) {
                tvRoomChosenMusic.setText(event.getMusicCount() > 99 ? "99+" : String.valueOf(event.getMusicCount()));
            }
        }
    }
}
