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
 * Callbacks from room logic to the room screen. RoomEventListener implements every method as an
 * empty body, so screens can extend it and override only the events they handle. Any method added
 * here also needs an empty override in RoomEventListener, or that class and all of its subclasses
 * stop compiling. The two confirm-dialog methods hand over a Callback<Boolean>, so an
 * implementation that shows the dialog has to answer through that callback itself.
 */
public interface OnRoomEventListener {
    /**
     * 房间类型切换
     *
     * @param eRoomType
     */
    public void onRoomTypeChange(ERoomType eRoomType, RoomInfoBean roomInfoBean);

    /**
     * 背景改变
     *
     * @param cover
     */
    public void onBackgroundChange(String cover);

    /**
     * 房间名字改变
     *
     * @param roomName
     */
    public void onRoomNameChange(String roomName);

    /**
     * 房间人气变化回调
     *
     * @param popularity
     */
    public void onRoomPopularityChanged(int popularity);

    /**
     * 房间房主信息改变
     *
     * @param owner
     */
    public void onOwnerMsgChange(BaseUserBean owner);

    /**
     * 当前人气榜单前几名
     *
     * @param topUsers
     */
    public void onRankChange(List<BaseUserBean> topUsers);

    /**
     * 麦位数据变化
     *
     * @param seatBean
     */
    public void onSeatDataChange(SeatUserBean seatBean);

    /**
     * 麦位菜单点击
     */
    void showSeatMenuDialog(List<ERoomSeatMenuOption> options, ERoomSeat currentSeat, View anchor);

    /**
     * 显示用户信息
     *
     * @param userId
     */
    void showUserInfoDialog(String userId);

    /**
     * 当前房间角色变更的回调
     *
     * @param eRoomRole
     */
    void onUserRoleChange(ERoomRole eRoomRole);

    /**
     * 收藏状态变化回调
     *
     * @param isFavor
     */
    public void onFavorStatusChange(boolean isFavor);

    /**
     * 发送礼物给某人
     *
     * @param user
     */
    public void showSendGift2SomeOneDialog(BaseUserBean user);

    /**
     * 显示聊天界面
     *
     * @param ownerId
     */
    public void showChatDialog(String ownerId);

    /**
     * 显示房间管理界面
     */
    public void showRoomMemberManageDialog();

    /**
     * 房间图标开关状态
     *
     * @param iconType
     * @param iconStatus
     */
    public void onIconStatusChange(int iconType, boolean iconStatus);

    /**
     * 房间音乐变化
     *
     * @param text
     */
    public void onMusicChange(String text);


    /**
     * 显示音乐列表弹窗
     */
    public void showMusicListDialog();

    /**
     * 刷新下一首歌的提示
     *
     * @param nextSongTip
     */
    public void refreshNextSongTip(String nextSongTip);

    /**
     * 在线人数变化回调
     *
     * @param onlineNumber
     */
    public void onOnlineNumberChange(int onlineNumber);

    /**
     * 麦克风音量大小的回调
     *
     * @param volumes
     * @param userIds
     */
    public void onAudioVolumeIndication(List<Integer> volumes, List<String> userIds);

    /**
     * 音频路由变化（喇叭或者麦克风切换）（蓝牙状态变化）
     *
     * @param soundRouteStatus
     * @param isOpenSoundSwitch
     */
    void onSoundRouteStatusChanged(ESoundRouteStatus soundRouteStatus, boolean isOpenSoundSwitch);

    /**
     * 房间礼物动画 显示
     *
     * @param giftActionBean
     */
    void onGiftAnimEnter(GiftActionBean giftActionBean);

    /**
     * 房间banner数据变化
     *
     * @param bannerBeans
     */
    void onBannerDataChange(List<RoomBannerBean> bannerBeans);

    /**
     * 禁言/禁麦状态变化
     *
     * @param isForbidMic
     * @param isForbidMsg
     * @param isForbidAll
     */
    void onSilenceStatusChanged(boolean isForbidMic, boolean isForbidMsg, boolean isForbidAll);

    /**
     * 显示解锁麦位确认弹窗
     *
     * @param callback
     */
    void showSeatUnlockConfirmDialog(Callback<Boolean> callback);

    /**
     * 显示上麦确认弹窗
     *
     * @param callback
     */
    void showSeatUpConfirmDialog(Callback<Boolean> callback);
}
