/*
 * Runs an in-room mini game through the game SDK beside a horizontal strip of room seats.
 * refreshRoomData, and setRoomInfo when it replaces the room, call initGameSdk, which initializes
 * the SDK and fetches a login code in parallel. It then loads the game into flGameRoomContainer
 * and tells the game that this user entered the room, plus its seat if that changed. As the game's
 * state callback, the fragment turns player events into seat badges and pending/ready tracking in
 * PendingIdRegistry, and turns game events into public messages and the stored keyword. The
 * lifecycle callbacks forward start, resume, pause, stop and destroy to the loaded game.
 */
package com.almefen.dating.page.room;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.adapter.room.RoomSeatAdapter;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.FaceAnimEvent;
import com.almefen.dating.bean.event.GameEvent;
import com.almefen.dating.bean.face.FaceAnimTaskBean;
import com.almefen.dating.bean.gift.GiftActionBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.enumeration.room.EGameDataKey;
import com.almefen.dating.enumeration.room.EGameRoomSeatStatus;
import com.almefen.dating.enumeration.room.ERoomGiftPos;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.util.gift.GiftAnimManager2;
import com.almefen.dating.util.gift.FaceAnimManager;
import com.almefen.dating.util.gift.PendingIdRegistry;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.GameAppHelper;
import com.almefen.dating.util.stats.GameLogger;
import com.almefen.dating.widget.component.view.AvatarView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.core.ISudFSMStateHandle;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerInitSDK;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.core.SudMGP;

public class GameRoomFragment extends BaseRoomFragment2 implements ISudFSMMG {


    /**
     * The seat the game last accepted. Only the success callbacks of notifySelfInState and
     * notifySeatChange update it, so a failed notification leaves the old value for the next
     * comparison.
     */
    private ERoomSeat lastSeat = ERoomSeat.ROOM_AUDIENCE;
    /**
     * A snapshot of this user's seat, taken in refreshRoomData before the game loads. After
     * loading, it is compared with lastSeat to decide whether the game needs a seat update.
     */
    private ERoomSeat currentSeat = ERoomSeat.ROOM_AUDIENCE;

    /**
     * 房间麦位转换为游戏内座位序号，-1 表示不在麦上
     */
    private int seatToIndex(ERoomSeat seat) {
        // A null seat maps to -1, the same as the audience. For example, SEAT_3 maps to 3 and
        // ROOM_AUDIENCE falls to the default and maps to -1. The owner is index 0, which matches
        // adapter position 0 in createAdapter.
        if (seat == null) {
            return -1;
        }
        switch (seat) {
            case ROOM_OWNER:
                return 0;
            case SEAT_1:
                return 1;
            case SEAT_2:
                return 2;
            case SEAT_3:
                return 3;
            case SEAT_4:
                return 4;
            case SEAT_5:
                return 5;
            case SEAT_6:
                return 6;
            case SEAT_7:
                return 7;
            case SEAT_8:
                return 8;
            default:
                return -1;
        }

    }

    /**
     * Stays null until loadMG runs on the main thread, and setRoomInfo sets it back to null. The
     * lifecycle forwarders and checkWordHit test it before use.
     */
    @Nullable
    private ISudFSTAPP gameInstance;

    /**
     * Receives the text of public game messages, already parsed out of the game's JSON by
     * GameAppHelper.parseGamePublicMsg.
     */
    public interface GameMessageListener {
        void onMessage(String msg);
    }

    /**
     * When no listener is set, public game messages are logged and dropped.
     */
    @Nullable
    private GameMessageListener gameMsgListener;

    @BindView(R.id.cl_game_room_root)
    ConstraintLayout clGameRoomRoot;
    @BindView(R.id.rv_game_room_seat)
    RecyclerView rvGameRoomSeat;
    @BindView(R.id.fl_game_room_container)
    FrameLayout flGameRoomContainer;

    /**
     * The top inset, in pixels, that notifyGameViewInfo reports in view_game_rect. It stays 0
     * until setMicEnabled sets it, and a new value only reaches the game the next time the game
     * asks for view info.
     */
    private float gameViewTop = 0f;

