/*
 * Gives every OnRoomEventListener callback an empty body. A listener can extend this class and
 * override only the room events it needs. Any callback it leaves alone does nothing.
 */
package com.almefen.dating.base.interfaces.room;

import android.view.View;

import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.bean.gift.GiftActionBean;
import com.almefen.dating.bean.room.RoomBannerBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.enumeration.ESoundRouteStatus;
import com.almefen.dating.enumeration.room.ERoomRole;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.enumeration.room.ERoomSeatMenuOption;
import com.almefen.dating.enumeration.room.ERoomType;

import java.util.List;

/**
 * Not abstract, so it can also be instantiated as-is, which ignores every room event.
 */
public class RoomEventListener implements OnRoomEventListener {
    @Override
    public void onRoomTypeChange(ERoomType eRoomType, RoomInfoBean roomInfoBean) {

    }

    @Override
    public void onBackgroundChange(String cover) {

    }

    @Override
    public void onRoomNameChange(String roomName) {

    }

    @Override
    public void onRoomPopularityChanged(int popularity) {

    }


    @Override
    public void onOwnerMsgChange(BaseUserBean owner) {

    }

    @Override
    public void onRankChange(List<BaseUserBean> topUsers) {

    }

    @Override
    public void onSeatDataChange(SeatUserBean seatBean) {

    }

    /**
     * Showing nothing here leaves the menu options, seat and anchor unused. A subclass that wants
     * the seat menu must override this.
     */
    @Override
    public void showSeatMenuDialog(List<ERoomSeatMenuOption> options, ERoomSeat currentSeat, View anchor) {

    }

    /**
     * Dialog hooks such as this one do nothing by default, so no dialog appears unless a subclass
     * overrides them.
     */
    @Override
    public void showUserInfoDialog(String userId) {

    }

    @Override
    public void onUserRoleChange(ERoomRole eRoomRole) {

    }

    @Override
    public void onFavorStatusChange(boolean isFavor) {

    }

    @Override
    public void showSendGift2SomeOneDialog(BaseUserBean user) {

    }

    @Override
    public void showChatDialog(String ownerId) {

    }

    @Override
    public void showRoomMemberManageDialog() {

    }

    @Override
    public void onIconStatusChange(int iconType, boolean iconStatus) {

    }

    @Override
    public void onMusicChange(String text) {

    }

    @Override
    public void showMusicListDialog() {

    }

    @Override
    public void refreshNextSongTip(String nextSongTip) {

    }

    @Override
    public void onOnlineNumberChange(int onlineNumber) {

    }

    @Override
    public void onAudioVolumeIndication(List<Integer> volumes, List<String> userIds) {

    }

    @Override
    public void onSoundRouteStatusChanged(ESoundRouteStatus soundRouteStatus, boolean isOpenSoundSwitch) {

    }

    @Override
    public void onGiftAnimEnter(GiftActionBean anim) {

    }

    /**
     * This default never calls the callback, so whatever waits on the unlock answer gets none
     * unless a subclass overrides the method.
     */
    @Override
    public void showSeatUnlockConfirmDialog(Callback<Boolean> callback) {

    }

    @Override
    public void onBannerDataChange(List<RoomBannerBean> bannerBeans) {

    }

    @Override
    public void onSilenceStatusChanged(boolean isForbidMic, boolean isForbidMsg, boolean isForbidAll) {

    }

    /**
     * As with the unlock prompt, the callback goes unanswered unless a subclass overrides this.
     */
    @Override
    public void showSeatUpConfirmDialog(Callback<Boolean> callback) {

    }
}
