/*
 * Abstract base for a room screen. On init it registers with the default EventBus and passes the
 * cached notch-screen flag to the subclass's setMicEnabled. It then parses the room from the
 * "DATA" argument, builds the seat list, forwards the owner and calls refreshRoomData. Subclasses
 * supply the layout and, through the create hooks, the RecyclerView, layout manager, adapter and
 * optional decoration. Every OnRoomEventListener callback has an empty default except the abstract
 * volume, gift and seat ones, so subclasses override only what they need. FaceAnimEvent and
 * GameEvent posts arrive on the main thread and go to overridable hooks.
 */
package com.almefen.dating.page.room;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quararen.json.Json;
import com.almefen.dating.adapter.room.RoomSeatAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.room.OnRoomEventListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.FaceAnimEvent;
import com.almefen.dating.bean.event.GameEvent;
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
import com.almefen.dating.util.gift.AppSpCache;
import com.almefen.dating.util.gift.FaceAnimManager;
import com.almefen.dating.util.gift.GiftAnimManager2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRoomFragment2 extends BaseFragment implements OnRoomEventListener {
    /**
     * Returned through requestLayoutId, so the base class inflates whatever layout the subclass
     * names.
     */
    @LayoutRes
    abstract int getLayoutId();

    /**
     * Called last in loadRoomInfo, after roomInfo is parsed and the list is set up; it is not
     * reached when the arguments or the DATA string are missing.
     */
    abstract void refreshRoomData();

    /**
     * Set only in setupRecyclerView and stays null when createRecyclerView, createLayoutManager or
     * createAdapter returns null, so subclasses must check it before use.
     */
    RoomSeatAdapter roomAdapter;
    RecyclerView recyclerView;
    /**
     * Parsed from the DATA argument during init; stays null if the arguments are missing or the
     * string is empty.
     */
    RoomInfoBean roomInfo;
    // 2. UI元素绑定
    protected TextView titleView;
    /**
     * These three views are not set by init; they stay null until a caller passes them through
     * bindViews.
     */
    protected FrameLayout overlayLayout;
    protected ConstraintLayout rootLayout;
    protected FaceAnimManager seatHelper;
    protected GiftAnimManager2 bannerHelper;

    // 3. 生命周期方法
    @Override
    protected void init(View view) {
        super.init(view);
        // Unregistering first lets init run again on the same instance without EventBus rejecting
        // a second register call for a subscriber it already holds.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);

        // The subclass gets this flag before any room data is loaded, so its setMicEnabled cannot
        // rely on roomInfo yet.
        setMicEnabled(AppSpCache.getInstance().isNotchScreen());
        // 4. 数据初始化
        loadRoomInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in init so the destroyed fragment stops receiving
        // FaceAnimEvent and GameEvent posts.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int requestLayoutId() {
        return getLayoutId();
    }

    // 2. UI交互回调
    public interface RoomEventHandler {
        void onShowRank();
    }
    private RoomEventHandler eventHandler;

    public void setEventHandler(RoomEventHandler handler) {
        this.eventHandler = handler;
    }

    // 3. 公共方法
    public void bindViews(FrameLayout overlayLayout, TextView titleView, ConstraintLayout rootLayout) {
        this.overlayLayout = overlayLayout;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }
    /**
     * Read in setupRecyclerView: the default true makes the list use OVER_SCROLL_NEVER.
     */
    boolean isOverScrollEnabled() {
        return true;
    }
    protected abstract void setMicEnabled(boolean enabled);

    private void loadRoomInfo() {
        // 1. 解析传入的房间信息数据
        Bundle args = getArguments();
        // Without arguments nothing below runs: no list, no owner update and no refreshRoomData
        // call.
        if (args == null) {
            Logger.wtf("args is invalid");
            return;
        }
        String dataString = args.getString("DATA");
        // A null or empty DATA string ends the load the same way.
        if (NullCheckUtils.isNullOrEmpty(dataString)) {
            Logger.wtf("dataString is invalid");
            return;
        }
        // The parsed owner is passed to onOwnerMsgChange only after the list is set up, so a
        // subclass override can already use roomAdapter.
        roomInfo = Json.fromJson(dataString, RoomInfoBean.class);

        // 初始化RecyclerView
        setupRecyclerView();

        // 2. 更新房间信息UI
        onOwnerMsgChange(roomInfo.getOwner());

        // 3. 开始刷新房间数据
        refreshRoomData();
    }

    private void setupRecyclerView() {
        // 1. 获取RecyclerView实例
        recyclerView = createRecyclerView(); // 由子类创建不同的RecyclerView实例
        // A subclass that shows no list keeps the default null and skips all RecyclerView setup.
        if (recyclerView == null) return;

        // 2. 检查LayoutManager与Adapter
        if (createLayoutManager() == null) return;
        // The layout manager and adapter hooks are each called twice, once for the null check and
        // again to install, so a hook must return a usable value on every call; roomAdapter holds
        // the one from the second call.
        if (createAdapter() == null) return;

        // The decoration hook is likewise called once for the check and again for the value that
        // is added.
        if (createItemDecoration() != null) {
            recyclerView.addItemDecoration(createItemDecoration());
        }

        // 3. 配置RecyclerView
        recyclerView.setLayoutManager(createLayoutManager());
        // The field and the list get the same adapter instance because it is assigned in the same
        // expression that installs it.
        recyclerView.setAdapter(roomAdapter = createAdapter());
        if (isOverScrollEnabled()) {
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    /**
     * The default hooks return null; a subclass overrides them to get a list, and the view, layout
     * manager and adapter must all be non-null for setup to continue.
     */
    RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }
    protected RecyclerView createRecyclerView(){
        return null;
    }
    public RecyclerView.LayoutManager createLayoutManager() {
        return null;

    }
    public RoomSeatAdapter createAdapter() {
        return null;
    }

    /**
     * Subclasses call this to open the ranking through the handler given to setEventHandler.
     */
    protected void showRankDialog() {
        if (eventHandler != null) {
            eventHandler.onShowRank();
        } else {
            Logger.wtf("showRankDialog:onRoomEventHandler is null");
        }
    }
    /**
     * 2. 音频音量监听回调
     * @param speakers 说话用户列表
     * @param speakVolumes 音量大小列表
     */
    @Override
    public abstract void onAudioVolumeIndication(List<Integer> speakVolumes, List<String> speakers);
    /**
     * 7. 收到礼物动画播放回调
     * @param actionBean 礼物动画数据
     */
    @Override
    public abstract void onGiftAnimEnter(GiftActionBean actionBean);

    /**
     * 3. 座位数据变化回调
     * @param seatInfoBean 座位信息
     */
    @Override
    public abstract void onSeatDataChange(SeatUserBean seatInfoBean);

    /**
     * Callbacks from here down have empty bodies, so a subclass only overrides the ones its layout
     * uses.
     */
    @Override
    public void onMusicChange(String origin) {

    }
    @Override
    public void onBackgroundChange(String bg) {

    }

    @Override
    public void onRoomTypeChange(ERoomType newType, RoomInfoBean roomDetailBean) {

    }


    @Override
    public void onRoomPopularityChanged(int value) {

    }


    /**
     * Called from loadRoomInfo with the parsed owner; the empty default ignores it.
     */
    @Override
    public void onOwnerMsgChange(BaseUserBean baseUserBean) {

    }


    @Override
    public void onRoomNameChange(String newName) {

    }

    @Override
    public void onOnlineNumberChange(int count) {

    }

    @Override
    public void onFavorStatusChange(boolean isFavor) {

    }

    @Override
    public void onSoundRouteStatusChanged(ESoundRouteStatus status, boolean isEnable) {

    }

    @Override
    public void showSendGift2SomeOneDialog(final BaseUserBean seatBean) {

    }
    /**
     * 6. 展示用户信息弹窗
     * @param userId 用户id
     */
    @Override
    public void showUserInfoDialog(String userId) {

    }


    @Override
    public void onBannerDataChange(List<RoomBannerBean> bannerBeanList) {

    }

    /**
     * 8. 展示聊天弹窗
     * @param userId 目标用户id
     */
    @Override
    public void showChatDialog(String userId) {

    }

    /**
     * 10. 展示房间成员管理弹窗
     */
    @Override
    public void showRoomMemberManageDialog() {

    }

    /**
     * 11. 身份变化回调
     * @param newRole 新房间身份
     */
    @Override
    public void onUserRoleChange(ERoomRole newRole) {

    }

    /**
     * 12. 展示点歌列表框
     */
    @Override
    public void showMusicListDialog() {

    }

    /**
     * 13. 刷新下一首歌曲提示
     */
    @Override
    public void refreshNextSongTip(String song) {

    }

    /**
     * 14. 展示座位操作弹窗
     *
     * @param menuItems    弹窗选项
     * @param clickTarget  操作目标的座位
     * @param dialogAnchor 弹窗展示锚点
     */
    @Override
    public void showSeatMenuDialog(List<ERoomSeatMenuOption> menuItems, ERoomSeat clickTarget, View dialogAnchor) {

    }

    /**
     * 15. 排行榜数据变化回调
     *
     * @param rankResult 排行榜展示数据
     */
    @Override
    public void onRankChange(List<BaseUserBean> rankResult) {

    }

    /**
     * 17. 静音状态变化回调
     */
    @Override
    public void onSilenceStatusChanged(boolean isCloseSeat, boolean isClosePlay, boolean isClosMusic) {

    }

    /**
     * 19. 展示解锁麦位确认弹窗
     */
    @Override
    public void showSeatUnlockConfirmDialog(final Callback<Boolean> cb) {

    }

    /**
     * 20. 展示上麦确认弹窗
     */
    @Override
    public void showSeatUpConfirmDialog(final Callback<Boolean> cb) {

    }

    /**
     * 21. 按钮图标状态变化回调
     *
     * @param buttonType 按钮类型
     * @param status     开关状态
     */
    @Override
    public void onIconStatusChange(int buttonType, boolean status) {

    }

    /**
     * Runs on the main thread whatever thread posted the event, so the subclass hook may touch
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FaceAnimEvent animEvent) {
        onFaceAnimEvent(animEvent);
    }
    protected abstract void onFaceAnimEvent(FaceAnimEvent animEvent);

    /**
     * GameEvent is delivered the same way; onGameEvent is empty by default so subclasses need not
     * handle it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameEvent eventData) {
        onGameEvent(eventData);
    }
    protected void onGameEvent(GameEvent eventData) {
    }
}
