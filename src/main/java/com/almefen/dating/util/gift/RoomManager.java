/*
 * Keeps the client side of one voice room at a time in a lazily created shared instance: role,
 * share data, favorite, mute and ear-monitor flags, background lock, enter time and counters,
 * beside fields the parent class holds. createRoom, joinRoomById and fetchAndEnterRoom end in
 * enterRoom, which leaves any other room, runs applyRoomState then updateRoomInfo, joins on a
 * worker thread and opens the room page. Later snapshots pass updateRoomInfo, which drops other
 * channels' data and turns same-room differences into OnRoomEventListener callbacks before
 * storing. Seat, mute and favorite actions call RoomService. leaveRoomInternal tears it all down.
 */
package com.almefen.dating.util.gift;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quararen.json.Json;
import com.quararen.ut.ThreadUtils;
import com.quararen.ut.activity.ActivityStack;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.RoomActivity;
import com.almefen.dating.api.RoomService;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.interfaces.BaseHandler;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.interfaces.room.OnRoomEventListener;
import com.almefen.dating.base.interfaces.room.RoomCreateCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.GameCodeBean;
import com.almefen.dating.bean.room.KtvMusicInfoBean;
import com.almefen.dating.bean.room.RoomBannerBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.room.RoomRenewTokenBean;
import com.almefen.dating.bean.room.RoomRoleBean;
import com.almefen.dating.bean.room.RoomShareBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.overlay.CallStateHelper;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.dialog.room.RoomCreateDialog;
import com.almefen.dating.enumeration.ESoundRouteStatus;
import com.almefen.dating.enumeration.EVoiceType;
import com.almefen.dating.enumeration.room.ERoomRole;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.enumeration.room.ERoomSeatMenuOption;
import com.almefen.dating.enumeration.room.ERoomSeatStatus;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.floatwindow.room.RoomWindowManager;
import com.almefen.dating.music.player.MusicManager;
import com.almefen.dating.page.room.RoomFragment;
import com.almefen.dating.rtc.RoomRtcHandler;
import com.almefen.dating.rtc.TrtcCallEventListener;
import com.almefen.dating.rtc.TrtcCallingManager;
import com.almefen.dating.util.AppForegroundHelper;
import com.almefen.dating.util.AudioRouteHelper;
import com.almefen.dating.util.TestDataUtils;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.im.FacePackageCache;
import com.almefen.dating.util.image.CompareUtils;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.util.stats.UploadReporter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * The listeners list, roomInfo, roomId, roomPassword, index and the seat helpers (getSeats,
 * getMySeat, getOwner, isOwner, downSeat, upSeat) are not declared here; they come from
 * RoomDataManager, and every method below reads or writes them as shared state.
 */
public class RoomManager extends RoomDataManager {
    /**
     * The single shared instance, created on the first getInstance call and never replaced
     * afterwards.
     */
    private static RoomManager instance;
    /**
     * -1 means "not yet known": getEnterTime fills it lazily from server time, resetEnterTime
     * overwrites it after joining, and applyRoomState(null) puts it back to -1 on leaving.
     */
    private long enterTime = -1;
    /**
     * Null until applyRoomState or setRoomRole first runs; after leaving it holds the ORDINARY
     * role rather than null. onSeatClick and showMemberManage read its permission flags.
     */
    private RoomRoleBean roomRole;
    private RoomShareBean roomShare;
    /**
     * Counts token renewals attempted after a failure; retryRefreshToken stops at 3, and both a
     * successful renewal and applyRoomState set it back to 0.
     */
    private int tokenRetryCount = 0;
            /**
             * Raised by increaseRef and lowered by decreaseRef with no bounds; isSingleRef only
             * reports whether it is exactly 1.
             */
            private int refCount = 0;
    public boolean hasShownRules;
    /**
     * applyRoomState clears seatMuted, micMuted, earMonitorOn and favored for every room change,
     * but not gameStarted or backgroundLocked; gameStarted is cleared on a room type change or on
     * entering a game room, and backgroundLocked only by clearBackgroundLock.
     */
    private boolean gameStarted, favored, seatMuted, micMuted, earMonitorOn, backgroundLocked;
    /**
     * Compared by isActiveUser; it is only ever set through setActiveUserId.
     */
    private String activeUserId;
    /**
     * Starts on the speaker route and is put back to it when applyRoomState runs with no room.
     */
    private ESoundRouteStatus soundRoute = ESoundRouteStatus.ROUTE_SPEAKER;

    /**
     * Lazy creation without a lock, so the first call decides the instance that every later caller
     * shares.
     */
    public static RoomManager getInstance() {
        if (instance == null) {
            instance = new RoomManager();
        }
        return instance;
    }

            /**
             * Compares an incoming room snapshot with the stored roomInfo and fires one
             * OnRoomEventListener callback per changed part; it only reads the old values, since
             * updateRoomInfo stores the new bean right after this returns.
             */
            private void checkDataIsChanged(RoomInfoBean roomInfoBean) {
        // With no listeners there is nobody to notify, so the diff is skipped; the caller still
        // replaces roomInfo afterwards.
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            Logger.attention("RoomDataManager", "checkDataIsChanged", "onRoomEventListener is null");
            return;
        }
        if (roomInfoBean == null) {
            Logger.wtf("RoomDataManager", "checkDataIsChanged:'roomInfoBean' is null");
            return;
        }
        // Gives the old-value getters below a blank bean to read when nothing is stored yet;
        // updateRoomInfo overwrites this placeholder with the new bean as soon as the diff ends.
        if (roomInfo == null) {
            roomInfo = new RoomInfoBean();
        }

                // A type change ends the diff here: only onRoomTypeChange fires, carrying the
                // whole new bean, so name, online, rank, seat and banner callbacks are not sent
                // for that snapshot.
                if (roomInfoBean.getIntType() != roomInfo.getIntType()) {
            gameStarted = false;

                        // Leaving a KTV room releases the KTV player, and switching into KTV
                        // resets the music player, so the two audio sources never run at once
                        // across the switch.
                        if (!ERoomType.KTV_ROOM.equals(roomInfoBean.getType()) && ERoomType.KTV_ROOM.equals(roomInfo.getType())) {
                KtvMediaPlayerManager.getInstance().release();
            }
            if (ERoomType.KTV_ROOM.equals(roomInfoBean.getType()) && !ERoomType.KTV_ROOM.equals(roomInfo.getType())) {
                MusicManager.INSTANCE.reset();
            }

                        // The check runs against the incoming bean's seats, so a non-owner still
                        // seated in the new layout is dropped to the audience RTC role.
                        if (isNonOwnerOnSeat(roomInfoBean)) {
                switchToAudience();
            }
            for (OnRoomEventListener l : listeners) {
                // The locally tracked favorite flag overwrites the server's value on the new bean,
                // so listeners and the stored roomInfo keep what toggleFavor last set.
                roomInfoBean.setFavored(favored);
                l.onRoomTypeChange(roomInfoBean.getType(), roomInfoBean);
            }
            return;
        }

                // A null old name counts as changed, because equals on the new name returns false
                // for null.
                String oldName = roomInfo.getName();
        if (!roomInfoBean.getName().equals(oldName)) {
            for (OnRoomEventListener l : listeners) {
                l.onRoomNameChange(roomInfoBean.getName());
            }
        }

                // Fires on a different room id as well as a different count, so moving between
                // rooms always reports the count even when both rooms have the same number online.
                String oldId = roomInfo.getRoomId();
        int oldCount = roomInfo.getOnline();
        if (!CompareUtils.objectsEqual(oldId, roomInfoBean.getRoomId()) || roomInfoBean.getOnline() != oldCount) {
            for (OnRoomEventListener l : listeners) {
                l.onOnlineNumberChange(roomInfoBean.getOnline());
            }
        }

                // Rank lists only matter to KTV and chat rooms, and popularity only to wedding
                // rooms; other types skip this step.
                switch (roomInfoBean.getType()) {
            case KTV_ROOM:
            case CHAT_ROOM:
                checkRankChanged(roomInfoBean);
                break;
            case WEDDING_ROOM:
                if (roomInfo.getPopularity() != roomInfoBean.getPopularity()) {
                    for (OnRoomEventListener l : listeners) {
                        l.onRoomPopularityChanged(roomInfoBean.getPopularity());
                    }
                }
                break;
            default:
                break;
        }

