/*
 * Holds the state of the room the user is in (room info, room id, password), wraps the server,
 * voice-channel and IM-group calls made for that room, and broadcasts results to registered
 * OnRoomEventListener instances. Seat requests go through RoomService with up to three attempts
 * before the caller's DataCallback hears of a failure. getMySeat, getSeats, getOwner and isOwner
 * all read the shared roomInfo field, and the seat, join and group methods depend on them.
 * roomInfo and roomId must therefore be filled before joinRoom, joinImGroup or a seat request
 * runs. changeSoundRoute toggles playback between silent and speaker or Bluetooth and tells
 * listeners the route it ends on.
 */
package com.almefen.dating.util.gift;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.almefen.dating.MainApplication;
import com.almefen.dating.api.RoomService;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.interfaces.BaseHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.interfaces.room.OnRoomEventListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.ESoundRouteStatus;
import com.almefen.dating.enumeration.EVoiceType;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.util.AudioRouteHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 房间生命周期内数据管理类
 */
public class RoomDataManager extends SoundRouteState {

    /**
     * 房间事件监听器列表
     */
    protected final CopyOnWriteArrayList<OnRoomEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * 房间信息
     */
    protected RoomInfoBean roomInfo = new RoomInfoBean();
    /**
     * 房间ID
     */
    protected String roomId;
    /**
     * Passed as it stands to the voice channel join, so it stays null there unless it is set
     * before joinRoom.
     */
    protected String roomPassword = null;

    /**
     * 添加事件监听器
     *
     * @param listener 实现了 OnRoomEventListener 接口的监听器
     */
    public void addListener(OnRoomEventListener listener) {
        // The contains check keeps each listener registered once, so a repeated add does not
        // double every callback, and null is ignored. The copy-on-write list lets dispatch loops
        // iterate a snapshot while listeners add or remove themselves.
        if (listener != null && !listeners.contains(listener)) {
            Logger.logMsg("BaseRoomManager->OnRoomEventListener",
                    "添加房间事件监听：" + listener.toString());
            listeners.add(listener);
        }
    }

    /**
     * 请求上麦
     *
     * @param seatId        麦位号
     * @param dataAcceptor  回调
     */
    public void upSeat(int seatId, DataCallback dataAcceptor) {
        // Starts the count at zero; the helper turns it into one, so the first request counts as
        // attempt one.
        upSeatWithRetry(0, seatId, dataAcceptor);
    }