    @Override
    int getLayoutId() {
        return R.layout.fragment_game_room;
    }

    private void initGameSdk() {

        // zip emits only after both sources have emitted, so the game loads only with an
        // initialized SDK and a code. If either source fails, onError leaves the room and rejoins
        // it.
        Observable.zip(
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                        // The app id, key and test-environment flag come from AppConfig. The init
                        // result callbacks become the emitter's onNext or onError.
                        SudMGP.initSDK(activity, AppConfig.getInstance().getGameAppId(), AppConfig.getInstance().getGameAppKey(),
                                AppConfig.getInstance().isTestEnvironment(), new ISudListenerInitSDK() {
                                    @Override
                                    public void onSuccess() {
                                        Logger.logMsg("GameRoomFragment->onSuccess", "初始化游戏SDK成功");
                                        // The emitted value is only a readiness signal. The zip
                                        // function ignores it.
                                        emitter.onNext(true);
                                    }

                                    @Override
                                    public void onFailure(int code, String err) {
                                        Logger.wtf("GameRoomFragment->onFailure", "初始化游戏SDK失败 code = " + code + " err = " + err);
                                        emitter.onError(new Throwable(err));
                                    }

                                });
                    }
                }),
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                        // Fetches the game login code while the SDK initializes, instead of after
                        // it.
                        RoomManager.getInstance().fetchGameCode(new DataCallback<String>() {
                            @Override
                            public void onSuccess(@Nullable String code) {
                                emitter.onNext(code);
                            }

                            @Override
                            public void onFailed(String msg) {
                                emitter.onError(new Throwable(msg));
                            }
                        });
                    }
                }),
                new BiFunction<Object, String, String>() {
                    @Override
                    public String apply(@NonNull Object obj, @NonNull String code) throws Exception {
                        // Turns a null code into an empty string, so onNext always receives a
                        // non-null string.
                        return code == null ? "" : code;
                    }
                }
        ).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String code) {
                // A game id of 0 counts as invalid room data. Instead of loading a game, the
                // fragment leaves the room and rejoins it.
                long gameId = roomInfo.getGameId();
                if (0 == gameId) {
                    Logger.wtf("GameRoomFragment->onNext", "gameId is unexpected");
                    reloadGameData();
                    return;
                }
                // Loading adds a view, so it is posted to the main thread. By the time it runs the
                // fragment may be unusable, and then nothing is loaded when isSafeInvoke returns
                // false.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isSafeInvoke()) {
                            return;
                        }
                        // Passing this fragment as the listener routes every game event and
                        // request to the ISudFSMMG overrides below. The language is fixed to
                        // zh-CN.
                        gameInstance = SudMGP.loadMG(activity,
                                UserInfoManager.getInstance().getUserId(),
                                RoomManager.getInstance().getRoomId(), code,
                                gameId, "zh-CN", GameRoomFragment.this);
                        // The background thread captures this local copy, so its notifications go
                        // to the instance just loaded even if setRoomInfo later replaces or clears
                        // gameInstance.
                        final ISudFSTAPP loadedGame = gameInstance;
                        flGameRoomContainer.addView(loadedGame.getGameView());

                        // Sends the room-entry notice first, then the seat only when it differs
                        // from what the game last accepted. Example: currentSeat SEAT_2 and
                        // lastSeat ROOM_AUDIENCE send lastSeat -1 and currentSeat 2.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                notifySelfRoomState(loadedGame, true);
                                if (!currentSeat.equals(lastSeat)) {
                                    notifySeatChange(loadedGame);
                                }
                            }
                        }).start();
                    }
                });

                // Installs the game logger after every successful init, whether or not the load
                // above ran.
                SudMGP.setLogger(GameLogger.getInstance());

            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.wtf("GameRoomFragment->onError", "小游戏初始化失败");
                reloadGameData();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Answers the game's view-info request. view_size is the full overlay size. view_game_rect
     * gives insets from each edge: 0 left and right, gameViewTop at the top, and the dp_144
     * dimension at the bottom. For example, a 1080×1920 overlay reports that size, and the game
     * draws inside it minus those two vertical insets.
     */
    private void notifyGameViewInfo(ISudFSMStateHandle sudFSMStateHandle, int width, int height) {
        try {
            JSONObject result = new JSONObject();
            result.put("ret_code", 0);
            result.put("ret_msg", "success");

            JSONObject viewSize = new JSONObject();
            viewSize.put("width", width);
            viewSize.put("height", height);
            result.put("view_size", viewSize);

            JSONObject viewGameRect = new JSONObject();
            viewGameRect.put("left", 0);
            viewGameRect.put("top", gameViewTop);
            viewGameRect.put("right", 0);
            viewGameRect.put("bottom", getDim(R.dimen.dp_144));
            result.put("view_game_rect", viewGameRect);

            String resultStr = result.toString();
            String logText = "notifyGameViewInfo:" + resultStr;
            sudFSMStateHandle.success(resultStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends app_common_self_in with {"isIn":...}. On success lastSeat takes currentSeat, so the
     * next seat comparison starts from this state. A null instance is ignored, for example when a
     * seat-down fails before any game has loaded.
     */
    private void notifySelfInState(ISudFSTAPP iSudFSTAPP, boolean isIn) {
        if (iSudFSTAPP == null) {
            return;
        }
        try {
            JSONObject result = new JSONObject();
            result.put("isIn", isIn);
            /*
             * 通知游戏自己是否加入游戏
             */
            iSudFSTAPP.notifyStateChange("app_common_self_in", result.toString(), new ISudListenerNotifyStateChange() {
                @Override
                public void onSuccess(String data) {
                    Logger.logMsg("GameRoomFragment->onSuccess", "通知我是否加入游戏状态变化成功 s = " + data);
                    lastSeat = currentSeat;
                }

                @Override
                public void onFailure(int i, String s) {
                    Logger.wtf("GameRoomFragment->onFailure", "通知我是否加入游戏状态变化失败 code = " + i + " err = " + s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends app_common_self_room: true right after loading, and false in onDestroy just before
     * destroyMG. There is no null check, and both callers pass a non-null instance.
     */
    private void notifySelfRoomState(ISudFSTAPP iSudFSTAPP, boolean isIn) {
        try {
            JSONObject result = new JSONObject();
            result.put("isIn", isIn);
            /*
             * 通知游戏自己进入或退出房间
             */
            iSudFSTAPP.notifyStateChange("app_common_self_room", result.toString(), new ISudListenerNotifyStateChange() {
                @Override
                public void onSuccess(String data) {
                    Logger.logMsg("GameRoomFragment->onSuccess", "通知进入房间状态成功 s = " + data);
                }

                @Override
                public void onFailure(int i, String s) {
                    Logger.wtf("GameRoomFragment->onFailure", "通知进入房间状态失败 code = " + i + " err = " + s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifySeatChange(ISudFSTAPP iSudFSTAPP) {
        if (iSudFSTAPP == null) {
            return;
        }
        // The previous index comes from what the game last accepted. The current index comes from
        // RoomManager at call time, not from the currentSeat snapshot.
        int lastSeatIndex = seatToIndex(lastSeat);

        final ERoomSeat seat = RoomManager.getInstance().getMySeat(null);

        int currentSeatIndex = seatToIndex(seat);
        try {
            JSONObject result = new JSONObject();
            result.put("lastSeat", lastSeatIndex);
            result.put("currentSeat", currentSeatIndex);
            /*
             * 麦位变化时通知游戏，-1 表示不在麦上
             */
            iSudFSTAPP.notifyStateChange("app_common_self_seat", result.toString(), new ISudListenerNotifyStateChange() {
                @Override
                public void onSuccess(String data) {
                    Logger.logMsg("GameRoomFragment->onSuccess", "通知游戏麦位变化成功 s = " + data);
                    // The accepted seat becomes the new baseline. Example: moving from SEAT_1 to
                    // the audience sends lastSeat 1 and currentSeat -1, and then lastSeat becomes
                    // ROOM_AUDIENCE.
                    lastSeat = seat;
                }

                @Override
                public void onFailure(int i, String s) {
                    Logger.wtf("GameRoomFragment->onFailure", "通知游戏麦位变化失败 code = " + i + " err = " + s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends app_common_self_text_hit with isHit and keyWord. It is used only by checkWordHit,
     * which always passes true.
     */
    private void notifyWordHit(ISudFSTAPP iSudFSTAPP, final String word, boolean isHit) {
        try {
            JSONObject result = new JSONObject();
            result.put("isHit", isHit);
            result.put("keyWord", word);
            /*
             * 通知游戏发言是否命中关键字
             */
            iSudFSTAPP.notifyStateChange("app_common_self_text_hit", result.toString(), new ISudListenerNotifyStateChange() {
                @Override
                public void onSuccess(String s) {
                    Logger.logMsg("GameRoomFragment->onSuccess", "通知游戏你画我猜的答案成功 s = " + s);
                }

                @Override
                public void onFailure(int i, String s) {
                    Logger.wtf("GameRoomFragment->onFailure", "通知游戏你画我猜的答案失败 i = " + i + " s = " + s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The room is passed as JSON under the DATA argument key, so it can be rebuilt when the
     * fragment is recreated.
     */
    public static GameRoomFragment newInstance(RoomInfoBean roomInfoBean) {
        final Bundle bundle = new Bundle();
        bundle.putString("DATA", Json.toJson(roomInfoBean));
        final GameRoomFragment fragment = new GameRoomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    boolean isOverScrollEnabled() {
        return false;
    }

    @Override
    void refreshRoomData() {
        // Pending player ids from an earlier load are cleared before a new game loads, because
        // player_in events fill the registry again.
        PendingIdRegistry.getInstance().clearPendingIds();
        if (recyclerView.getItemAnimator() != null) {
            //关闭item变化动画
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        if (roomAdapter != null) {
            roomAdapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //Fragment不可见时不处理点击
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    final Object data = roomAdapter.getDataByPos(position);
                    if (!(data instanceof SeatUserBean) || roomAdapter.getSeatView(position) == null) {
                        return;
                    }
                    RoomManager.getInstance().onSeatClick(((SeatUserBean) data).getRoomSeat(),
                            GameRoomFragment.this, roomAdapter.getSeatView(position).getAnchor());
                }
            });
        }

        // Must be taken before initGameSdk, because the post-load thread compares it with
        // lastSeat.
        currentSeat = RoomManager.getInstance().getMySeat(null);

        initGameSdk();

    }

    /**
     * Recovers from any load or code failure by leaving and rejoining. The room id is read before
     * leaveRoom, so the rejoin targets the same room.
     */
    private void reloadGameData() {
        toast("数据异常，正在尝试重进");
        final String roomId = RoomManager.getInstance().getRoomId();
        RoomManager.getInstance().leaveRoom();
        RoomManager.getInstance().joinRoomById(roomId, null, null);
    }


    @Override
    public void onAudioVolumeIndication(final List<Integer> volumes, final List<String> speakers) {
        // Volume updates are dropped when there is no adapter or the fragment is hidden.
        // Visibility and room membership are checked again on the main thread, because either can
        // change before the posted runnable runs.
        if (this.roomAdapter == null || !isAdded() || !isVisible()) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!RoomManager.getInstance().isInRoom()) {
                    return;
                }
                if (isAdded() && isVisible()) {
                    roomAdapter.updateVolumes(volumes, speakers);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the game the user left the room before destroying it. The registry is reset even
        // when no game was ever loaded.
        if (gameInstance != null) {
            notifySelfRoomState(gameInstance, false);
            gameInstance.destroyMG();
        }
        PendingIdRegistry.getInstance().reset();
    }

    @Override
    public void onExpireCode(@NonNull ISudFSMStateHandle sudFSMStateHandle, @Nullable String code) {
        // Refreshes the expired code through GameAppHelper and answers the handle there. If the
        // refresh fails, the fragment falls back to leaving and rejoining the room.
        GameAppHelper.updateGameCode(sudFSMStateHandle, gameInstance, new Callback() {
            @Override
            public void onFail(int errCode, Throwable e) {
                super.onFail(errCode, e);
                Logger.wtf("GameRoomFragment->onFail", "code过期更新失败 e = " + e.getMessage());
                reloadGameData();
            }

            @Override
            public void onSuccess(Object obj) {
                Logger.logMsg("GameRoomFragment->onSuccess", "code过期更新成功");
            }
        });
    }

    @Override
    public void onGameDestroyed() {
        Logger.logMsg("GameRoomFragment->onGameDestroyed", "");
    }

    @Override
    public void onGameLog(@Nullable String message) {
        Logger.logMsg("GameRoomFragment->onGameLog", message);
    }

    @Override
    public void onGameStarted() {
        Logger.logMsg("GameRoomFragment->onGameStarted", "");
    }

    @Override
    public void onGameStateChange(@NonNull ISudFSMStateHandle sudFSMStateHandle, @Nullable String state, @Nullable String dataJson) {
        Logger.logMsg("GameRoomFragment->onGameStateChange", "state = " + state + " dataJson = " + dataJson);
        // Only two game events are handled. A public message goes to the listener as parsed text.
        // The keyword event stores the DG_WORD value through setActiveUserId, or clears it when
        // dataJson is empty. checkWordHit later matches chat text against that stored value with
        // isActiveUser.
        switch (state) {
            case "mg_common_public_message":
                if (gameMsgListener != null) {
                    String msg = GameAppHelper.parseGamePublicMsg(dataJson);
                    gameMsgListener.onMessage(msg);
                } else {
                    Logger.wtf("GameRoomFragment->onGameStateChange", "'onGameMsgInsertListener' is null");
                }
                break;
            case "mg_common_key_word_to_hit":
                if (TextUtils.isEmpty(dataJson)) {
                    RoomManager.getInstance().setActiveUserId(null);
                } else {
                    final String word = GameAppHelper.getStringFromJson(EGameDataKey.DG_WORD, dataJson);
                    RoomManager.getInstance().setActiveUserId(word);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetGameCfg(@NonNull ISudFSMStateHandle sudFSMStateHandle, @Nullable String json) {
        Logger.logMsg("GameRoomFragment->onGetGameCfg", "");
        // Answers the config request with an empty JSON object, so the game uses its defaults.
        sudFSMStateHandle.success("{}");
    }

    @Override
    public void onGetGameViewInfo(@NonNull ISudFSMStateHandle sudFSMStateHandle, @Nullable String s) {
        // Measured sizes are 0 before the first layout pass. A positive width and height can be
        // answered at once.
        int width = overlayLayout.getMeasuredWidth();
        int height = overlayLayout.getMeasuredHeight();
        //已测量出尺寸时直接反馈
        if (width > 0 && height > 0) {
            notifyGameViewInfo(sudFSMStateHandle, width, height);
            return;
        }

        //尚未测量出尺寸时，在布局回调中获取
        overlayLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                overlayLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int width = overlayLayout.getMeasuredWidth();
                int height = overlayLayout.getMeasuredHeight();

                notifyGameViewInfo(sudFSMStateHandle, width, height);
            }
        });

    }

    @Override
    protected void onFaceAnimEvent(FaceAnimEvent event) {
        // The face-animation manager is attached to rootLayout the first time an event arrives.
        // Each later check drops the event with a log instead of animating.
        if (seatHelper == null) {
            seatHelper = FaceAnimManager.getInstance();
            seatHelper.setContainer(rootLayout);
        }
        if (RoomManager.getInstance().getRoomInfo() == null) {
            Logger.wtf("onEvent:获取房间资料数据为null 放弃此动画表情事件");
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(event.getUserId())) {
            Logger.wtf("onEvent:event中传递userId无效 放弃此动画表情事件");
            return;
        }

        if (roomAdapter == null) {
            Logger.wtf("onEvent:'roomSeatAdapter' is null.放弃此动画表情事件");
            return;
        }

        if (roomAdapter.getItemCount() <= 0) {
            Logger.wtf("onEvent:麦位数量少于等于0");
            return;
        }

        AvatarView avatarView = null;
        List<MultiListItemDataWrapper> dataWrapperList = roomAdapter.getDataWrapperList();
        if (!NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            // Finds the seat whose user id matches the event. The index in the wrapper list is
            // used as the adapter position for getSeatAvatar. Only the first match is used.
            for (MultiListItemDataWrapper itemDataWrapper : dataWrapperList) {
                if (itemDataWrapper.getData() instanceof SeatUserBean) {
                    SeatUserBean seatUserBean = (SeatUserBean) itemDataWrapper.getData();
                    if (seatUserBean.getUser() != null && !NullCheckUtils.isNullOrEmpty(seatUserBean.getUser().getUserId())
                            && seatUserBean.getUser().getUserId().equals(event.getUserId())) {
                        int wrapperIndex = dataWrapperList.indexOf(itemDataWrapper);
                        avatarView = roomAdapter.getSeatAvatar(wrapperIndex);
                        break;
                    }
                }
            }
        }

        if (avatarView == null) {
            Logger.wtf("onEvent:'avatarView' is null.未匹配对应头像控件");
            return;
        }

        // The room type from RoomManager goes into the task together with the matched avatar,
        // which is where the animation plays.
        seatHelper.queueTask(new FaceAnimTaskBean(event.getUserId(), event.getCustomFaceBean(), RoomManager.getInstance().getRoomInfo().getType(), avatarView));

    }

    @Override
    public void onGiftAnimEnter(GiftActionBean giftActionBean) {
        // The gift banner manager is created once. Its provider maps each game gift position to an
        // adapter position: the owner is 0 and SEAT_1 to SEAT_8 are 1 to 8. This matches
        // createAdapter, which puts the owner first. Any other position returns null.
        if (bannerHelper == null) {
            bannerHelper = new GiftAnimManager2();
            bannerHelper.init(activity, rootLayout, new GiftAnimManager2.SeatViewProvider() {
                @Override
                public AvatarView getSeatView(ERoomGiftPos position) {
                    switch (position) {
                        case GAME_ROOM_OWNER:
                            return roomAdapter.getSeatAvatar(0);
                        case GAME_ROOM_SEAT_1:
                            return roomAdapter.getSeatAvatar(1);
                        case GAME_ROOM_SEAT_2:
                            return roomAdapter.getSeatAvatar(2);
                        case GAME_ROOM_SEAT_3:
                            return roomAdapter.getSeatAvatar(3);
                        case GAME_ROOM_SEAT_4:
                            return roomAdapter.getSeatAvatar(4);
                        case GAME_ROOM_SEAT_5:
                            return roomAdapter.getSeatAvatar(5);
                        case GAME_ROOM_SEAT_6:
                            return roomAdapter.getSeatAvatar(6);
                        case GAME_ROOM_SEAT_7:
                            return roomAdapter.getSeatAvatar(7);
                        case GAME_ROOM_SEAT_8:
                            return roomAdapter.getSeatAvatar(8);
                    }
                    return null;
                }
            });
        }
        bannerHelper.addGift(giftActionBean);
    }

    @Override
    public void onOwnerMsgChange(final BaseUserBean user) {
        // The owner always sits at position 0, so the adapter needs at least one item before the
        // owner seat can be replaced.
        if (roomAdapter == null || roomAdapter.getItemCount() < 1) {
            return;
        }
        if (!isAdded() || !isVisible()) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (roomAdapter != null) {
                    // A new SeatUserBean for ROOM_OWNER, carrying the user's current status,
                    // replaces the owner entry.
                    roomAdapter.addOrUpdateSeat(new SeatUserBean(ERoomSeat.ROOM_OWNER, user.getStatus(), user));
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gameInstance != null) {
            gameInstance.pauseMG();
        }
    }

    @Override
    public void onPlayerStateChange(@NonNull ISudFSMStateHandle sudFSMStateHandle, @NonNull String userId, @Nullable String state, @Nullable String dataJson) {
        Logger.logMsg("GameRoomFragment->onPlayerStateChange", "userId = " + userId + " state = " + state + " dataJson = " + dataJson);
        // Every branch below updates seat items, so without an adapter the event is logged and
        // dropped.
        if (roomAdapter == null) {
            Logger.wtf("GameRoomFragment->onPlayerStateChange", "'roomSeatAdapter' is null");
            return;
        }

        boolean result;
        switch (state) {
            case "mg_common_player_in":
                // In the game, a player who joined becomes pending and a player who left is
                // removed from the registry.
                result = GameAppHelper.getBooleanFromJson(EGameDataKey.IS_IN, dataJson);
                if (result) {
                    PendingIdRegistry.getInstance().addPendingId(userId);
                } else {
                    PendingIdRegistry.getInstance().removeRecorded(userId);
                }
                // For this user, the game's in/out state is compared with whether the app has the
                // user on a seat. If the app has the user seated but the game reports not in, only
                // the started flag is set. If the game reports the user in while the app has the
                // user off seat, gameSeatDown is called.
                if (UserInfoManager.getInstance().getUserId().equals(userId)) {
                    boolean selfIn = RoomManager.getInstance().isUserOnSeat(null);
                    if (result != selfIn) {//游戏内外状态不一致
                        if (selfIn) {
                            if (!RoomManager.getInstance().isGameStarted()) {
                                RoomManager.getInstance().setGameStarted(true);
                            }
                        } else {
                            RoomManager.getInstance().gameSeatDown(this);
                        }
                    }
                }
                // The badge is UNREADY only when the player is in the game and still recorded in
                // the registry. Otherwise it is NONE. The user's own captain mark is cleared on
                // every player_in event.
                EGameRoomSeatStatus status = (result && PendingIdRegistry.getInstance().isRecorded(userId))
                        ? EGameRoomSeatStatus.UNREADY : EGameRoomSeatStatus.NONE;
                roomAdapter.updateGameStatus(userId, status);
                if (userId.equals(UserInfoManager.getInstance().getUserId())) {
                    roomAdapter.setCaptain(userId, false);
                }
                break;
            case "mg_common_player_playing":
                // Once playing, the seat badge is cleared and the room's started flag follows
                // IS_PLAYING.
                roomAdapter.updateGameStatus(userId, EGameRoomSeatStatus.NONE);
                boolean playing = GameAppHelper.getBooleanFromJson(EGameDataKey.IS_PLAYING, dataJson);
                RoomManager.getInstance().setGameStarted(playing);
                break;
            case "mg_common_player_ready":
                boolean isReady = GameAppHelper.getBooleanFromJson(EGameDataKey.IS_READY, dataJson);
                // The badge shows READY or UNREADY. A ready player leaves the pending set.
                roomAdapter.updateGameStatus(userId, isReady ? EGameRoomSeatStatus.READY : EGameRoomSeatStatus.UNREADY);
                if (isReady) {
                    PendingIdRegistry.getInstance().removePending(userId);
                }
                break;
            case "mg_common_player_captain":
                boolean isCaptain = GameAppHelper.getBooleanFromJson(EGameDataKey.IS_CAPTAIN, dataJson);
                roomAdapter.setCaptain(userId, isCaptain);
                break;
            case "mg_dg_selecting":
                // Choosing and painting show CHOOSING and DRAWING badges. Their false values reset
                // the badge to NONE.
                boolean isChoosing = GameAppHelper.getBooleanFromJson(EGameDataKey.IS_CHOOSING, dataJson);
                roomAdapter.updateGameStatus(userId, isChoosing ? EGameRoomSeatStatus.CHOOSING : EGameRoomSeatStatus.NONE);
                break;
            case "mg_dg_painting":
                boolean isPainting = GameAppHelper.getBooleanFromJson(EGameDataKey.IS_PAINTING, dataJson);
                roomAdapter.updateGameStatus(userId, isPainting ? EGameRoomSeatStatus.DRAWING : EGameRoomSeatStatus.NONE);
                break;
            // Wrong-answer and score events change nothing.
            case "mg_dg_erroranswer":
                break;
            case "mg_dg_totalscore":
                break;
            case "mg_dg_score":
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gameInstance != null) {
            // Forwards lifecycle to the game only when one is loaded. Events that happen before
            // loading are not replayed.
            gameInstance.playMG();
        }
    }

    @Override
    public void onSeatDataChange(final SeatUserBean seatData) {
        // Seat changes reach the adapter only while the fragment is attached and visible. The
        // adapter is changed on the main thread.
        if (isAdded() && isVisible()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (roomAdapter != null) {
                        roomAdapter.addOrUpdateSeat(seatData);
                    }
                }
            });
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (gameInstance != null) {
            gameInstance.startMG();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (gameInstance != null) {
            gameInstance.stopMG();
        }
    }


    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Seats form a single horizontal row.
        return new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
    }


    @Override
    public RoomSeatAdapter createAdapter() {
        // Without room data no adapter is made, and the caller receives null.
        if (roomInfo == null) {
            Logger.attention("RoomFragment", "roomInfoBean is null.无法初始化房间布局");
            return null;
        }
        List<SeatUserBean> list = new ArrayList<>();
        // The owner is put at position 0, ahead of the room's seats in the order getSeats returns.
        // Gift, owner-update and seat-index mapping all rely on this order.
        list.add(new SeatUserBean(ERoomSeat.ROOM_OWNER, roomInfo.getOwner().getStatus(), roomInfo.getOwner()));
        list.addAll(roomInfo.getSeats());

        return new RoomSeatAdapter(
                ViewHolderDictionary.GAME_ROOM_SEAT.ordinal(),
                list, activity, 7, false, recyclerView);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return rvGameRoomSeat;
    }

    @Override
    protected void setMicEnabled(boolean isMute) {
        // The seat row's top margin and the game's top inset move together. isMute true uses dp_88
        // and dp_150, false uses dp_52 and dp_118. The new inset only reaches the game when it
        // next requests view info.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(clGameRoomRoot);
        constraintSet.setMargin(rvGameRoomSeat.getId(),
                ConstraintSet.TOP, (int) getDim(isMute ? R.dimen.dp_88 : R.dimen.dp_52));
        constraintSet.applyTo(clGameRoomRoot);

        gameViewTop = getDim(isMute ? R.dimen.dp_150 : R.dimen.dp_118);
    }

    @Override
    protected void onGameEvent(GameEvent event) {
        // When the app fails to seat the user, it tells the game the user is not in the game.
        // Other event codes are ignored.
        switch (event.getEventCode()) {
            case SEAT_DOWN_FAILED:
                notifySelfInState(gameInstance, false);
                break;
            default:
                break;
        }
    }

    public void checkWordHit(String word) {
        // Sends a hit only when the word is non-empty, the room type is draw-and-guess, a game is
        // loaded and the word matches the stored keyword. A non-match sends nothing.
        if (NullCheckUtils.isNullOrEmpty(word)) {
            return;
        }
        if (roomInfo.getType().getTypeCode() != ERoomType.DRAW_GUESS.getTypeCode()) {
            return;
        }
        if (gameInstance != null && RoomManager.getInstance().isActiveUser(word)) {
            notifyWordHit(gameInstance, word, true);
        }
    }

    public void setGameMsgListener(GameMessageListener gameMsgListener) {
        // Only one listener is kept, and a later call replaces it. Passing null stops delivery.
        this.gameMsgListener = gameMsgListener;
    }

    public void setRoomInfo(RoomInfoBean roomInfo) {
        // Swaps the room and tears down any loaded game: its view is removed from the container
        // and the game is destroyed before a new load starts. That load runs even when no game
        // existed.
        this.roomInfo = roomInfo;
        if (gameInstance != null) {
            flGameRoomContainer.removeView(gameInstance.getGameView());
            gameInstance.destroyMG();
            gameInstance = null;
        }
        initGameSdk();
    }
}