                // Null music text is treated as empty on both sides, so old null and new "" sends
                // nothing, while old "a" and new null sends onMusicChange with "". KTV rooms skip
                // this, since their music goes through KtvManager.
                if (!roomInfoBean.getType().equals(ERoomType.KTV_ROOM)) {
            String oldMusic = roomInfo.getMusic();
            String newMusic = roomInfoBean.getMusic();
            if (oldMusic == null) {
                oldMusic = "";
            }
            if (newMusic == null) {
                newMusic = "";
            }
            if (!oldMusic.equals(newMusic)) {
                for (OnRoomEventListener l : listeners) {
                    l.onMusicChange(newMusic);
                }
            }
        }

                // Routed through notifyBackgroundChange with needLock false, so while a background
                // is locked the server's background change is not passed on.
                String oldBgUrl = roomInfo.getBackground();
        if (!roomInfoBean.getBackground().equals(oldBgUrl)) {
            notifyBackgroundChange(roomInfoBean.getBackground(), false);
        }

                // A missing old owner always counts as a change; otherwise BaseUserBean.equals
                // decides whether owner callbacks fire.
                BaseUserBean oldOwnerUser = roomInfo.getOwner();
        if (oldOwnerUser == null || !oldOwnerUser.equals(roomInfoBean.getOwner())) {
            for (OnRoomEventListener l : listeners) {
                l.onOwnerMsgChange(roomInfoBean.getOwner());
            }
        }

                // Not a diff: any gift action present in the snapshot starts an entry animation,
                // after the room type is stamped on it so listeners can pick the effect for this
                // room kind.
                if (roomInfoBean.getGiftAction() != null) {
            roomInfoBean.getGiftAction().setRoomType(roomInfoBean.getType());
            for (OnRoomEventListener l : listeners) {
                l.onGiftAnimEnter(roomInfoBean.getGiftAction());
            }
        }

                // Equal sizes fire onBannerDataChange once at the first differing entry and then
                // stop; a size difference, such as 2 old banners against 3 new, fires it once
                // without comparing entries.
                List<RoomBannerBean> oldBanners = roomInfo.getBanner();
        if (oldBanners == null) {
            oldBanners = new ArrayList<>();
        }
        if (oldBanners.size() == roomInfoBean.getBanner().size()) {
            for (int i = 0; i < oldBanners.size(); i++) {
                if (!oldBanners.get(i).equals(roomInfoBean.getBanner().get(i))) {
                    for (OnRoomEventListener l : listeners) {
                        l.onBannerDataChange(roomInfoBean.getBanner());
                    }
                    break;
                }
            }
        } else {
            for (OnRoomEventListener l : listeners) {
                l.onBannerDataChange(roomInfoBean.getBanner());
            }
        }

                // Walks up to the longer list. Indexes past the old list report the new seat;
                // indexes in both lists report only when the entries differ; indexes past the new
                // list, i.e. removed seats, report nothing. Old 8 against new 10 reports seats 8
                // and 9 plus any changed among 0 to 7.
                List<SeatUserBean> oldSeats = roomInfo.getSeats();
        if (oldSeats == null) {
            oldSeats = new ArrayList<>();
        }
        for (int i = 0; i < Math.max(oldSeats.size(), roomInfoBean.getSeats().size()); i++) {
            if (oldSeats.size() <= i) {
                for (OnRoomEventListener l : listeners) {
                    l.onSeatDataChange(roomInfoBean.getSeats().get(i));
                }
            } else if (roomInfoBean.getSeats().size() > i && !oldSeats.get(i).equals(roomInfoBean.getSeats().get(i))) {
                for (OnRoomEventListener l : listeners) {
                    l.onSeatDataChange(roomInfoBean.getSeats().get(i));
                }
            }
        }

