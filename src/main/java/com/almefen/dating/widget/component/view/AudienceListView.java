/*
 * Shows the room's audience as a horizontal avatar list with a watcher count and an invite button,
 * inflated from view_audience_list. The constructors do no setup; the host must call
 * initForRoomType, which registers one RoomEventListener. For chat or unknown room types only, it
 * then runs init to inflate, bind, load the first page and subscribe to EventBus. If the room type
 * later changes to anything other than KTV or wedding, setup is retried after 300 ms if it has not
 * run yet. Taps and a leftward swipe past the list end are reported to the host through the
 * listener given to setOnClickedDataListener.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.adapter.room.AudienceListAdapter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.interfaces.OnClickedDataListener;
import com.almefen.dating.base.interfaces.room.RoomEventListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.RoomAudienceChangedEvent;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.signal.RoomAudienceChangedSignal;
import com.almefen.dating.bean.user.RoomUserBean;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.enumeration.room.ERoomUserOption;
import com.almefen.dating.api.RoomService;
import com.almefen.dating.util.gift.RoomManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间人员展示
 */
public class AudienceListView extends ConstraintLayout {

    @BindView(R.id.tv_audience_count)
    TextView tvAudienceCount;
    @BindView(R.id.rv_audience_list)
    RecyclerView rvAudienceList;
    private int loadOffset = 0;
    /**
     * Page size for the single audience request that loadAudiences makes.
     */
    private int pageSize = 20;
    private AudienceListAdapter listAdapter;

    // 直播间观群的点击事件监听
    private OnClickedDataListener<ERoomUserOption> onClickedDataListener;
    private RoomEventListener eventListener;

    /**
     * Raw X of the last ACTION_DOWN, compared on ACTION_UP to tell the swipe direction.
     */
    private float downX = 0;
    /**
     * Set to -1 when the last moved gesture ended left of its start, 1 when it ended right, and 0
     * otherwise; it is read when the list begins settling.
     */
    private int scrollDirection = 0;
    /**
     * Set by any ACTION_MOVE and cleared once the list starts settling, so a plain tap never
     * records a direction.
     */
    private boolean touchMoved = false;

    /**
     * Set by init and checked only by the delayed room-type retry, so that retry does not set the
     * view up again after init has run.
     */
    private boolean initialized = false;

    /**
     * The constructors do no setup; the view stays empty until initForRoomType runs init.
     */
    public AudienceListView(Context context) {
        super(context);
    }

    public AudienceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudienceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        initialized = true;
        // Unregistering first matters because EventBus throws when the same subscriber is
        // registered twice.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);

