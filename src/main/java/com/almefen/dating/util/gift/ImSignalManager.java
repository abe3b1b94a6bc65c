/*
 * Receives custom IM signals from the Tencent IM SDK and routes each one to a handler by its
 * signal type. Signals arrive either as new messages from the configured assistant account or as
 * group REST custom data. dispatchSignal decodes the bytes once, parses an ImSignalBean to read
 * the type and expiry, and hands the same text to a private handler, which parses it again into
 * its own bean class. Room handlers check, in this order and each to its own extent, that the user
 * is in a room, that the signal is recent by server time, and that its room id matches the current
 * room. Only then do they call RoomManager, KtvManager, TrtcCallingManager or the other managers.
 * Nothing arrives until addListeners is called, and the class keeps no state besides its singleton
 * instance.
 */
package com.almefen.dating.util.gift;

import android.view.View;

import com.quararen.json.Json;
import com.quararen.ut.ThreadUtils;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.CallingActivity;
import com.almefen.dating.base.BaseBean;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.RoomAudienceChangedEvent;
import com.almefen.dating.bean.signal.AlertSignalBean;
import com.almefen.dating.bean.signal.CallingSignalBean;
import com.almefen.dating.bean.signal.GiftSignalBean;
import com.almefen.dating.bean.signal.ImSignalBean;
import com.almefen.dating.bean.signal.Invite2SeatSignalBean;
import com.almefen.dating.bean.signal.KtvSignalBean;
import com.almefen.dating.bean.signal.MvPreDownloadSignal;
import com.almefen.dating.bean.signal.RemoveFromSeatSignalBean;
import com.almefen.dating.bean.signal.RoomAudienceChangedSignal;
import com.almefen.dating.bean.signal.RoomGiftNotifyBean;
import com.almefen.dating.bean.signal.RoomRoleSignalBean;
import com.almefen.dating.bean.signal.RoomSeatBeingLockedSignalBean;
import com.almefen.dating.bean.signal.RoomSignalBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.ECallingStep;
import com.almefen.dating.enumeration.cache.ECacheCategory;
import com.almefen.dating.enumeration.room.ERoomRole;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.rtc.TrtcCallingManager;
import com.almefen.dating.util.helper.DialogSchemeHandler;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.stats.UploadReporter;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends the SDK's advanced message listener so that only onRecvNewMessage needs overriding;
 * addListeners registers this same instance.
 */
public class ImSignalManager extends V2TIMAdvancedMsgListener {

    /**
     * Created lazily by getInstance and shared by both receiving paths set up in addListeners.
     */
    private static ImSignalManager instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ImSignalManager getInstance() {
        if (instance == null) {
            instance = new ImSignalManager();
        }
        return instance;
    }