                // Finds the current user's seat in the new layout, marks its icon, and copies its
                // mute status into seatMuted; setSeatMuted also turns the RTC microphone on or
                // off. Only the first matching seat is used, and a user on no seat changes nothing
                // here.
                for (SeatUserBean seatBean : roomInfoBean.getSeats()) {
            if (seatBean.getUser() != null && seatBean.getUser().getUserId().equals(UserInfoManager.getInstance().getUserId())) {
                for (OnRoomEventListener l : listeners) {
                    l.onIconStatusChange(seatBean.getRoomSeat().getSeatId(), true);
                }

                                // Seat status is an int holding an ERoomSeatStatus ordinal, hence
                                // the ordinal comparison.
                                if (seatBean.getStatus() == ERoomSeatStatus.MUTE.ordinal()) {
                    setSeatMuted(true, false);
                } else {
                    setSeatMuted(false, false);
                }
                break;
            }
        }
    }

    // Notifies listeners when the size or any entry of the rank list differs.
    private void checkRankChanged(RoomInfoBean roomInfoBean) {
        // Null and empty lists both count as size 0. Equal sizes compare entry by entry and fire
        // once at the first difference; two empty lists fire nothing. Any size difference fires
        // once, with a null new rank passed on as an empty list.
        List<BaseUserBean> oldRank = roomInfo.getRank();
        int oldSize = NullCheckUtils.isNullOrEmpty(oldRank) ? 0 : oldRank.size();
        int newSize = NullCheckUtils.isNullOrEmpty(roomInfoBean.getRank()) ? 0 : roomInfoBean.getRank().size();
        if (oldSize == newSize) {
            for (int i = 0; i < oldSize; i++) {
                if (!oldRank.get(i).equals(roomInfoBean.getRank().get(i))) {
                    for (OnRoomEventListener l : listeners) {
                        l.onRankChange(roomInfoBean.getRank() == null ? new ArrayList<>() : roomInfoBean.getRank());
                    }
                    return;
                }
            }
            return;
        }
        for (OnRoomEventListener l : listeners) {
            l.onRankChange(roomInfoBean.getRank() == null ? new ArrayList<>() : roomInfoBean.getRank());
        }
    }

    // Flags the user with the highest popularity (owner or seat) as popular king.
            private RoomInfoBean markPopularKing(RoomInfoBean roomInfoBean) {
        // The owner is the starting candidate and a seat wins only with strictly higher
        // popularity, so ties stay with the owner or the earlier seat: owner 5, seat "2" with 9
        // and seat "4" with 9 crowns seat 2. A top value of 0 crowns nobody. The parsed seat id is
        // then used as an index into the seat list, so it must equal the seat's position there.
        int maxPopSeatId = ERoomSeat.ROOM_OWNER.getSeatId();
        int maxPopularity = roomInfoBean.getOwner().getPopularity();
        for (SeatUserBean seatBean : roomInfoBean.getSeats()) {
            if (seatBean.getUser() != null && !NullCheckUtils.isNullOrEmpty(seatBean.getUser().getUserId()) &&
                    seatBean.getUser().getPopularity() > maxPopularity) {
                maxPopularity = seatBean.getUser().getPopularity();
                maxPopSeatId = Integer.parseInt(seatBean.getSeatId());
            }
        }
        if (maxPopularity > 0) {
            if (maxPopSeatId == ERoomSeat.ROOM_OWNER.getSeatId()) {
                roomInfoBean.getOwner().setPopularKing(true);
            } else {
                roomInfoBean.getSeats().get(maxPopSeatId).getUser().setPopularKing(true);
            }
        }
        return roomInfoBean;
    }

    /**
     * Moves the user by taking the current seat down first and only taking the target seat once
     * that succeeds, so the two seat requests never overlap.
     */
    public void changeSeat(int targetSeat) {
        if (targetSeat < 0 || targetSeat >= getSeats().size()) {
            Logger.wtf("seatChange:'seatId' is unexpected");
            return;
        }
        downSeat(new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                upSeat(targetSeat, new DataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                                                // A muted seat stays muted after the move: the new
                                                // seat is muted again with an empty seat id, the
                                                // same form switchMicMute uses for the user's own
                                                // seat.
                                                if (seatMuted) {
                            muteSeat("", null);
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        Logger.wtf("RoomDataManager->onFailed", "换位置上麦失败 errMsg = " + errMsg);
                        Toaster.showShortToast(NullCheckUtils.isNullOrEmpty(errMsg) ? "上麦失败" : errMsg);
                        // The old seat is already gone at this point, so the client drops to the
                        // audience role instead of staying a broadcaster with no seat.
                        applyClientRole(true);
                    }
                });
            }

            @Override
            public void onFailed(String errMsg) {
                // If leaving the old seat fails, nothing further happens and the user keeps that
                // seat.
                Logger.wtf("RoomDataManager->onFailed", "换位置下麦失败 errMsg = " + errMsg);
            }
        });
    }

    /**
     * Chooses what a seat tap does from who is tapping (owner, manager with member control, or
     * ordinary user), whose seat it is and the seat's status; the actual dialogs come from the
     * listeners.
     */
    public void onSeatClick(ERoomSeat seatType, Fragment fragment, View anchorView) {
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            Logger.attention("RoomDataManager", "未设置房间事件监听");
            return;
        }
        ERoomSeat myseat = getMySeat(null);

        boolean isMySeat = seatType.equals(myseat);
        boolean ownerClick = isOwner();
        boolean hasManagePrivilege = getRoomRole().isCanControlMember();
                // The owner tapping their own seat goes straight to their own profile, bypassing
                // the status menus below.
                if (ownerClick && isMySeat) {
            Jumper.openUserInfo(MainApplication.getAppContext(), UserInfoManager.getInstance().getUser());
            return;
        }

                // The owner's seat has no seat entry, so a non-owner tapping it is routed as a
                // LEAVE status with the owner as target, which leads to the profile or gift
                // dialog; the owner tapping it does nothing.
                int status;
        BaseUserBean clickUserBean;
        if (ERoomSeat.ROOM_OWNER.equals(seatType)) {
            if (ownerClick) {
                return;
            }
            status = ERoomSeatStatus.LEAVE.ordinal();
            clickUserBean = getOwner();
        } else {
            // Seat ids outside the seat list are rejected, and a list with fewer than 8 entries is
            // treated as missing data, so the tap is dropped.
            if (seatType.getSeatId() < 0 || seatType.getSeatId() >= getSeats().size()) {
                Logger.wtf("seatClickEvent:点击座位数据异常 拦截此次座位点击事件 seat = " + seatType);
                return;
            }
            SeatUserBean seatUserBean = NullCheckUtils.isNullOrEmpty(getSeats()) || getSeats().size() < 8
                    ? null : getSeats().get(seatType.getSeatId());
            if (seatUserBean == null) {
                Logger.wtf("RoomDataManager", "seat = " + seatType + " 的位置用户数据为空 拦截座位点击事件");
                return;
            }
            status = seatUserBean.getStatus();
            clickUserBean = seatUserBean.getUser();
        }

        // status is used as an index into the ERoomSeatStatus values, so it must be a valid
        // ordinal of that enum.
        switch (ERoomSeatStatus.values()[status]) {
            // On a free seat, managers get a menu (lock and invite, plus sit here unless they are
            // the owner); anyone else moves there with changeSeat if already seated, or sits down
            // through seatDown otherwise.
            case FREE:
                if (hasManagePrivilege) {
                    List<ERoomSeatMenuOption> options = new ArrayList<>();
                    options.add(ERoomSeatMenuOption.LOCK_SEAT);
                    options.add(ERoomSeatMenuOption.INVITE_SOMEONE_2_SEAT);
                    if (!ownerClick) {
                        options.add(ERoomSeatMenuOption.SEAT_DOWN);
                    }
                    for (OnRoomEventListener l : listeners) {
                        l.showSeatMenuDialog(options, seatType, anchorView);
                    }
                } else {
                    if (isUserOnSeat(null)) {
                        changeSeat(seatType.getSeatId());
                    } else {
                        seatDown(seatType.getSeatId(), fragment);
                    }
                }
                break;
            case MUTE:
            case NORMAL:
                // An unresolved seat for the current user makes the "is this my seat" choice below
                // unreliable, so the tap is dropped.
                if (ERoomSeat.ERROR.equals(myseat)) {
                    Logger.wtf("RoomDataManager", "获取当前用户座位数据异常 拦截点击座位事件");
                    return;
                }
                // Managers tapping someone else's occupied seat see that user's profile; otherwise
                // tapping one's own seat asks to leave it, and tapping another's offers a gift.
                if (hasManagePrivilege && !isMySeat) {
                    showUserInfo(clickUserBean.getUserId());
                } else {
                    for (OnRoomEventListener l : listeners) {
                        if (seatType == myseat) {
                            l.showSeatUpConfirmDialog(new Callback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean next) {
                                    if (next) {
                                        switchToAudience();
                                    }
                                }
                            });
                        } else {
                            l.showSendGift2SomeOneDialog(clickUserBean);
                        }
                    }
                }
                break;
            // Only managers can act on a locked seat, and only after confirming the unlock; other
            // users' taps do nothing.
            case LOCKED:
                if (hasManagePrivilege) {
                    for (OnRoomEventListener l : listeners) {
                        l.showSeatUnlockConfirmDialog(new Callback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean next) {
                                if (next) {
                                    unlockSeat(seatType.getSeatId());
                                }
                            }
                        });
                    }
                }
                break;
            // The owner is ignored here since their own tap never reaches this case; managers see
            // the profile and others get the gift dialog.
            case LEAVE:
                if (!ownerClick) {
                    if (hasManagePrivilege) {
                        showUserInfo(clickUserBean.getUserId());
                    } else {
                        for (OnRoomEventListener l : listeners) {
                            l.showSendGift2SomeOneDialog(clickUserBean);
                        }
                    }
                }
                break;
            default:
                Logger.attention("RoomDataManager", "status is unexpected." + "it = " + status);
                break;
        }
    }

            /**
             * Asks the server to open a locked seat; the outcome is only logged and no local seat
             * state is changed here.
             */
            private void unlockSeat(int seatId) {
        if (seatId < 0 || seatId >= getSeats().size()) {
            Logger.wtf("seatUnlock:'seatId' is unexpected.");
            return;
        }
        RoomService.openSeat(getRoomId(), String.valueOf(seatId), new DataResultCallback() {
            @Override
            public void onError(int errCode, Throwable err) {
                super.onError(errCode, err);
                Logger.attention("RoomDataManager", "座位解锁失败 code = " + errCode + " err = " + err.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
                Logger.logMsg("RoomDataManager", "座位解锁成功");
            }
        });
    }

    /**
     * Creating needs the record-audio permission first. With it granted, the server is asked
     * whether the user already has a room: none leads to the creation dialog, an existing one is
     * entered directly. Every permission failure reports onFailed with code -1.
     */
    public void createRoom(FragmentActivity activity, RoomCreateCallback roomCreateCallback) {
                PermissionManager.getInstance().requestRecordAudioPermission(activity, new PermissionManager.PermissionCallback() {
            @Override
            public void onPermit() {
                if (roomCreateCallback != null) {
                    roomCreateCallback.showLoading();
                }
                RoomService.checkRoom(new DataResultCallback<RoomInfoBean>() {
                    @Override
                    public void onSuccess(RoomInfoBean roomInfoBean) {
                        super.onSuccess(roomInfoBean);
                        // A null result or one with an empty room id means the user has no room
                        // yet, so the creation dialog is shown if the activity is still usable.
                        if (roomInfoBean == null || NullCheckUtils.isNullOrEmpty(roomInfoBean.getRoomId())) {
                            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                                Logger.wtf("RoomDataManager->onSuccess", "上下文不合法 无法展示房间创建弹窗");
                                return;
                            }
                            RoomCreateDialog roomCreateDialog = new RoomCreateDialog(activity, true, 0);
                            roomCreateDialog.setRoomCreateListener(new RoomCreateDialog.RoomCreateListener() {
                                @Override
                                public void onRoomCreated(RoomInfoBean roomInfoBean) {
                                    enterRoom(roomInfoBean, null, null, true);
                                }
                            });
                            roomCreateDialog.showPopupWindow();
                        } else {
                            // Leaves any other room first. enterRoom then checks again; after a
                            // leave the stored room is cleared, so that check returns false and a
                            // fresh join runs, while re-entering the same room skips the join.
                            getInstance().checkCurrentRoom(roomInfoBean.getRoomId(), true);
                            enterRoom(roomInfoBean, null, null, true);

                        }

                        // Reached in both branches, so the callback gets the checkRoom result even
                        // when only the dialog was shown, in which case that result may be null or
                        // carry no room id.
                        if (roomCreateCallback != null) {
                            roomCreateCallback.dismissLoading();
                            roomCreateCallback.onSuccess(roomInfoBean);
                        }
                    }

                    @Override
                    public void onError(int errCode, Throwable err) {
                        super.onError(errCode, err);
                        // The fallback toast appears only when the error carries no message of its
                        // own.
                        if (NullCheckUtils.isNullOrEmpty(err.getMessage())) {
                            Toaster.showShortToast("房间创建失败");
                        }
                        if (roomCreateCallback != null) {
                            roomCreateCallback.dismissLoading();
                            roomCreateCallback.onFailed(errCode, err);
                        }
                    }
                });
            }

            // An alert outcome reports failure without a toast, unlike cancel, deny and error
            // below.
            @Override
            public void onAlert() {
                if (roomCreateCallback != null) {
                    roomCreateCallback.onFailed(-1, new Throwable());
                }
            }

            @Override
            public void onCanceled() {
                Toaster.showShortToast("授权失败，无法创建房间");
                if (roomCreateCallback != null) {
                    roomCreateCallback.onFailed(-1, new Throwable());
                }
            }

            @Override
            public void onDenied() {
                Toaster.showShortToast("授权失败，无法创建房间");
                if (roomCreateCallback != null) {
                    roomCreateCallback.onFailed(-1, new Throwable());
                }
            }

            @Override
            public void onError(String errMsg) {
                Toaster.showShortToast(errMsg);
                if (roomCreateCallback != null) {
                    roomCreateCallback.onFailed(-1, new Throwable());
                }
            }
        });
    }

    /**
     * Rejects positions outside the seat list before asking for the record-audio permission;
     * nothing is sent to the server here.
     */
    public void seatDown(int pos, Fragment fragment) {
        if (pos < 0 || pos >= getSeats().size()) {
            Logger.wtf("seatDown:'pos' is unexpected");
            return;
        }

        PermissionManager.getInstance().requestRecordAudioPermission(fragment.getActivity(), new PermissionManager.PermissionCallback() {
            @Override
            public void onPermit() {
                // The requested position is stored in the pending seat field of whichever RTC path
                // is active, before the client switches to the broadcaster role; leaveRoomInternal
                // resets both fields to -1.
                if (RtcManager.getInstance().isUsingTrtc()) {
                    TrtcCallEventListener.getInstance().waitToSeatDownId = pos;
                } else {
                    RoomRtcHandler.getInstance().pendingSeatDownId = pos;
                }
                applyClientRole(false);
            }

            @Override
            public void onAlert() {
            }

            @Override
            public void onCanceled() {
                Toaster.showShortToast("授权失败，无法上麦");
            }

            @Override
            public void onDenied() {
                Toaster.showShortToast("授权失败，无法上麦");
            }

            @Override
            public void onError(String errMsg) {
                Toaster.showShortToast(errMsg);
            }
        });
    }

    /**
     * Only refetches when room data looks lost: a set room id with stored info and an owner means
     * nothing to recover.
     */
    public void recoverRoomInfo(String roomId) {
        if (!NullCheckUtils.isNullOrEmpty(this.roomId) && roomInfo != null && roomInfo.getOwner() != null) {
            return;
        }
        RoomService.getRoomDetail(roomId, new DataResultCallback<RoomInfoBean>() {
            @Override
            public void onSuccess(RoomInfoBean roomInfoBean) {
                // applyRoomState must come first: it stores the channel name in roomPassword, and
                // updateRoomInfo drops any snapshot whose channel name differs from it.
                applyRoomState(roomInfoBean);
                updateRoomInfo(roomInfoBean);
            }

            @Override
            public void onError(int errCode, Throwable err) {
                super.onError(errCode, err);
                // A failed recovery is reported with the error code and message and leaves the
                // lost state as it is.
                UploadReporter.reportIllegalDataPair("RoomDataManager", "房间数据检查发现房间数据丢失 恢复失败 code = " + errCode + " err = " + err.getMessage());
            }
        });
    }

    /**
     * Same bounds rule as lockSeat, but the request targets the user's own seat by numeric index,
     * and both outcomes are forwarded to the optional callback.
     */
    public void lockMySeat(int pos, DataCallback dataCallback) {
        if (pos < 0 || pos >= getSeats().size()) {
            Logger.wtf("seatLock:'seatId' is unexpected");
            if (dataCallback != null) {
                dataCallback.onFailed("参数错误");
            }
            return;
        }
        int seatId = pos;
        RoomService.closeOwnSeat(seatId, new DataResultCallback() {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                Logger.logMsg("RoomDataManager", "onSuccess:被锁麦成功 seatId = " + seatId);
                if (dataCallback != null) {
                    dataCallback.onSuccess(data);
                }
            }

            @Override
            public void onError(int errCode, Throwable err) {
                super.onError(errCode, err);
                Logger.wtf("RoomDataManager", "onError:被锁麦失败 err = " + err.getMessage());
                if (dataCallback != null) {
                    dataCallback.onFailed(err.getMessage());
                }
            }
        });
    }

    /**
     * No lower bound: calling it more often than increaseRef drives refCount below zero, and
     * isSingleRef then reads false.
     */
    public void decreaseRef() {
        refCount--;
    }

    /**
     * Only sends the mute request and forwards the result; local mute state and the microphone are
     * changed by callers such as switchMicMute through setSeatMuted.
     */
    public void muteSeat(String seatId, DataCallback dataCallback) {
        RoomService.muteSeatVoice(getRoomId(), seatId, new DataResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Logger.logMsg("RoomDataManager", "座位闭麦成功");
                if (dataCallback != null) {
                    dataCallback.onSuccess(data);
                }
            }

            @Override
            public void onError(int errCode, Throwable err) {
                super.onError(errCode, err);
                Logger.attention("RoomDataManager", "座位闭麦失败 code = " + errCode + " err = " + err.getMessage());
                if (dataCallback != null) {
                    dataCallback.onFailed(err.getMessage());
                }
            }
        });
    }

    /**
     * Lifting the lock re-sends the stored room's background with needLock false, so listeners go
     * back from the locked image to the room's own.
     */
    public void clearBackgroundLock() {
        backgroundLocked = false;
        if (roomInfo != null) {
            notifyBackgroundChange(roomInfo.getBackground(), false);
        }
    }

    /**
     * Counterpart of muteSeat with the same callback rules; it also leaves local mute state to the
     * caller.
     */
    public void unmuteSeat(String seatId, DataCallback dataCallback) {
        RoomService.unmuteSeatVoice(getRoomId(), seatId, new DataResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Logger.logMsg("RoomDataManager", "座位开麦成功");
                if (dataCallback != null) {
                    dataCallback.onSuccess(data);
                }
            }

            @Override
            public void onError(int errCode, Throwable err) {
                super.onError(errCode, err);
                Logger.attention("RoomDataManager", "座位开麦失败 code = " + errCode + " err = " + err.getMessage());
                if (dataCallback != null) {
                    dataCallback.onFailed(err.getMessage());
                }
            }
        });
    }

    /**
     * Requires stored room info. Picks the first seat with no user or an empty user id and sits
     * there through seatDown, which still asks for the record-audio permission; with none free it
     * shows a toast.
     */
    public void gameSeatDown(Fragment fragment) {
        List<SeatUserBean> seatUserBeans = roomInfo.getSeats();
        int seatIndex = -1;
        if (!NullCheckUtils.isNullOrEmpty(seatUserBeans)) {
            for (SeatUserBean seatUserBean : seatUserBeans) {
                if (seatUserBean.getUser() == null || NullCheckUtils.isNullOrEmpty(seatUserBean.getUser().getUserId())) {
                    seatIndex = seatUserBean.getRoomSeat().getSeatId();
                    break;
                }
            }
        }

                if (seatIndex == -1) {
            Logger.wtf("RoomDataManager->gameSeatDown", "未找到空闲座位");
            Toaster.showShortToast("没座位了");
        } else {
            seatDown(seatIndex, fragment);
        }
    }

    /**
     * Lazily set on first read, so a caller asking before resetEnterTime runs gets the server time
     * of that first read.
     */
    public long getEnterTime() {
        if (enterTime < 0) {
            enterTime = ServerTimeSync.getServerTime();
        }
        return enterTime;
    }

    /**
     * Only the RTC role changes; no seat request is sent from here.
     */
    public void switchToAudience() {
        applyClientRole(true);
    }

            /**
             * Renews the RTC token for the current channel, held in roomPassword, and the local
             * user; without a user id the problem is reported and nothing is sent.
             */
            public void refreshRoomToken() {
        if (NullCheckUtils.isNullOrEmpty(UserInfoManager.getInstance().getUserId())) {
            UploadReporter.reportIllegalDataPair("RoomDataManager", "房间token即将过期 在获取新token前，获取本地userId数据为空 无法获取新token channel = " + roomPassword);
            return;
        }
        RoomService.renewChannelToken(roomPassword, UserInfoManager.getInstance().getUserId(), new DataResultCallback<RoomRenewTokenBean>() {
            @Override
            public void onSuccess(RoomRenewTokenBean roomRenewTokenBean) {
                // A token the RTC layer refuses is retried the same way as a failed request; an
                // accepted one resets the retry count.
                boolean isSuccess = RtcManager.getInstance().renewToken(roomRenewTokenBean.getToken());
                if (!isSuccess) {
                    retryRefreshToken();
                } else {
                    tokenRetryCount = 0;
                }
            }

            @Override
            public void onError(int errCode, Throwable err) {
                super.onError(errCode, err);
                UploadReporter.reportIllegalDataPair("RoomDataManager", "房间token即将过期，在获取新token时，接口回调失败 code = " + errCode + " err = " + err.getMessage());
                retryRefreshToken();
            }
        });
    }

    /**
     * dataCallback must not be null, since both outcomes call it without a check; success passes
     * on just the code string.
     */
    public void fetchGameCode(DataCallback<String> dataCallback) {
        RoomService.getGameCode(new DataResultCallback<GameCodeBean>() {
            @Override
            public void onSuccess(GameCodeBean gameCodeBean) {
                super.onSuccess(gameCodeBean);
                dataCallback.onSuccess(gameCodeBean.getCode());
            }

            @Override
            public void onError(int errCode, Throwable err) {
                super.onError(errCode, err);
                dataCallback.onFailed(err.getMessage());
            }
        });
    }

    /**
     * Without a wired headset the ear monitor is forced off, recorded as off and false is
     * returned. Otherwise the flag changes only when the RTC call succeeds: asking to open and
     * getting false leaves earMonitorOn as it was, shows a failure toast and returns false.
     */
    public boolean toggleEarMonitor(boolean isOpen) {
        if (!AudioRouteHelper.isWiredHeadsetOn()) {
            RtcManager.getInstance().enableEarMonitor(earMonitorOn = false);
            Toaster.showShortToast("戴上耳机后可使用耳返功能");
            return false;
        }
        boolean closeRes = RtcManager.getInstance().enableEarMonitor(isOpen);
        earMonitorOn = closeRes ? isOpen : earMonitorOn;
        Toaster.showShortToast("耳返" + (isOpen ? "开启" : "关闭") + (closeRes ? "成功" : "失败"));
        return closeRes;
    }

    /**
     * Called on the join thread in enterRoom, so the enter time marks the join rather than the
     * first read.
     */
    public void resetEnterTime() {
        enterTime = ServerTimeSync.getServerTime();
    }

    public RoomRoleBean getRoomRole() {
        return roomRole;
    }

    public void setGameStarted(boolean gameStart) {
        gameStarted = gameStart;
    }

    /**
     * 0 when no room is stored.
     */
    public int getOnlineCount() {
        return roomInfo == null ? 0 : roomInfo.getOnline();
    }

    public void setActiveUserId(String activeUserId) {
        this.activeUserId = activeUserId;
    }

    /**
     * Replaces the current room id; RoomCreateLogic clears it (creating true) before a new room is made.
     */
    public void setRoomId(String roomId, boolean creating) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomRole(RoomRoleBean roomRole) {
        this.roomRole = roomRole;
    }

    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public void showChat(String userId) {
        for (OnRoomEventListener l : listeners) {
            l.showChatDialog(userId);
        }
    }

    /**
     * UNKNOWN when no room is stored, so callers can switch on the result without a null check.
     */
    public ERoomType getRoomType() {
        return roomInfo == null ? ERoomType.UNKNOWN : roomInfo.getType();
    }

    /**
     * Only KTV rooms have a music list; other types just log.
     */
    public void showMusicList() {
        ERoomType roomType = getRoomType();
        switch (roomType) {
            case KTV_ROOM:
                for (OnRoomEventListener l : listeners) {
                    l.showMusicListDialog();
                }
                break;
            default:
                Logger.wtf("RoomDataManager", "showMusicListDialog:" + "roomType is unexpected");
        }
    }

    public RoomShareBean getRoomShare() {
        return roomShare;
    }

    /**
     * Opens member management only for a role allowed both to control microphones and to move
     * seats; with no role yet nothing happens.
     */
    public void showMemberManage() {
        if (getRoomRole() != null && getRoomRole().isCanControlMicrophone() && getRoomRole().isCanControlSeatPos()) {
            for (OnRoomEventListener l : listeners) {
                l.showRoomMemberManageDialog();
            }
        }
    }

    public ESoundRouteStatus getSoundRoute() {
        return soundRoute;
    }

    /**
     * Each listener gets its own bean carrying only the user id, so the gift dialog has no other
     * user data to show.
     */
    public void showGiftToUser(String userId) {
        for (OnRoomEventListener l : listeners) {
            BaseUserBean userBean = new BaseUserBean();
            userBean.setUserId(userId);
            l.showSendGift2SomeOneDialog(userBean);
        }
    }

    /**
     * Resets every per-room value for a room switch and must run before updateRoomInfo, since that
     * method accepts only snapshots whose channel name matches the roomPassword set here. TRTC
     * call state is released first.
     */
    public void applyRoomState(RoomInfoBean newRoom) {
        TrtcCallingManager.getInstance().releaseRtc();

        seatMuted = false;
        micMuted = false;
        earMonitorOn = false;
        RtcManager.getInstance().enableEarMonitor(false);
        favored = false;
        tokenRetryCount = 0;
        // No room means leaving: ordinary role, cleared identifiers, index -1 so isTrtcRoom reads
        // false, enter time unset and the speaker route.
        if (newRoom == null) {
            roomId = null;
            roomRole = ERoomRole.ORDINARY.getRole();
            roomShare = null;
            roomPassword = null;
            index = -1;
            enterTime = -1;
            soundRoute = ESoundRouteStatus.ROUTE_SPEAKER;
        } else {
            roomId = newRoom.getRoomId();
            // The server's role number is used as an ERoomRole ordinal, and the voice type number
            // as the index isTrtcRoom compares.
            roomRole = ERoomRole.values()[newRoom.getRole()].getRole();
            roomShare = newRoom.getShare();
            roomPassword = newRoom.getChannelName();
            int newVoiceType = newRoom.getVoiceType();
            TestDataUtils.identity(newVoiceType);
            index = newVoiceType;
        }
    }

    /**
     * The server request goes first; seatMuted and the microphone change only when it succeeds,
     * and a failure just logs, leaving the local state as it was.
     */
    public void switchMicMute(boolean muted, boolean restore) {
        DataCallback cb = new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                setSeatMuted(muted, restore);
            }

            @Override
            public void onFailed(String errMsg) {
                Logger.wtf("RoomDataManager", "onFailed:闭麦状态切换失败");
            }
        };
        if (muted) {
            muteSeat("", cb);
        } else {
            unmuteSeat("", cb);
        }
    }

    /**
     * Sets the starting microphone state after entering. The broadcaster role is applied first,
     * and audience users are switched back right after.
     */
    public void checkMyMicState() {
        ERoomSeat mySeat = getMySeat(roomInfo);
        applyClientRole(false);

        switch (mySeat) {
            case ROOM_AUDIENCE:
                applyClientRole(true);
                break;
            case ROOM_OWNER:
                // The owner's mute state is applied locally only, while seated users below go
                // through switchMicMute, which first asks the server.
                if (roomInfo.getOwner().getStatus() == ERoomSeatStatus.MUTE.ordinal()) {
                    setSeatMuted(true, false);
                } else {
                    setSeatMuted(false, false);
                }
                break;
            case ROOM_BRIDE:
            case ROOM_BRIDEGROOM:
            case SEAT_1:
            case SEAT_2:
            case SEAT_3:
            case SEAT_4:
            case SEAT_5:
            case SEAT_6:
            case SEAT_7:
            case SEAT_8:
                // The loop only finds the list position equal to the user's seat id and uses that
                // seat's status.
                for (int i = 0; i < getSeats().size(); i++) {
                    if (i == mySeat.getSeatId()) {
                        switchMicMute(roomInfo.getSeats().get(i).getStatus() == ERoomSeatStatus.MUTE.ordinal(), false);
                    }
                }
                break;
            default:
                Logger.wtf("RoomDataManager", "获取当前用户座位数据异常 拦截初始化我的开关麦状态");
                break;
        }
    }

    // Accepts only data for the current channel; change detection runs for the same room only.
    public void updateRoomInfo(RoomInfoBean newData) {
        // null clears the stored room outright. Snapshots with an empty or different channel name
        // are dropped without touching roomInfo. A same-room snapshot, or one arriving while no
        // room id is stored, gets the popular king marked and is diffed before storing; another
        // room's data is stored without a diff.
        if (newData == null) {
            roomInfo = newData;
        } else if (NullCheckUtils.isNullOrEmpty(newData.getChannelName())) {
            Logger.wtf("RoomDataManager", "信令拦截：roomInfo.getChannelName is invalid");
        } else if (!newData.getChannelName().equals(roomPassword)) {
            Logger.wtf("RoomDataManager", "信令拦截：roomInfo.getChannelName 不等于 roomChannel" + " roomInfoBean.getChannelName = " + newData.getChannelName() + " 本地Channel = " + roomPassword);
        } else if (roomInfo == null || NullCheckUtils.isNullOrEmpty(roomInfo.getRoomId()) || roomInfo.getRoomId().equals(newData.getRoomId())) {
            markPopularKing(newData);
            checkDataIsChanged(newData);
            roomInfo = newData;
        } else {
            Logger.attention("RoomDataManager->updateRoomInfo", "非同一个房间的数据变更 无需检查数据变化的具体项");
            roomInfo = newData;
        }
    }

    /**
     * Shown after a manager puts the user on a seat: the first button confirms with the
     * broadcaster role, the second leaves the seat with a callback that ignores the result.
     */
    public void showSeatUpDialog() {
        BaseMessageDialog dialog = new BaseMessageDialog(MainApplication.getAppContext(),
                "提示", "你已被房间管理员抱上麦", "开始聊天", "下麦",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RoomManager.getInstance().applyClientRole(false);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RoomManager.this.downSeat(new DataCallback() {
                            @Override
                            public void onSuccess(Object data) {
                            }

                            @Override
                            public void onFailed(String errMsg) {

                            }
                        });
                    }
                });

        // Neither an outside tap nor the back key closes it, so the user has to pick one of the
        // two buttons.
        dialog.setDismissOnOutside(false);
        dialog.setBackPressEnable(false);
        dialog.showPopupWindow();
    }

    public boolean isEarMonitorOn() {
        return earMonitorOn;
    }

    public boolean isGameStarted() {
        return gameStarted;
    }

    public boolean isFavored() {
        return favored;
    }

    /**
     * index holds the voice type number set by applyRoomState; after leaving it is -1 and this
     * returns false.
     */
    public boolean isTrtcRoom() {
        return index == EVoiceType.CHANNEL_TENCENT.ordinal();
    }

    public boolean isSeatMuted() {
        return seatMuted;
    }

    /** Set by the room's RTC handler while its connection is being re-established. */
    private boolean reconnecting;

    public void setReconnecting(boolean reconnecting) {
        this.reconnecting = reconnecting;
    }

    /**
     * A stored room with an empty room id counts as not in a room.
     */
    public boolean isInRoom() {
        return roomInfo != null && !NullCheckUtils.isNullOrEmpty(roomInfo.getRoomId());
    }

    /**
     * Empty or null ids are never active, even if activeUserId is also empty.
     */
    public boolean isActiveUser(String userId) {
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            return false;
        } else {
            return userId.equals(activeUserId);
        }
    }

    /**
     * Uses the given bean's seats, or the stored seats when null. The owner always counts as on a
     * seat, and the owner is always taken from the stored room, even when a bean is passed; a
     * missing owner is reported and gives false.
     */
    public boolean isUserOnSeat(@Nullable RoomInfoBean roomInfoBean) {
        List<SeatUserBean> seats = roomInfoBean == null ? getSeats() : roomInfoBean.getSeats();
        for (SeatUserBean seatUserBean : seats) {
            if (seatUserBean != null && seatUserBean.getUser() != null && !NullCheckUtils.isNullOrEmpty(seatUserBean.getUser().getUserId()) && seatUserBean.getUser().getUserId().equals(UserInfoManager.getInstance().getUserId())) {
                return true;
            }
        }
        if (getOwner() == null) {
            UploadReporter.reportIllegalDataPair("RoomDataManager", "getOwnerUserBean() is null");
            return false;
        }
        return UserInfoManager.getInstance().getUserId().equals(getOwner().getUserId());
    }

    /**
     * Owners get false at once, so only non-owner seat occupancy is reported.
     */
    public boolean isNonOwnerOnSeat(RoomInfoBean oldInfo) {
        if (isOwner()) {
            return false;
        }
        return isUserOnSeat(oldInfo);
    }

    /**
     * True only for a count of exactly 1; 0, negative or higher counts give false.
     */
    public boolean isSingleRef() {
        return refCount == 1;
    }

    /**
     * Order matters: leave any other room, reset per-room state, store the snapshot, join on a
     * worker thread for a new room only, tell the caller, then open the page. The parameter
     * shadows the roomInfo field; openRoomPage reads the stored field.
     */
    public void enterRoom(RoomInfoBean roomInfo, DataCallback<RoomInfoBean> dataCallbacks, Activity activity, boolean isOpenRoom) {
        boolean isSameRoom = checkCurrentRoom(roomInfo.getRoomId(), true);
        applyRoomState(roomInfo);
        updateRoomInfo(roomInfo);
                if (!isSameRoom) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                                        // Joining the voice channel and IM group, stamping the
                                        // enter time and loading the face package run off the
                                        // calling thread and are skipped when re-entering the same
                                        // room.
                                        joinRoom();

                    joinImGroup();
                    resetEnterTime();
                    FacePackageCache.getInstance().ensureLoaded();
                }
            }).start();
        }
        if (dataCallbacks != null) {
            dataCallbacks.onSuccess(roomInfo);
        }

        openRoomPage(activity);

                // Read after applyRoomState cleared the flag, so the new room's favorite state
                // wins.
                favored = roomInfo.isFavored();

                switch (roomInfo.getType()) {
            case GAME_ROOM:
                gameStarted = false;
                break;
            case KTV_ROOM:
                // Every call in this class passes true, so KTV music info is pushed to KtvManager
                // on each entry.
                if (isOpenRoom) {
                    KtvManager.getInstance().updateMusicInfo(roomInfo.getKtv());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does not leave the current room first: the same room is refetched and entered without a join
     * request, and for another room the leave happens inside enterRoom once the join succeeds.
     */
    public void joinRoomById(String newId, DataCallback<RoomInfoBean> dataCallbacks, Activity activity) {
        boolean isSameRoom = checkCurrentRoom(newId, false);
        if (isSameRoom) {
            fetchAndEnterRoom(newId, dataCallbacks, activity);
            return;
        }
        RoomService.joinRoom(newId, new DataResultCallback<RoomInfoBean>() {
            @Override
            public void onSuccess(RoomInfoBean roomInfoBean) {
                enterRoom(roomInfoBean, dataCallbacks, activity, true);
            }

            @Override
            public void onError(int errCode, Throwable err) {
                super.onError(errCode, err);
                Logger.attention("RoomDataManager", "code = " + errCode + " err = " + err.getMessage());
                if (NullCheckUtils.isNullOrEmpty(err.getMessage())) {
                    Toaster.showShortToast("加入房间失败");
                }

                if (dataCallbacks != null) {
                    dataCallbacks.onFailed(null);
                }
                // A failed join clears the stored room info but leaves the fields applyRoomState
                // sets untouched.
                updateRoomInfo(null);
            }
        });
    }

    /**
     * The toast text depends on whether the room was dissolved or the user was removed. The room
     * page is closed only when the app context is a RoomActivity whose current fragment is a
     * RoomFragment; the call float window is hidden in every case.
     */
    public void handleRoomExit(boolean isRoomDissolved) {
        Toaster.showShortToast(isRoomDissolved ? "该房间已解散" : "你已被踢出房间");
        if (MainApplication.getAppContext() instanceof RoomActivity) {
            if (((RoomActivity) MainApplication.getAppContext()).currentFragment instanceof RoomFragment) {
                ((RoomFragment) (((RoomActivity) MainApplication.getAppContext()).currentFragment)).setFloatWindowRequested(true);
                ((RoomActivity) MainApplication.getAppContext()).finish();
            }
        }
        CallStateHelper.getInstance().hideFloatWindow(MainApplication.getAppContext());
    }

    /**
     * A manager takes a user off the seat they hold; fails at once when the user holds none.
     */
    public void kickFromSeat(String userId, Callback callback) {
        // userId must not be null. Only the first seat holding that user is freed, and the result
        // is forwarded to the callback.
        for (SeatUserBean seat : getSeats()) {
            if (seat.getUser() != null && userId.equals(seat.getUser().getUserId())) {
                RoomService.downSeat(getRoomId(), String.valueOf(seat.getRoomSeat().getSeatId()), new DataResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int errCode, Throwable err) {
                        super.onError(errCode, err);
                        callback.onFail(errCode, err);
                    }
                });
                return;
            }
        }
        callback.onFail(-1, new Throwable("该用户不在麦上"));
    }

    /**
     * Invites a user to the room's seats; false, with nothing sent, when no seat is free.
     */
    public boolean inviteUserToSeat(String userId) {
        // Returns true as soon as any seat is free, before the server answers; the request carries
        // only the user id, not the free seat found. A failure gets no toast here.
        for (SeatUserBean seat : getSeats()) {
            if (seat.getUser() == null || NullCheckUtils.isNullOrEmpty(seat.getUser().getUserId())) {
                RoomService.inviteToSeat(userId, new DataResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        Toaster.showShortToast("邀请已发送");
                    }
                });
                return true;
            }
        }
        Toaster.showShortToast("没座位了");
        return false;
    }

    /**
     * Positions outside the seat list fail at once through the callback with no request sent; a
     * valid position is sent as a string seat id.
     */
    public void lockSeat(int pos, DataCallback dataCallback) {
        if (pos < 0 || pos >= getSeats().size()) {
            Logger.wtf("seatLock:'seatId' is unexpected");
            if (dataCallback != null) {
                dataCallback.onFailed("参数错误");
            }
            return;
        }
        RoomService.closeSeat(getRoomId(), String.valueOf(pos), new DataResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Logger.logMsg("RoomDataManager", "锁位成功");
                if (dataCallback != null) {
                    dataCallback.onSuccess(data);
                }
            }

            @Override
            public void onError(int errCode, Throwable err) {
                super.onError(errCode, err);
                Logger.attention("RoomDataManager", "锁位失败 code = " + errCode + " err = " + err.getMessage());
                if (dataCallback != null) {
                    dataCallback.onFailed(err.getMessage());
                }
            }
        });
    }

    /**
     * Only the mode is sent; every other room field is passed as null. Success shows a toast, and
     * failure shows a fallback toast only when the error has no message.
     */
    public void switchRoomMode(int mode) {
        RoomService.modifyRoomInfo(getRoomId(), null, null, null, null, null, mode, new DataResultCallback<RoomInfoBean>() {
            @Override
            public void onSuccess(RoomInfoBean roomInfoBean) {
                super.onSuccess(roomInfoBean);
                Toaster.showShortToast("房间玩法切换成功");
            }

            @Override
            public void onError(int errCode, Throwable err) {
                super.onError(errCode, err);
                if (NullCheckUtils.isNullOrEmpty(err.getMessage())) {
                    Toaster.showShortToast("房间玩法切换失败");
                }
            }
        });
    }

    /**
     * Volume levels reach listeners only while a RoomActivity is the top activity.
     */
    public void onVolumeIndication(List<Integer> mapSpeaker, List<String> speakerIds) {
        for (OnRoomEventListener l : listeners) {
            if (ActivityStack.getInstance().getTopActivity() instanceof RoomActivity) {
                l.onAudioVolumeIndication(mapSpeaker, speakerIds);
            }
        }
    }

    /**
     * Stores the role's permissions for later checks such as onSeatClick, then tells listeners
     * about the new role.
     */
    public void setUserRole(ERoomRole role) {
        roomRole = role.getRole();
        for (OnRoomEventListener l : listeners) {
            l.onUserRoleChange(role);
        }
    }

    /**
     * needLock true bypasses the lock on this one call; from then on backgrounds arriving with
     * room updates are ignored until clearBackgroundLock.
     */
    public void lockBackground(String bgUrl) {
        backgroundLocked = true;
        notifyBackgroundChange(bgUrl, true);
    }

    public void leaveRoom() {
        leaveRoomAndMaybeClose(true);
    }

    public void leaveRoomThen(BaseHandler callback) {
        leaveRoomInternal(callback, true);
    }

    /**
     * Tears down the room in order. The quit request reads getRoomId before applyRoomState(null)
     * clears it, and its outcome is only logged; voice and IM are left without waiting for it. The
     * page is closed when closePage is true, then caches are released and pending seat ids reset
     * on both RTC paths.
     */
    public void leaveRoomInternal(BaseHandler callback, boolean closePage) {
        MusicManager.INSTANCE.reset();
        RoomService.quitRoom(getRoomId(), new DataResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Logger.logMsg("RoomDataManager", "退出房间成功");
            }

            @Override
            public void onError(int errCode, Throwable err) {
                super.onError(errCode, err);
                Logger.attention("RoomDataManager", "退出房间失败 code = " + errCode + "err = " + err.getMessage());
            }
        });
        exitVoiceChannel(callback);
        quitImGroup();

        // updateRoomInfo(null) clears roomInfo directly, so isInRoom reads false from here on and
        // a following enterRoom joins afresh.
        applyRoomState(null);
        updateRoomInfo(null);

        if (closePage) {
            ActivityStack.getInstance().finishActivity(RoomActivity.class);
        }

        CallStateHelper.getInstance().hideFloatWindow(MainApplication.getInstance());

        FacePackageCache.getInstance().clear();
        FaceAnimManager.getInstance().release();
        KtvMediaPlayerManager.getInstance().release();
        GiftHistoryManager.getInstance().release();
        UserCache.getInstance().removeRoomUsers();

        RoomRtcHandler.getInstance().lockSeatId = -1;
        RoomRtcHandler.getInstance().pendingSeatDownId = -1;
        TrtcCallEventListener.getInstance().lockSeatId = -1;
        TrtcCallEventListener.getInstance().waitToSeatDownId = -1;
    }

    public void leaveRoomAndMaybeClose(boolean closeActivity) {
        leaveRoomInternal(null, closeActivity);
    }

            /**
             * Brings the app to the front, hides the floating room window and opens the room page
             * with the stored roomInfo serialized to JSON, so it must run after updateRoomInfo has
             * stored the new room.
             */
            private void openRoomPage(Activity activity) {
                AppForegroundHelper.resetAndBringToFront();

                RoomWindowManager.INSTANCE.hide();
        // With an activity, the page opens from it and that activity is finished; without one, the
        // page opens from the application context 300 ms later.
        if (activity != null) {
            Jumper.openRoomActivity(activity, Json.toJson(roomInfo));
            activity.finish();
        } else {
                        ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Jumper.openRoomActivity(MainApplication.getAppContext(), Json.toJson(roomInfo));

                }
            }, 300L);
        }
    }

    /**
     * The caller's callback gets the room first; enterRoom is then given a null callback, so it
     * fires only once.
     */
    public void fetchAndEnterRoom(String roomId, DataCallback<RoomInfoBean> dataCallbacks, Activity activity) {
        RoomService.getRoomDetail(roomId, new DataResultCallback<RoomInfoBean>() {
            @Override
            public void onSuccess(RoomInfoBean roomInfoBean) {
                super.onSuccess(roomInfoBean);
                if (dataCallbacks != null) {
                    dataCallbacks.onSuccess(roomInfoBean);
                }
                enterRoom(roomInfoBean, null, activity, true);
            }

            @Override
            public void onError(int errCode, Throwable err) {
                super.onError(errCode, err);
                if (dataCallbacks != null) {
                    dataCallbacks.onFailed("code = " + errCode + " errMsg = " + err.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the current room again and hands its KTV state to KtvManager, so a player set up late
     * catches up with the song being sung.
     */
    public void refreshKtvState() {
        // Only success is handled; a failed fetch leaves the KTV state as it is.
        RoomService.getRoomDetail(getRoomId(), new DataResultCallback<RoomInfoBean>() {
            @Override
            public void onSuccess(RoomInfoBean data) {
                KtvManager.getInstance().updateMusicInfo(data.getKtv());
            }
        });
    }

    /**
     * Only KTV rooms with listeners get a tip. The tip is empty unless the next entry has both
     * music and a user, otherwise a fixed prefix plus the song title.
     */
    public void refreshNextSongTip() {
        ERoomType roomType = getRoomType();
        if (!ERoomType.KTV_ROOM.equals(roomType)) {
            Logger.wtf("RoomDataManager", "refreshNextSongTip:'roomType' is unexpected.");
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            Logger.wtf("RoomDataManager", "refreshNextSongTip:'onRoomEventListener' is null");
            return;
        }

        KtvMusicInfoBean nextMusic = KtvManager.getInstance().getNextMusic();
        String nextTip = nextMusic == null || nextMusic.getMusic() == null || nextMusic.getUser() == null ?
                "" : "下一首：" + nextMusic.getMusic().getTitle();
        for (OnRoomEventListener l : listeners) {
            l.refreshNextSongTip(nextTip);
        }
    }

    // Retries the token renewal at most three times.
    private void retryRefreshToken() {
        // The count is only reset by a successful renewal or applyRoomState, so after the first
        // failure three more attempts run: fail sets 1, then 2, then 3, and the fourth failure
        // stops.
        if (tokenRetryCount < 3) {
            tokenRetryCount++;
            refreshRoomToken();
        }
    }

    /**
     * callback must not be null for an empty user id, which fails at once with code -1; after a
     * request is sent, a null callback is tolerated.
     */
    public void upSeatInCurrentRoom(String userId, Callback callback) {
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            callback.onFail(-1, new Throwable("userId is invalid"));
            return;
        }
        RoomService.upSeatInCurrentRoom(userId, new DataResultCallback() {
            @Override
            public void onError(int errCode, Throwable err) {
                super.onError(errCode, err);
                if (callback != null) {
                    callback.onFail(errCode, err);
                }
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    /**
     * Server-driven changes (needLock false) are suppressed while a background is locked;
     * lockBackground passes true to get through.
     */
    private void notifyBackgroundChange(String newBg, boolean needLock) {
        if (!needLock && backgroundLocked) {
            return;
        }
        for (OnRoomEventListener l : listeners) {
            l.onBackgroundChange(newBg);
        }
    }

    /**
     * Needs a stored room id; success shows a toast, and failure shows a fallback toast only when
     * the error has no message.
     */
    public void addToBlacklist(String userId) {
        if (NullCheckUtils.isNullOrEmpty(roomId)) {
            Logger.wtf("RoomDataManager", "addSomeone2Blacklist", "roomId is invalid");
            return;
        }
        RoomService.addToBlacklist(userId, roomId, new DataResultCallback() {
            @Override
            public void onError(int errCode, Throwable err) {
                super.onError(errCode, err);
                if (NullCheckUtils.isNullOrEmpty(err.getMessage())) {
                    Toaster.showShortToast("加入房间黑名单失败");
                }
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                Toaster.showShortToast("加入房间黑名单成功");
            }
        });
    }

    /**
     * Only switches to the audience role and tells the user; no seat request is sent from here.
     */
    public void onSeatDownByManager() {
        switchToAudience();
        Toaster.showShortToast("你已被房间管理员抱下麦");
    }

    public void increaseRef() {
        refCount++;
    }

    /**
     * The request is chosen from the local flag; favored and the listeners change only when the
     * server confirms, and failures are only logged.
     */
    public void toggleFavor() {
        if (favored) {
            RoomService.unfavorRoom(roomId, new DataResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    favored = false;
                    for (OnRoomEventListener l : listeners) {
                        l.onFavorStatusChange(false);
                    }
                    Toaster.showShortToast("取消收藏成功");
                }

                @Override
                public void onError(int errCode, Throwable err) {
                    super.onError(errCode, err);
                    Logger.attention("RoomDataManager", "房间取消收藏失败  code = " + errCode + " err = " + err.getMessage());
                }
            });
        } else {
            RoomService.favorRoom(roomId, new DataResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    favored = true;
                    for (OnRoomEventListener l : listeners) {
                        l.onFavorStatusChange(true);
                    }
                    Toaster.showShortToast("收藏成功");
                }

                @Override
                public void onError(int errCode, Throwable err) {
                    super.onError(errCode, err);
                    Logger.attention("RoomDataManager", "房间收藏失败 code = " + errCode + " err = " + err.getMessage());
                }
            });
        }
    }

    /**
     * Records the user's current seat id as the lock seat on the active RTC path, then drops to
     * the audience role; leaveRoomInternal resets both lock fields to -1.
     */
    public void markLockSeat() {
        if (RtcManager.getInstance().isUsingTrtc()) {
            TrtcCallEventListener.getInstance().lockSeatId = getMySeat(null).getSeatId();
        } else {
            RoomRtcHandler.getInstance().lockSeatId = getMySeat(null).getSeatId();
        }
        applyClientRole(true);
    }

    /**
     * Returns true only when a room is stored with the same id. For a different room it releases
     * the KTV player if the old room is KTV, and leaves the old room only when isExit is true;
     * that case and having no room both return false.
     */
    public boolean checkCurrentRoom(String roomId, boolean isExit) {
        if (isInRoom()) {
            if (roomInfo.getRoomId().equals(roomId)) {
                Logger.logMsg("RoomDataManager", "已在该房间 roomInfoBean.getRoomId = " + roomInfo.getRoomId() + " this.roomId = " + roomId);
                return true;
            } else {
                Logger.attention("RoomDataManager", "退出已在房间");
                if (ERoomType.KTV_ROOM.equals(roomInfo.getType())) {
                    KtvMediaPlayerManager.getInstance().release();
                }
                if (isExit) {
                    leaveRoom();
                }
            }
        } else {
            Logger.logMsg("RoomDataManager", "未在房间内 直接加入该房间");
        }

        return false;
    }

    /**
     * Empty ids and the user's own id are refused with false; otherwise every listener opens the
     * profile dialog and true is returned.
     */
    public boolean showUserInfo(String userId) {
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            Logger.attention("RoomDataManager", "userId is null");
            return false;
        }
        String selfUserId = UserInfoManager.getInstance().getUserId();
        if (userId.equals(selfUserId)) {
            Logger.attention("RoomDataManager", "不能查看自己的资料卡");
            return false;
        }
        for (OnRoomEventListener l : listeners) {
            l.showUserInfoDialog(userId);
        }
        return true;
    }

    /**
     * The microphone is enabled exactly when not muted, and listeners also get whether the user is
     * on a seat now, read from the stored room.
     */
    public void setSeatMuted(boolean muted, boolean refreshMySeat) {
        seatMuted = muted;
        RtcManager.getInstance().setMicEnabled(!seatMuted);
        for (OnRoomEventListener l : listeners) {
            l.onSilenceStatusChanged(muted, RoomManager.getInstance().isUserOnSeat(null), refreshMySeat);
        }
    }

    /**
     * true selects the audience role and false the broadcaster role on the RTC layer.
     */
    public void applyClientRole(boolean isAudience) {
        RtcManager.getInstance().setClientRole(isAudience);
    }

}