        // The layout is inflated into this view, and ButterKnife fills tvAudienceCount and
        // rvAudienceList and wires onViewClicked; both fields are null before this point.
        View content = inflate(getContext(), R.layout.view_audience_list, this);
        ButterKnife.bind(this, content);
        listAdapter = new AudienceListAdapter(getContext(), rvAudienceList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvAudienceList.setAdapter(listAdapter);
        rvAudienceList.setLayoutManager(linearLayoutManager);
        // The count is drawn from RoomManager room info, not from the loaded list, so it does not
        // wait for the request.
        loadAudiences();
        updateCount();
        rvAudienceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.logMsg("AudienceListView->onScrolled", "dx = " + dx + " dy = " + dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // SETTLING follows a fling after the finger lifts. If the list then cannot move
                // further toward its end and the last gesture went leftward (scrollDirection -1),
                // the swipe past the end is treated like a tap and asks the host to show the
                // online members.
                if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    touchMoved = false;
                    if (!canScroll(1) && -1 == scrollDirection)
                        if (null != onClickedDataListener)
                            onClickedDataListener.onClick(ERoomUserOption.CHECK_ONLINE_MEMBER);
                        else
                            Logger.wtf("AudienceListView->onScrollStateChanged", "'optionOnClickDataListener' is null");
                }
            }
        });
    }

    /**
     * Matches users by id in the same way indexOfUser does; returns false when there is no
     * adapter, the list is empty, or the id is null or empty.
     */
    private boolean containsUser(String userId) {
        if (null == listAdapter)
            return false;

        List<MultiListItemDataWrapper> wrapperList = listAdapter.getDataWrapperList();
        if (NullCheckUtils.isNullOrEmpty(wrapperList))
            return false;

        if (NullCheckUtils.isNullOrEmpty(userId))
            return false;

        for (MultiListItemDataWrapper wrapper : wrapperList) {
            if (wrapper.getData() instanceof RoomUserBean && userId.equals(((RoomUserBean) wrapper.getData()).getUserId())) {
                return true;
            }
        }

        return false;
    }

    private boolean isVisibleOnScreen() {
        // True only when the view is attached and visible all the way up the view tree; callbacks
        // for a hidden view are dropped.
        return isAttachedToWindow() && isShown();
    }

    private void updateCount() {
        // Nothing is shown until init has bound the TextView and RoomManager holds room info.
        if (null == tvAudienceCount || null == RoomManager.getInstance().getRoomInfo())
            return;

        // The online total is read from the current room info on every call, not from the callback
        // argument.
        int onlineCount = RoomManager.getInstance().getRoomInfo().getOnline();

        // 麦上真实人数
        int speakMemberCount = 1;
        // Speakers start at 1 and add each seat whose user has a non-empty id, and that total is
        // subtracted; for example, 12 online with 5 filled seats shows 12 - 6 = 6.
        for (SeatUserBean seatUserBean : RoomManager.getInstance().getSeats())
            if (null != seatUserBean && null != seatUserBean.getUser() && !NullCheckUtils
                    .isNullOrEmpty(seatUserBean.getUser().getUserId()))
                speakMemberCount++;

        int count = onlineCount - speakMemberCount;
        // The count is clamped, so having fewer online than counted speakers reads 0.
        if (count < 0)
            count = 0;

        tvAudienceCount.setText(count + "人\n围观");
    }

    /**
     * Reports from the RecyclerView's scroll metrics whether the list can still scroll; a
     * direction below 0 asks about the start, and any other value asks about the end.
     */
    public boolean canScroll(int direction) {
        if (null == rvAudienceList)
            return false;

        int hOffset = rvAudienceList.computeHorizontalScrollOffset();
        // hRange is the scrollable distance, content width minus visible width; 0 means everything
        // fits, so neither direction can scroll.
        int hRange = rvAudienceList.computeHorizontalScrollRange() - rvAudienceList.computeHorizontalScrollExtent();
        if (0 == hRange)
            return false;
        // The end check leaves a 1 px margin: with range 1000 and extent 400, hRange is 600, and
        // an offset of 599 already counts as the end.
        if (direction < 0)
            return hOffset > 0;
        else
            return hOffset < hRange - 1;
    }

    private List<MultiListItemDataWrapper> wrapUsers(List<RoomUserBean> users) {
        if (NullCheckUtils.isNullOrEmpty(users))
            return new ArrayList<>();

        List<MultiListItemDataWrapper> wrappers = new ArrayList<>();
        for (RoomUserBean user : users) {
            // Items use the ROOM_AUDIENCE_LIST_ITEM ordinal as their view type in the shared
            // adapter.
            wrappers.add(new MultiListItemDataWrapper(ViewHolderDictionary.ROOM_AUDIENCE_LIST_ITEM.ordinal(),
                    user));
        }
        return wrappers;
    }

    private void loadAudiences() {
        // Each load starts over from offset 0 and replaces the adapter content with whatever that
        // page returns.
        loadOffset = 0;
        RoomService.getAudienceList(0, pageSize, new DataResultCallback<List<RoomUserBean>>(null,
                "围观群众数据刷新失败") {
            @Override
            public void onSuccess(List<RoomUserBean> data) {
                super.onSuccess(data);

                if (null == listAdapter) {
                    Logger.wtf("AudienceListView", "onSuccess:'listAdapter' is null");
                    return;
                }

                listAdapter.refreshData(wrapUsers(data));
            }
        });
    }

    @OnClick({R.id.iv_audience_invite, R.id.rv_audience_list, R.id.tv_audience_count})
    public void onViewClicked(View view) {
        // Without a host listener, every tap is logged and ignored.
        if (null == onClickedDataListener) {
            Logger.wtf("AudienceListView", "onViewClicked:'optionOnClickedDataListener' is null");
            return;
        }

        switch (view.getId()) {
            // Tapping the list or the count opens the online-member view, and the invite icon asks
            // to invite friends.
            case R.id.rv_audience_list:
            case R.id.tv_audience_count:
                onClickedDataListener.onClick(ERoomUserOption.CHECK_ONLINE_MEMBER);
                break;
            case R.id.iv_audience_invite:
                //邀请好友
                onClickedDataListener.onClick(ERoomUserOption.INVITE_FRIEND_JOIN_ROOM);
                break;
            default:
                break;
        }
    }

    public void setOnClickedDataListener(OnClickedDataListener<ERoomUserOption> onClickedDataListener) {
        this.onClickedDataListener = onClickedDataListener;
    }

    /**
     * The RoomEventListener is added only on the first call and stays until detach, even when the
     * room type skips init. Only CHAT_ROOM and UNKNOWN go on to init; other types wait for a later
     * room-type change.
     */
    public void initForRoomType(ERoomType roomType) {
        if (null == eventListener) {
            eventListener = new RoomEventListener() {

                @Override
                public void onOnlineNumberChange(int onlineNumber) {
                    if (!isVisibleOnScreen()) {
                        Logger.wtf("AudienceListView", "onOnlineNumberChange:unsafe call back");
                        return;
                    }

                    updateCount();
                }

                @Override
                public void onRoomTypeChange(ERoomType kTVRoom, RoomInfoBean roomInfoBean) {
                    super.onRoomTypeChange(kTVRoom, roomInfoBean);
                    // KTV and wedding rooms leave the list uninitialised. Any other new type
                    // schedules a retry after 300 ms, which calls initForRoomType with the new
                    // type only if the view is on screen and init has not run.
                    switch (kTVRoom) {
                        case KTV_ROOM:
                        case WEDDING_ROOM:
                            // 婚恋/ktv不显示围观列表
                            break;
                        default:
                            ThreadUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isVisibleOnScreen() && !initialized)
                                        initForRoomType(kTVRoom);
                                }
                            }, 300);
                            break;
                    }
                }
            };
            RoomManager.getInstance().addListener(eventListener);
        }

        // 仅闲聊房与未知类型在此初始化
        if (!ERoomType.CHAT_ROOM.equals(roomType) && !ERoomType.UNKNOWN.equals(roomType))
            return;
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the RoomManager listener and the EventBus subscription, so no callbacks reach
        // the detached view.
        if (null != eventListener)
            RoomManager.getInstance().removeListener(eventListener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the position of the first item whose RoomUserBean id matches, found with indexOf on
     * the matched wrapper. Returns -1 when the id is empty, the adapter is missing, its list is
     * empty, or nothing matches.
     */
    private int indexOfUser(String userId) {
        if (NullCheckUtils.isNullOrEmpty(userId))
            return -1;

        if (null == listAdapter)
            return -1;

        List<MultiListItemDataWrapper> wrapperList = listAdapter.getDataWrapperList();
        if (NullCheckUtils.isNullOrEmpty(wrapperList))
            return -1;

        for (MultiListItemDataWrapper wrapper : listAdapter.getDataWrapperList())
            if (wrapper.getData() instanceof RoomUserBean && userId.equals(((RoomUserBean) wrapper.getData()).getUserId()))
                return listAdapter.getDataWrapperList().indexOf(wrapper);

        return -1;
    }

    /**
     * 观群增减事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomAudienceChangedEvent event) {
        // Ignores events until init has created the list and while the view is off screen.
        if (null == listAdapter || null == rvAudienceList || !isVisibleOnScreen())
            return;

        RoomAudienceChangedSignal.Data data = event.getData();
        // Only events for the room that RoomManager currently holds are applied.
        if (NullCheckUtils.isNullOrEmpty(data.getRoomId()) || !data.getRoomId().equals(RoomManager.getInstance().getRoomId()))
            return;

        boolean isContained = containsUser(data.getUserId());

        // A join inserts the user at position 0 unless they are already listed; a leave removes
        // the user at their current position if found.
        if (data.isJoin()) {
            if (!isContained)
                listAdapter.insertData(0, wrapUsers(Collections.singletonList(data)));
        } else {
            if (isContained) {
                int index = indexOfUser(data.getUserId());
                if (index >= 0)
                    listAdapter.removeData(index);
            }
        }

        // The count is recomputed from room info after each applied event.
        updateCount();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Tracks gesture direction only; the result of super is returned unchanged, so this view
        // never takes the touch stream from the list on its own.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMoved = true;
                break;
            case MotionEvent.ACTION_UP:
                if (touchMoved) {
                    // Leftward means the finger ended at a smaller raw X than where it went down;
                    // down at 400 and up at 250 gives -1.
                    if (ev.getRawX() == downX)
                        scrollDirection = 0;
                    else if (ev.getRawX() < downX)
                        scrollDirection = -1;
                    else
                        scrollDirection = 1;
                } else {
                    // A gesture with no move clears the direction, so a tap cannot trigger the
                    // swipe-past-end action.
                    scrollDirection = 0;
                    downX = 0;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