    /**
     * 处理弹窗信令
     *
     * @param signal data结构信令
     */
    private void processAlertSignal(final String signal) {
        final AlertSignalBean alertSignalBean;
        try {
            // Parses the full signal text, not just its data part; a parse failure logs, prints
            // the stack trace and abandons the alert with no dialog shown.
            alertSignalBean = Json.fromJson(signal, AlertSignalBean.class);
            Logger.logMsg("ImSignalManager", "信令接收->弹窗信令：\n" + alertSignalBean.toString());
        } catch (Exception e) {
            Logger.wtf("ImSignalManager", "processAlertSignal:数据转换失败 err = " + e.getMessage());
            e.printStackTrace();
            return;
        }

        // A missing data object ends processing here, since every later step reads fields of the
        // alert.
        if (alertSignalBean.getData() == null) {
            Logger.wtf("ImSignalManager", "processAlertSignal:'alertSignalBean.getData' is null");
            return;
        }

        final BaseBean.AlertBean alert = alertSignalBean.getData();
        // A non-empty action takes priority: the action scheme is handled with the whole alert
        // passed as extra, and title, text and link are not used here. The built-in dialog is
        // shown only when action is null or empty.
        if (!NullCheckUtils.isNullOrEmpty(alert.getAction())) {
            DialogSchemeHandler.handleSchemeWithExtra(alert.getAction(), alert);
        } else {
            // The dialog is built on the application context and shown as a popup window; the
            // confirm listener opens the alert's link through SchemeHandler, and no cancel
            // listener is passed.
            new BaseMessageDialog(MainApplication.getAppContext(), alert.getTitle(), alert.getDesc(),
                    alert.getConfirm(), alert.getCancel(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeHandler.INSTANCE.handleUrl(MainApplication.getAppContext(), alert.getLink());
                }
            }, null).showPopupWindow();
        }
    }

    /**
     * 处理全服礼物信令
     *
     * @param timeStamp 信令时间戳
     * @param signal    data结构信令
     */
    private void processGlobalGiftSignal(long timeStamp, String signal) {
        //超过一定时间的礼物广播则舍弃
        if (ServerTimeSync.getServerTime() / 1000 - timeStamp > 180L) {
            // Reached when more than 180 seconds separate timeStamp from current server time in
            // seconds: with timeStamp 1000 and server time 1181000 ms, 1181 - 1000 = 181 exceeds
            // 180 and the gift is dropped. Both listener paths pass the server time at receipt, so
            // for them this measures the delay since receipt.
            Logger.attention("ImSignalManager", "收到一个超时的礼物动画");
            return;
        }

        GiftSignalBean giftSignalBean;
        try {
            giftSignalBean = Json.fromJson(signal, GiftSignalBean.class);
            Logger.logMsg("ImSignalManager", "信令接收->全服礼物信令：\n" + giftSignalBean.toString());
        } catch (Exception e) {
            Logger.attention("ImSignalManager", "processGlobalGiftSignal", "数据转换失败 err = " + e.getMessage());
            return;
        }

        // Gift broadcasts are queued in GlobalGiftAnimManager, not played here, so their order follows
        // arrival.
        GlobalGiftAnimManager.getInstance().enqueue(giftSignalBean);
    }

    /**
     * 处理被邀请上麦信令
     *
     * @param signal       data结构信令
     * @param timeStamp    信令时间戳
     */
    private void processInvited2Seat(String signal, long timeStamp) {
        // Checks run in order: room membership, then age, then parsing, then room id. Any failure
        // logs and returns without touching RoomManager.
        if (!RoomManager.getInstance().isInRoom()) {
            Logger.attention("ImSignalManager", "processInvited2Seat", "接收到房间被邀请上麦信令 但未在房间中");
            return;
        }
        // Uses the same 180-second window as the global gift path, counted in whole seconds
        // because getServerTime is divided by 1000.
        if (ServerTimeSync.getServerTime() / 1000 - timeStamp > 180L) {
            Logger.attention("ImSignalManager", "收到一个过时的房间被邀请上麦信令");
            return;
        }
        Invite2SeatSignalBean invite2SeatSignalBean;
        try {
            invite2SeatSignalBean = Json.fromJson(signal, Invite2SeatSignalBean.class);
            Logger.logMsg("ImSignalManager", "信令接收->邀请上麦信令：\n" + invite2SeatSignalBean.toString());
        } catch (Exception e) {
            Logger.wtf("ImSignalManager", "processInvited2Seat", "数据转换失败 err = " + e.getMessage());
            e.printStackTrace();
            return;
        }

        // A null or empty room id is rejected before the equality test, so equals is never called
        // on a null id.
        if (NullCheckUtils.isNullOrEmpty(invite2SeatSignalBean.getData().getRoomId())) {
            Logger.wtf("ImSignalManager", "processInvited2Seat", "房间被邀请上麦信令中roomId is invalid");
            return;
        }

        // Invitations for another room are ignored; the signal's room id must equal RoomManager's
        // current room id exactly.
        if (!invite2SeatSignalBean.getData().getRoomId().equals(RoomManager.getInstance().getRoomId())) {
            Logger.wtf("ImSignalManager", "processInvited2Seat", "拦截一个房间被邀请上麦信令 当前频道：" +
                    RoomManager.getInstance().getRoomId() + " 信令频道：" + invite2SeatSignalBean.getData().getRoomId());
            return;
        }

        // Only asks RoomManager to show the seat-up dialog; no field of the signal other than the
        // room id is read.
        RoomManager.getInstance().showSeatUpDialog();
    }

    /**
     * 处理KTV歌曲状态变更信令
     *
     * @param signal       data结构信令
     * @param timeStamp    信令时间戳
     */
    private void processKtvInfoChanged(String signal, long timeStamp) {
        // Processing needs a room whose type is KTV_ROOM; getRoomInfo is read only after isInRoom
        // has passed.
        if (!RoomManager.getInstance().isInRoom()) {
            Logger.wtf("processKtvInfoChanged:不在房间内接收到KTV变更信令 放弃处理");
            return;
        }
        if (!ERoomType.KTV_ROOM.equals(RoomManager.getInstance().getRoomInfo().getType())) {
            Logger.wtf("processKtvInfoChanged:接收到KTV信息变更信令，但房间类型并非KTV类型，放弃处理");
            return;
        }
        // KTV updates get a 5-second window instead of 180: a difference of 5 is still processed,
        // a difference of 6 is dropped.
        if (ServerTimeSync.getServerTime() / 1000 - timeStamp > 5) {
            Logger.wtf("processKtvInfoChanged:收到一个KTV信息变更信令，但是已经超过5s。放弃处理");
            return;
        }
        KtvSignalBean ktvSignalBean;
        try {
            ktvSignalBean = Json.fromJson(signal, KtvSignalBean.class);
            Logger.logMsg("ImSignalManager", "信令接收->KTV信息变更信令：\n" + ktvSignalBean.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.wtf("ImSignalManager", "processKtvInfoChanged:数据转换失败 err = " + e.getMessage());
            return;
        }

        // 设置新的数据
        KtvManager.getInstance().updateMusicInfo(ktvSignalBean.getData());

    }

    /**
     * 通话小助手
     *
     * @param signal data结构信令
     */
    private void processCallingSignal(final String signal) {
        final CallingSignalBean bean;
        try {
            // Parsing and the timeout check run on the caller's thread; only the routing below is
            // posted to the UI thread.
            bean = Json.fromJson(signal, CallingSignalBean.class);
            Logger.logMsg("ImSignalManager", "信令接收->通话信令：\n" + bean.toString());
        } catch (Exception e) {
            Logger.attention("ImSignalManager", "processPhoneAssistant", "数据转换失败 err = " + e.getMessage());
            return;
        }
        // isTimeOut is decided by the data bean, and timed-out call signals are dropped before any
        // UI work.
        if (bean.getData().isTimeOut()) {
            Logger.attention("ImSignalManager", "收到一条超时的通话小助手信令 不做处理：" + signal);
            return;
        }

        // The activity check and every TrtcCallingManager call run on the UI thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Read once and shared by all branches below.
                CallingSignalBean.CallingSignalDataBean data = bean.getData();
                switch (bean.getSignalType()) {
                    case CALL:
                        Logger.dbg("VoiceTest:收到了来电信令 channelName:"+
                                bean.getData().getChannelName());
                        // When the app context is a CallingActivity, that page is finished and
                        // this same signal is retried after 1.5 seconds on a worker thread instead
                        // of being handled now.
                        if (MainApplication.getAppContext() instanceof CallingActivity) {
                            ((CallingActivity) MainApplication.getAppContext()).finish();

                            // 等待当前通话页关闭后再处理该来电信令
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(1500);
                                        // The retry reparses the text, checks isTimeOut again and
                                        // posts to the UI thread once more; if a CallingActivity
                                        // is still the context, the close-and-wait step repeats.
                                        processCallingSignal(signal);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                        Logger.wtf("ImSignalManager->run", "延迟进入的通话出错 e = " + e.getMessage());
                                    }
                                }
                            }).start();
                            // Returns so that the incoming call is not processed while the old
                            // call page is closing.
                            return;
                        }
                        // The call data is handed over before the background from the same data is
                        // set.
                        TrtcCallingManager.getInstance().processCallSignal(data);
                        TrtcCallingManager.getInstance().setBackground(data.getBackground());
                        break;
                    case REFUSE:
                        TrtcCallingManager.getInstance().onRefuseSignal(data);
                        break;
                    case CANCEL:
                        Logger.dbg("VoiceTest:收到了取消通话的信令 channelName:"+
                              bean.getData().getChannelName());
                        TrtcCallingManager.getInstance().notifyCancelled();
                        break;
                    case AGREE:
                        // Agreement is acted on only while the calling step is WAITING; in any
                        // other step the signal is ignored silently.
                        if (TrtcCallingManager.getInstance().getStep().equals(ECallingStep.WAITING)) {
                            TrtcCallingManager.getInstance().acceptCall(data);
                        }
                        break;
                    case CLOSE:
                        TrtcCallingManager.getInstance().onCallEndedSignal(data);
                        break;
                    default:
                        // Types matched by no case are reported as illegal data, including the raw
                        // type value.
                        UploadReporter.reportIllegalData("通话小助手 -> type", "通话小助手IM消息",
                            "type不合法 type = " + bean.getType());
                        break;

                }
            }
        });
    }

    /**
     * 被移除麦位信令
     *
     * @param signal    data结构信令
     * @param timeStamp signalBean时间戳
     */
    private void processRemoveFromSeat(String signal, long timeStamp) {
        // Follows the same order of checks as processInvited2Seat: room membership, 180-second
        // age, parsing, then room id.
        if (!RoomManager.getInstance().isInRoom()) {
            Logger.attention("ImSignalManager", "processRemoveFromSeat", "接收到房间被下麦信令 但未在房间中");
            return;
        }
        if (ServerTimeSync.getServerTime() / 1000 - timeStamp > 180L) {
            Logger.attention("ImSignalManager", "收到一个过时的房间被下麦信令");
            return;
        }
        RemoveFromSeatSignalBean removeFromSeatSignalBean;
        try {
            removeFromSeatSignalBean = Json.fromJson(signal, RemoveFromSeatSignalBean.class);
            Logger.logMsg("ImSignalManager", "信令接收->被下麦信令：\n" + removeFromSeatSignalBean.toString());
        } catch (Exception e) {
            Logger.wtf("ImSignalManager", "processRemoveFromSeat", "数据转换失败 err = " + e.getMessage());
            e.printStackTrace();
            return;
        }

        // Rejects a null or empty room id before equals is called on it.
        if (NullCheckUtils.isNullOrEmpty(removeFromSeatSignalBean.getData().getRoomId())) {
            Logger.wtf("ImSignalManager", "processRemoveFromSeat", "房间被邀请上麦信令中roomId is invalid");
            return;
        }

        if (!removeFromSeatSignalBean.getData().getRoomId().equals(RoomManager.getInstance().getRoomId())) {
            Logger.wtf("ImSignalManager", "processRemoveFromSeat", "拦截一个房间被邀请上麦信令 当前频道：" +
                    RoomManager.getInstance().getRoomId() + " 信令频道：" + removeFromSeatSignalBean.getData().getRoomId());
            return;
        }

        // A matching removal moves the local user to the audience.
        RoomManager.getInstance().switchToAudience();
    }

    /**
     * MV预下载信令
     * @param signal data结构信令
     */
    private void processMvPreDownload(String signal) {
        // Pre-download signals get no age check, only the room membership and KTV room type
        // checks.
        if (!RoomManager.getInstance().isInRoom()) {
            Logger.wtf("processKtvPreDownload:不在房间内接收到MV预下载信令 放弃处理");
            return;
        }
        if (!ERoomType.KTV_ROOM.equals(RoomManager.getInstance().getRoomInfo().getType())) {
            Logger.wtf("processKtvPreDownload:房间类型并非KTV房间，MV预下载信令放弃处理");
            return;
        }
        MvPreDownloadSignal mvPreDownloadSignal;
        try {
            mvPreDownloadSignal = Json.fromJson(signal, MvPreDownloadSignal.class);
            Logger.logMsg("ImSignalManager", "信令接收->MV预下载信令：\n" + mvPreDownloadSignal.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.wtf("ImSignalManager", "processMvPreDownload:数据转换失败 err = " + e.getMessage());
            return;
        }

        // The room id comparison is skipped when the current room id is null or empty, and in that
        // case the MV is requested whatever room the signal names.
        if (!NullCheckUtils.isNullOrEmpty(RoomManager.getInstance().getRoomId()) && !RoomManager.getInstance().getRoomId().equals(mvPreDownloadSignal.getData().getRoomId())) {
            Logger.wtf("ImSignalManager", "processMvPreDownload:MV预下载信令中roomId与当前房间roomId不匹配 放弃该预下载信令");
            return;
        }

        // Requests the MV at the signal's src into the MV cache category, with a null third
        // argument.
        CacheDownloadManager.getInstance().requestCache(ECacheCategory.MV, mvPreDownloadSignal.getData().getSrc(), null);

    }

    /**
     * 房间信令
     *
     * @param signal data结构信令
     */
    private void processRoomSignal(String signal, long timeStamp) {
        // Room updates check membership and age, but not the room id carried in the signal.
        if (!RoomManager.getInstance().isInRoom()) {
            Logger.attention("ImSignalManager", "processRoomSignal", "接收到房间数据变化信令 但未在房间中");
            return;
        }
        if (ServerTimeSync.getServerTime() / 1000 - timeStamp > 180L) {
            Logger.attention("ImSignalManager", "收到一个过时的房间信令");
            return;
        }
        RoomSignalBean roomSignalBean;
        try {
            roomSignalBean = Json.fromJson(signal, RoomSignalBean.class);
            Logger.logMsg("ImSignalManager", "信令接收->房间信令：\n" + roomSignalBean.toString());
        } catch (Exception e) {
            Logger.wtf("ImSignalManager", "processRoomSignal", "数据转换失败 err = " + e.getMessage());
            return;
        }
        // Hands the parsed data to RoomManager.updateRoomInfo without further checks.
        RoomManager.getInstance().updateRoomInfo(roomSignalBean.getData());
    }

    /**
     * 房间关麦信令
     *
     * @param timeStamp signalBean时间戳
     */
    private void processRoomMuteSignal(long timeStamp) {
        if (!RoomManager.getInstance().isInRoom()) {
            Logger.attention("ImSignalManager", "processRoomMuteSignal", "接收到房主闭麦信令 但未在房间中");
        }
        if (ServerTimeSync.getServerTime() / 1000 - timeStamp > 180L) {
            Logger.attention("ImSignalManager", "收到一个过时的关麦信令");
            return;
        }
        Logger.logMsg("ImSignalManager", "信令接收->被关麦信令");
        // No payload is parsed for this signal, so only its timestamp matters; both arguments
        // passed to setSeatMuted are true.
        RoomManager.getInstance().setSeatMuted(true, true);
    }


    /**
     * 房间用户角色变更信令
     *
     * @param signal        data结构信令
     * @param timeStamp     signalBean时间戳
     */
    private void processRoomRoleChange(String signal, long timeStamp) {
        // Membership, age, a successful parse, a non-empty room id and a matching room id are all
        // required before the role number is read.
        if (!RoomManager.getInstance().isInRoom()) {
            Logger.attention("ImSignalManager", "processRoomRoleChange", "接收到房间用户角色变化信令 但未在房间中");
            return;
        }
        if (ServerTimeSync.getServerTime() / 1000 - timeStamp > 180L) {
            Logger.attention("ImSignalManager", "收到一个过时的房间用户角色变化信令");
            return;
        }
        RoomRoleSignalBean roomRoleSignalBean;
        try {
            roomRoleSignalBean = Json.fromJson(signal, RoomRoleSignalBean.class);
            Logger.logMsg("ImSignalManager", "信令接收->房间内角色变更信令：\n" + roomRoleSignalBean.toString());
        } catch (Exception e) {
            Logger.wtf("ImSignalManager", "processRoomRoleChange", "数据转换失败 err = " + e.getMessage());
            return;
        }

        if (NullCheckUtils.isNullOrEmpty(roomRoleSignalBean.getData().getRoomId())) {
            Logger.wtf("ImSignalManager", "processRoomRoleChange", "房间角色变更信令中roomId is invalid");
            return;
        }

        if (!roomRoleSignalBean.getData().getRoomId().equals(RoomManager.getInstance().getRoomId())) {
            Logger.wtf("ImSignalManager", "processRoomRoleChange", "拦截一个房间角色变更信令 当前频道：" +
                    RoomManager.getInstance().getRoomId() + " 信令频道：" + roomRoleSignalBean.getData().getRoomId());
            return;
        }

        // The role number is used as an index into ERoomRole.values(), so the server's numbering
        // must follow the enum's declaration order. A value below 0 or at least values().length
        // is logged and the signal is dropped.
        int role = roomRoleSignalBean.getData().getRole();
        if (role < 0 || role >= ERoomRole.values().length) {
            Logger.wtf("ImSignalManager", "processRoomRoleChange", "房间角色变更信令中role不支持 role = " + role);
            return;
        }
        RoomManager.getInstance().setUserRole(ERoomRole.values()[role]);
    }

    /**
     * 处理房间观众列表变更信令
     *
     * @param signal data结构信令
     */
    private void processRoomAudienceListChanged(String signal) {
        // Audience, gift-notify and seat-lock signals have no age check; they need only room
        // membership and a matching room id.
        if (!RoomManager.getInstance().isInRoom()) {
            Logger.wtf("ImSignalManager", "processRoomAudienceListChanged:不在房间内 观众席变更信令不处理");
            return;
        }
        RoomAudienceChangedSignal roomAudienceChangedSignal;
        try {
            roomAudienceChangedSignal = Json.fromJson(signal, RoomAudienceChangedSignal.class);
            Logger.logMsg("ImSignalManager", "信令接收->观众席变更:\n" + roomAudienceChangedSignal.toString());
        } catch (Exception e) {
            Logger.wtf("ImSignalManager", "processRoomAudienceListChanged:数据转换失败 err = " + e.getMessage());
            e.printStackTrace();
            return;
        }

        // The signal's room id is compared directly with the current one, and a mismatch drops the
        // signal.
        if (!roomAudienceChangedSignal.getData().getRoomId().equals(RoomManager.getInstance().getRoomId())) {
            Logger.wtf("ImSignalManager", "processRoomAudienceListChanged:房间ID不匹配 放弃处理该信令");
            return;
        }

        // The change is posted on the default EventBus for its registered subscribers; this class
        // stores nothing.
        EventBus.getDefault().post(new RoomAudienceChangedEvent(roomAudienceChangedSignal.getData()));
    }

    /**
     * 处理房间送礼记录通知信令
     *
     * @param signal data结构信令
     */
    private void processRoomGiftNotify(String signal) {
        if (!RoomManager.getInstance().isInRoom()) {
            Logger.wtf("ImSignalManager", "processRoomGiftNotify:不在房间内 送礼信令不处理");
            return;
        }
        RoomGiftNotifyBean roomGiftNotifyBean;
        try {
            roomGiftNotifyBean = Json.fromJson(signal, RoomGiftNotifyBean.class);
            Logger.logMsg("ImSignalManager", "信令接收->送礼通知:\n" + roomGiftNotifyBean.toString());
        } catch (Exception e) {
            Logger.wtf("ImSignalManager", "processRoomGiftNotify", "数据转换失败 err = " + e.getMessage());
            e.printStackTrace();
            return;
        }

        // As in the audience handler, the room ids must be equal before the gift records are used.
        if (!roomGiftNotifyBean.getData().getRoomId().equals(RoomManager.getInstance().getRoomId())) {
            Logger.wtf("ImSignalManager", "processRoomGiftNotify:房间Id不对应 放弃处理该信令");
            return;
        }

        // The signal's gift list is queued in GiftHistoryManager instead of being shown here.
        GiftHistoryManager.getInstance().enqueue(roomGiftNotifyBean.getData().getGifts());
    }

    /**
     * 处理被房主或管理员锁麦信令
     *
     * @param signal data结构信令
     */
    private void processRoomSeatBeingLocked(String signal) {
        if (!RoomManager.getInstance().isInRoom()) {
            Logger.wtf("ImSignalManager", "processRoomSeatBeingLocked:不在房间内 被锁麦信令不处理");
            return;
        }

        RoomSeatBeingLockedSignalBean roomSeatBeingLockedBean;
        try {
            roomSeatBeingLockedBean = Json.fromJson(signal, RoomSeatBeingLockedSignalBean.class);
            Logger.logMsg("ImSignalManager", "信令接收->被锁麦:\n" + roomSeatBeingLockedBean.toString());
        } catch (Exception e) {
            Logger.wtf("ImSignalManager", "processRoomSeatBeingLocked:数据转换失败 err = " + e.getMessage());
            e.printStackTrace();
            return;
        }

        // Only a matching room id leads to markLockSeat; no other field of the signal is read.
        if (!roomSeatBeingLockedBean.getData().getRoomId().equals(RoomManager.getInstance().getRoomId())) {
            Logger.wtf("ImSignalManager", "processRoomSeatBeingLocked:房间ID不匹配 放弃处理该信令");
            return;
        }

        RoomManager.getInstance().markLockSeat();
    }

    /**
     * Must run before any signal can arrive. It registers this object for IM messages, which reach
     * onRecvNewMessage, and installs a group listener whose REST custom data goes to
     * dispatchSignal stamped with the current server time in seconds.
     */
    public void addListeners() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(this);

        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {
            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                super.onReceiveRESTCustomData(groupID, customData);
                // Group REST data is dispatched without checking the group id or any sender.
                dispatchSignal(customData, ServerTimeSync.getServerTime() / 1000);
            }
        });
    }

    /**
     * 信令分发处理
     *
     * @param data 消息主体
     * @param timeStamp 接收时的服务器时间戳 单位秒
     */
    public void dispatchSignal(byte[] data, long timeStamp) {
        // Decodes the bytes with the platform default charset. The text is parsed here only for
        // type and expiry, and the chosen handler parses the same string again.
        String msg = new String(data);

        ImSignalBean signalBean = null;
        try {
            signalBean = Json.fromJson(msg, ImSignalBean.class);
            Logger.logMsg("ImSignalManager", "信令接收：\n" + signalBean.toString());
        } catch (Exception e) {
            Logger.wtf("MyRtmCallEventListener", "通话助手信令转换数据Bean失败");
        }

        // A failed parse leaves signalBean null, so the signal is dropped after being logged.
        if (signalBean == null) return;

        // An expiry of 0 or less means the signal never expires. Otherwise it is dropped once the
        // receipt time passes the expiry: with expire 500, timeStamp 501 is dropped and timeStamp
        // 500 is kept.
        if (signalBean.getExpire() > 0 && timeStamp > signalBean.getExpire()) {
            Logger.wtf("ImSignalManager", "processConversationHelper:该信令已超过有效时长 放弃该信令\n" + signalBean.toString());
            return;
        }

        // Each type goes to one handler: the five call types share processCallingSignal, and the
        // handlers that apply an age window also receive timeStamp.
        switch (signalBean.getSignalType()) {
            case ALERT:
                processAlertSignal(msg);
                break;
            case CALL:
            case REFUSE:
            case CANCEL:
            case AGREE:
            case CLOSE:
                processCallingSignal(msg);
                break;
            case GIFT_BROADCAST:
                processGlobalGiftSignal(timeStamp, msg);
                break;
            case ROOM_CHANGED:
                processRoomSignal(msg, timeStamp);
                break;
            case ROOM_VOICE_MUTE:
                processRoomMuteSignal(timeStamp);
                break;
            case ROOM_ROLE_CHANGE:
                processRoomRoleChange(msg, timeStamp);
                break;
            case ROOM_INVITED2SEAT:
                processInvited2Seat(msg, timeStamp);
                break;
            case ROOM_REMOVE_FROM_SEAT:
                processRemoveFromSeat(msg, timeStamp);
                break;
            case KTV_INFO_CHANGED:
                processKtvInfoChanged(msg, timeStamp);
                break;
            case KTV_MV_PRE_DOWNLOAD:
                processMvPreDownload(msg);
                break;
            case ROOM_GIFT_HISTORY_NOTIFY:
                processRoomGiftNotify(msg);
                break;
            case ROOM_SEAT_LOCKED_BY_MANAGER:
                processRoomSeatBeingLocked(msg);
                break;
            case ROOM_AUDIENCE_LIST_CHANGED:
                processRoomAudienceListChanged(msg);
                break;
            // Types not listed in this switch are logged and dropped.
            default:
                Logger.wtf("ImSignalManager", "processConversationHelper", "当前版本所不支持信令 请版本更新");
                break;
        }
    }

    /**
     * 接收到新消息
     */
    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        // Only messages whose sender equals the configured IM assistant id are treated as signals;
        // all others are ignored here.
        super.onRecvNewMessage(msg);
        String sender = msg.getSender();
        //通话助手消息回调
        if (AppConfig.getInstance().getImAssistant().equals(sender)) {
            // Both the custom element and its data must be present; a message without them is
            // logged instead of dispatched.
            if (msg.getCustomElem() != null && msg.getCustomElem().getData() != null) {
                dispatchSignal(msg.getCustomElem().getData(), ServerTimeSync.getServerTime() / 1000);

            } else {
                Logger.wtf("ImSignalManager->onRecvNewMessage", "收到无有效数据信令");
            }
        }
    }

}