    /**
     * 请求上麦 具备失败重试机制
     *
     * @param retryTime 重试次数
     * @param seatId       麦位ID
     * @param dataAcceptor 回调
     */
    private void upSeatWithRetry(int retryTime, int seatId, DataCallback dataAcceptor) {
        //失败次数统计
        final int recordTime = retryTime + 1;
        // The argument order here is seat id then room id, while RoomService.downSeat takes room
        // id first. Each failed attempt recurses with its attempt number, giving at most three
        // requests: attempts 1 and 2 retry on error, and attempt 3 reports the failure.
        RoomService.upSeat(String.valueOf(seatId), roomId, new DataResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Logger.logMsg("RoomDataManager", "上麦成功");

                //更新麦位状态
                for (OnRoomEventListener listener : listeners) {
                    // Listeners are told the requested seat is now held by this user before the
                    // caller's callback runs.
                    listener.onIconStatusChange(seatId, true);
                }
                if (dataAcceptor != null) {
                    // The caller gets null data; the seat result reaches the UI only through the
                    // listener update above.
                    dataAcceptor.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, Throwable err) {
                // Runs the base callback's own error handling before the retry decision.
                super.onError(code, err);
                Logger.attention("RoomDataManager",
                        "上麦失败 code = " + code + " err = " + err.getMessage());

                //重试机制判断
                if (recordTime >= 3) {
                    if (dataAcceptor != null) {
                        // When the error has no message, the fixed retry-exhausted text is sent
                        // instead, so onFailed receives text even for a bare exception.
                        String errTips = NullCheckUtils.isNullOrEmpty(err.getMessage()) ? "上麦重试次数过多" : err.getMessage();
                        dataAcceptor.onFailed(errTips);
                    }
                    return;
                }
                // Retries at once with no delay, passing the same callback along so that only the
                // final outcome reaches the caller.
                upSeatWithRetry(recordTime, seatId, dataAcceptor);
            }
        });
    }

    /**
     * 请求下麦
     *
     * @param dataAcceptor 回调
     */
    public void downSeat(DataCallback dataAcceptor) {
        // Same counting as the seat-up path: the count starts at zero, and the third failed
        // attempt ends the retries.
        downSeatWithRetry(0, dataAcceptor);
    }

    /**
     * 请求下麦 具备失败重试机制
     *
     * @param retryTime 重试次数
     * @param dataAcceptor 回调
     */
    private void downSeatWithRetry(int retryTime, DataCallback dataAcceptor) {
        final int recordTime = retryTime + 1;

        //麦位信息检查
        ERoomSeat mySeat = getMySeat(null);
        // getMySeat with null reads this.roomInfo and yields ERROR when the room info or its seat
        // list is null or empty; the request is then dropped without calling dataAcceptor. The
        // lookup runs again on each retry, so a seat change between attempts is picked up.
        if (ERoomSeat.ERROR.equals(mySeat)) {
            //麦位获取异常 拦截下麦动作
            Logger.wtf("RoomDataManager", "获取当前用户座位数据异常 拦截下麦动作事件");
            return;
        }

        //麦位索引检查
        if (mySeat.getSeatId() < 0 || mySeat.getSeatId() >= getSeats().size()) {
            // Reached only after getMySeat found a non-empty seat list in the same roomInfo, so
            // getSeats returns that list here. A seat id that is negative or not below the seat
            // count stops the request, again without a callback.
            Logger.wtf("baseSeatUp:mySeat.seatId is unexpected");
            return;
        }

        //请求下麦
        RoomService.downSeat(roomId, String.valueOf(mySeat.getSeatId()), new DataResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Logger.logMsg("RoomDataManager", "下麦成功");

                //更新麦位状态
                for (OnRoomEventListener listener : listeners) {
                    // After leaving a seat, listeners receive the audience seat id with false, not
                    // the id of the seat that was left.
                    listener.onIconStatusChange(ERoomSeat.ROOM_AUDIENCE.getSeatId(), false);
                }
                if (dataAcceptor != null) {
                    dataAcceptor.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                Logger.attention("RoomDataManager",
                        "下麦失败 code = " + code + " err = " + err.getMessage());

                //重试机制判断
                if (recordTime >= 3) {
                    if (dataAcceptor != null) {
                        String errTips = NullCheckUtils.isNullOrEmpty(err.getMessage()) ? "下麦重试次数过多" : err.getMessage();
                        dataAcceptor.onFailed(errTips);
                    }
                    return;
                }
                // The retry re-enters the whole method, including the seat lookup and index check.
                downSeatWithRetry(recordTime, dataAcceptor);
            }
        });
    }

    /**
     * 获取当前用户所在麦位ID
     *
     * @param roomInfoBean 房间信息
     * @return (房主)返回房主索引, (听众)返回房间听众索引 其他表示数据不合逻辑
     */
    public ERoomSeat getMySeat(@Nullable RoomInfoBean roomInfoBean) {
        // Null means use the manager's own room info; if that field is also null, the result is
        // ERROR.
        if (roomInfoBean == null) {
            roomInfoBean = this.roomInfo;
        }
        if (roomInfoBean == null) {
            Logger.attention("RoomDataManager", "getMySeatId", "param is null");
            return ERoomSeat.ERROR;
        }

        List<SeatUserBean> seats = roomInfoBean.getSeats();
        // An empty seat list counts as bad data, so neither owner nor audience can be resolved
        // from it.
        if (NullCheckUtils.isNullOrEmpty(seats)) {
            Logger.attention("RoomDataManager", "getMySeatId", "roomInfoBean.getSeats() is invalid");
            return ERoomSeat.ERROR;
        }

        //遍历麦位
        for (SeatUserBean seat : seats) {
            // Null seats and seats without a user are skipped rather than treated as errors.
            if (seat == null) {
                continue;
            }
            if (seat.getUser() == null) {
                continue;
            }
            // Seats are matched first, so an owner sitting on a seat gets that seat's value rather
            // than ROOM_OWNER. A null current user id never matches here.
            if (!NullCheckUtils.isNullOrEmpty(seat.getUser().getUserId())
                    && seat.getUser().getUserId().equals(UserInfoManager.getInstance().getUserId())) {
                return seat.getRoomSeat();
            }
        }

        //判断是否房主
        if (roomInfoBean.getOwner() != null
                && UserInfoManager.getInstance().getUserId().equals(roomInfoBean.getOwner().getUserId())) {
            // Only reached when no seat holds the current user.
            return ERoomSeat.ROOM_OWNER;
        }
        // Anyone neither seated nor owner, including when owner data is missing, is treated as
        // audience.
        return ERoomSeat.ROOM_AUDIENCE;
    }

    /**
     * 获取房主信息
     *
     * @return 房主
     */
    public BaseUserBean getOwner() {
        // Returns null when roomInfo is null; isOwner turns a null owner into false.
        if (roomInfo == null) {
            Logger.attention("RoomDataManager", "获取房主数据时 由于房间数据为空 无房主数据");
            return null;
        }
        return roomInfo.getOwner();
    }

    /**
     * 获取房间所有座位
     *
     * @return 座位列表
     */
    public List<SeatUserBean> getSeats() {
        // Returns whatever the room info holds, which may itself be null. Only a null roomInfo
        // gives a fresh empty list, and changes made to that list are not kept.
        if (roomInfo != null) {
            return roomInfo.getSeats();
        }
        return new ArrayList<>();
    }

    /**
     * 当前用户是房主吗
     */
    public boolean isOwner() {
        // A null current id becomes the empty string so that equals can be called. With a missing
        // owner or owner id the comparison is against null and gives false, so no owner data means
        // not owner.
        String myUserId = UserInfoManager.getInstance().getUserId() == null ? "" : UserInfoManager.getInstance().getUserId();
        String ownerUserId = getOwner() == null ? null : getOwner().getUserId();
        return myUserId.equals(ownerUserId);
    }

    /**
     * 移除事件监听器
     *
     * @param listener 实现了 OnRoomEventListener 接口的监听器
     */
    public void removeListener(OnRoomEventListener listener) {
        // Only removes a listener that was added; a dispatch loop already iterating keeps its
        // snapshot and may still call it once.
        if (listener != null && listeners.contains(listener)) {
            Logger.logMsg("BaseRoomManager->OnRoomEventListener",
                    "移除房间事件监听：" + listener.toString());
            listeners.remove(listener);
        }
    }

    /**
     * 开启或关闭语音面板
     *
     * @param targetRouteStatus 切换所依据的音频通道状态
     *                          null: 按当前状态切换
     *                          silent: 开启 (蓝牙或扬声器)
     *                          other: 切换为静默
     * @param isSystemCallBack  是否系统广播回调
     */
    public void changeSoundRoute(ESoundRouteStatus targetRouteStatus, boolean isSystemCallBack) {
        // The argument is the state being switched from, not the one wanted. With null, the
        // current routeStatus picks the branch, so the call toggles. Example: routeStatus is
        // ROUTE_SPEAKER and null is passed, so the default branch mutes playback and records
        // ROUTE_SILENT; a second null call unmutes again.
        if (targetRouteStatus == null) {
            targetRouteStatus = routeStatus;
        }

        switch (targetRouteStatus) {
            case ROUTE_SILENT:
                //由静默切换为开启扬声器与音频面板
                RtcManager.getInstance().setPlaybackMuted(false);
                // Speakerphone is enabled in both outcomes; the Bluetooth check below only decides
                // whether SCO is started and which state is recorded.
                RtcManager.getInstance().setSpeakerphone(true);
                // With A2DP on, SCO is started and ROUTE_BLUETOOTH recorded; otherwise SCO is
                // stopped and ROUTE_SPEAKER recorded.
                if (AudioRouteHelper.isBluetoothA2dpOn()) {
                    AudioRouteHelper.startBluetoothSco();
                    routeStatus = ESoundRouteStatus.ROUTE_BLUETOOTH;
                } else {
                    AudioRouteHelper.stopBluetoothSco();
                    routeStatus = ESoundRouteStatus.ROUTE_SPEAKER;
                }
                break;

            // Every status other than silent, speaker and Bluetooth included, lands here. Only the
            // playback mute changes; speakerphone and SCO are left as they are.
            default:
                //关闭
                RtcManager.getInstance().setPlaybackMuted(true);
                routeStatus = ESoundRouteStatus.ROUTE_SILENT;
                break;
        }

        //消息分发
        for (OnRoomEventListener listener : listeners) {
            // Listeners receive the state actually recorded, not the argument, plus whether a
            // system broadcast caused the change.
            listener.onSoundRouteStatusChanged(routeStatus, isSystemCallBack);
        }
    }

    protected void joinRoom() {
        // The first argument is true only when the inherited index equals the Tencent channel
        // type's ordinal, and owners get false through !isOwner(). roomInfo must be non-null
        // because its token is read. The join runs asynchronously, and the sound route is switched
        // on right after this call returns, without waiting for success.
        RtcManager.getInstance().joinChannel(index == EVoiceType.CHANNEL_TENCENT.ordinal(), true,
                roomPassword,
                roomInfo.getToken(),
                !isOwner(), true, new BaseHandler() {
                    @Override
                    public void onFailed() {
                        Logger.dbg("RoomDataManager", "加入房间失败");

                        //加入房间失败的弹窗提示
                        BaseMessageDialog dialog = new BaseMessageDialog(
                                MainApplication.getAppContext(),
                                "进入房间异常",
                                "当前网络连接异常，无法进入房间，请检查你的网络后重新尝试。",
                                "好的", null, null, null
                        );

                        //监听 关闭弹窗 进行退出操作的流程
                        dialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Closing the failure dialog leaves the room, so the user does not
                                // stay in a room whose voice join failed.
                                RoomManager.getInstance().leaveRoom();

                            }
                        });

                        dialog.showPopupWindow();
                    }

                    @Override
                    public void onSuccess() {
                        Logger.dbg("RoomDataManager", "加入房间成功");
                    }
                });

        //按静默状态切换 开启声音输出
        changeSoundRoute(ESoundRouteStatus.ROUTE_SILENT, false);
    }

    /**
     * 退出语音频道
     */
    protected void exitVoiceChannel(final BaseHandler baseHandler) {
        //退出语音频道
        RtcManager.getInstance().leaveChannel(baseHandler);
    }


    /**
     * 加入房间对应群聊
     */
    protected void joinImGroup() {
        // isOwner runs before the null check, but it copes with a null roomInfo through getOwner.
        if (isOwner()) {
            Logger.logMsg("RoomDataManager", "房主无需加入群聊");
            return;
        }
        if (roomInfo == null) {
            Logger.wtf("BaseRoomManager->timJoinRoom", "'roomInfoBean' is null");
            return;
        }

        //获取 当前房间群聊id
        String conversationId = roomInfo.getConversationId();
        // A null or empty group id skips joining without telling any caller.
        if (conversationId == null || conversationId.isEmpty()) {
            Logger.attention("RoomDataManager", "房间群聊ID为空 无法加入群聊");
            return;
        }

        //加入群聊
        V2TIMManager.getInstance().joinGroup(conversationId, "", new V2TIMCallback() {
            @Override
            public void onError(int code, String msg) {
                // Error code 10013 is treated as already being in the group and logged as such,
                // not as a failure.
                if (code == 10013) {
                    Logger.attention("RoomDataManager", "当前用户已在该群聊");
                    return;
                }
                Logger.attention("RoomDataManager", "加入房间群聊失败 code = " + code + " msg = " + msg);
            }

            @Override
            public void onSuccess() {
                Logger.logMsg("RoomDataManager", "加入房间群聊成功");
            }
        });
    }

    /**
     * 退出房间相关群聊
     */
    protected void quitImGroup() {
        // Unlike joining, the room info and group id are checked before the owner test.
        if (roomInfo == null || NullCheckUtils.isNullOrEmpty(roomInfo.getConversationId())) {
            Logger.wtf("RoomDataManager", "获取conversationId失败 无法清除本地该群聊天记录与退群");
            return;
        }

        //房主无需退群
        if (isOwner()) {
            // Owners never join the group in joinImGroup, so they have nothing to leave here.
            return;
        }

        // Captured as final so that both nested callbacks work on the same conversation id.
        final String conversationId = roomInfo.getConversationId();
        V2TIMManager.getInstance().quitGroup(conversationId, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Logger.wtf("RoomDataManager", "退群失败 code = " + code + " desc = " + desc);
            }

            @Override
            public void onSuccess() {
                Logger.logMsg("RoomDataManager", "退群成功");
                // The local conversation is deleted only after the quit succeeds; a failed quit
                // keeps the history.
                V2TIMManager.getConversationManager().deleteConversation(conversationId, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Logger.wtf("RoomDataManager", "退群后 删除群聊记录失败 code = " + code + " desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Logger.logMsg("RoomDataManager", "退群后删除群聊记录成功");
                    }
                });
            }
        });
    }
}
