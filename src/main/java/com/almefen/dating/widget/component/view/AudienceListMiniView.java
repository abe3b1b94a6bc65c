/*
 * Shows a compact horizontal strip of room audience avatars beside a count badge, and keeps both
 * in step with the current room. Each constructor runs init, which subscribes to EventBus, adds
 * one RoomEventListener to RoomManager, and then calls setupView to build the list and badge in
 * code. Two hundred ms after setup, setupView fetches the first audience page and computes the
 * badge count. Online-number callbacks and RoomAudienceChangedEvent posts then update the count,
 * insert or remove single users, and resize the list through updateListHeight, which remembers the
 * last row count in shownCount. onDetachedFromWindow removes both subscriptions.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.room.AudienceListAdapter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.interfaces.room.RoomEventListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.RoomAudienceChangedEvent;
import com.almefen.dating.bean.signal.RoomAudienceChangedSignal;
import com.almefen.dating.bean.user.RoomUserBean;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.dialog.room.RoomUserOptionDialog;
import com.almefen.dating.enumeration.room.ERoomUserOption;
import com.almefen.dating.api.RoomService;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.SizeAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudienceListMiniView extends LinearLayout {
    private RecyclerView audienceList;
    private TextView countView;
    /**
     * Number of avatar rows the list was last animated to, from 0 to 3; updateListHeight compares
     * against it to skip an unchanged size and to pick the start delay.
     */
    private int shownCount = 0;
    private AudienceListAdapter listAdapter;
    private RoomEventListener eventListener;

    public AudienceListMiniView(Context context) {
        super(context);
        init();
    }

    public AudienceListMiniView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudienceListMiniView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Unregistering first matters because EventBus throws when the same subscriber is
        // registered twice.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);

        // Only one listener is added per view, and this same reference is what
        // onDetachedFromWindow later removes from RoomManager.
        if (eventListener == null) {
            eventListener = new RoomEventListener() {

                @Override
                public void onOnlineNumberChange(int onlineNumber) {
                    // RoomManager may call back while the view is detached or hidden; such updates
                    // are logged and dropped instead of touching the badge.
                    if (!isVisibleOnScreen()) {
                        Logger.wtf("AudienceListMiniView->onOnlineNumberChange", "its unsafe invoke");
                        return;
                    }

                    updateCount(onlineNumber);
                }
            };
            RoomManager.getInstance().addListener(eventListener);
        }
        setupView();
    }

    private float getDimen(@DimenRes int dimenId) {
        return getContext().getResources().getDimension(dimenId);
    }

    private Drawable getDrawable(@DrawableRes int drawableId) {
        return ContextCompat.getDrawable(getContext(), drawableId);
    }

    private void setupView() {
        setOrientation(HORIZONTAL);
        setBackground(getDrawable(R.drawable.bg_solid_black_trans20_corner8));
        int padding = (int) getDimen(R.dimen.dp_5);
        // The start padding is dp_3, while the other three sides use dp_5.
        setPadding((int) getDimen(R.dimen.dp_3), padding, padding, padding);

        // 创建列表
        createListView();
        // 创建文本
        createCountView();
        // 刷新列表
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first load is skipped if the view was detached or hidden during those 200
                // ms; a later online-number callback or audience event can still set the count.
                if (!isVisibleOnScreen())
                    return;

                loadAudiences();
                updateCount(RoomManager.getInstance().getOnlineCount());
            }
        }, 200);
    }

    private void createListView() {
        // This guard keeps repeated setup from adding a second RecyclerView.
        if (null != audienceList)
            return;

        audienceList = new RecyclerView(getContext());
        int height = (int) getDimen(R.dimen.dp_27_5);
        // The list starts with a single-row height of dp_27_5; updateListHeight later animates it
        // to a multiple of that value.
        LayoutParams params = new LayoutParams(0, height);
        params.setMarginEnd((int) getDimen(R.dimen.dp_2));
        audienceList.setLayoutParams(params);

        audienceList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        listAdapter = new AudienceListAdapter(getContext(), audienceList);
        audienceList.setAdapter(listAdapter);
        addView(audienceList);
    }

    private void createCountView() {
        if (null != countView)
            return;

        countView = new TextView(getContext());
        countView.setTextColor(Color.parseColor("#F6F6F6"));
        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.sp_8));
        int param = (int) getDimen(R.dimen.dp_25);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(param, param);
        countView.setLayoutParams(params);
        countView.setGravity(Gravity.CENTER);
        countView.setBackground(getDrawable(R.drawable.bg_audience_list_mini_count));
        // The badge shows zero until updateCount runs with real room data.
        countView.setText(0 + "人\n围观");
        addView(countView);

        countView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isVisibleOnScreen())
                    return;

                // Tapping the badge opens the online-member option dialog, but only while the
                // strip is actually on screen.
                new RoomUserOptionDialog(getContext(), ERoomUserOption.CHECK_ONLINE_MEMBER).showPopupWindow();
            }
        });
    }

    /**
     * Scans the adapter items one by one for a RoomUserBean with the same user id; returns false
     * when there is no adapter, the list is empty, or the id is null or empty.
     */
    private boolean containsUser(String userId) {
        if (null == listAdapter)
            return false;

        List<MultiListItemDataWrapper> wrapperList = listAdapter.getDataWrapperList();
        if (NullCheckUtils.isNullOrEmpty(wrapperList))
            return false;

        if (NullCheckUtils.isNullOrEmpty(userId))
            return false;

        for (MultiListItemDataWrapper wrapper : wrapperList)
            if (wrapper.getData() instanceof RoomUserBean && userId.equals(((RoomUserBean) wrapper.getData()).getUserId()))
                return true;

        return false;
    }

    private boolean isVisibleOnScreen() {
        // True only when the view is attached and it and every ancestor are VISIBLE, so callbacks
        // that arrive for a hidden or removed strip are ignored.
        return isAttachedToWindow() && isShown();
    }

    private void updateCount(int onlineCount) {
        // Without the badge or room info there is nothing to compute, so the call does nothing.
        if (null == countView || null == RoomManager.getInstance()
                .getRoomInfo())
            return;

        // 麦上真实人数
        int speakMemberCount = 1;
        // speakMemberCount starts at 1 and adds each seat whose user has a non-empty id; that
        // total is subtracted from the online number, so 10 online with 3 filled seats gives 10 -
        // 4 = 6 watchers.
        for (SeatUserBean seatUserBean : RoomManager.getInstance().getSeats())
            if (null != seatUserBean && null != seatUserBean.getUser() && !NullCheckUtils
                    .isNullOrEmpty(seatUserBean.getUser().getUserId()))
                speakMemberCount++;

        int count = onlineCount - speakMemberCount;
        // A negative difference, such as 3 online against 4 counted speakers, shows 0 instead.
        if (count < 0)
            count = 0;

        countView.setText(count + "人\n围观");
        // The speaker count is passed on because a crowded seat layout shrinks or hides the avatar
        // list.
        updateListHeight(count, speakMemberCount);
    }

    private List<MultiListItemDataWrapper> wrapUsers(List<RoomUserBean> users) {
        if (NullCheckUtils.isNullOrEmpty(users))
            return new ArrayList<>();

        List<MultiListItemDataWrapper> wrappers = new ArrayList<>();
        for (RoomUserBean user : users) {
            // Every user gets the ROOM_AUDIENCE_LIST_ITEM_MINI ordinal as its view type, so the
            // shared adapter picks the holder registered for that type.
            wrappers.add(new MultiListItemDataWrapper(ViewHolderDictionary.ROOM_AUDIENCE_LIST_ITEM_MINI.ordinal(),
                    user));
        }
        return wrappers;
    }

    private void loadAudiences() {
        // Fetches one page from offset 0 with size 20, and on success replaces the whole adapter
        // content; this view requests no further pages.
        RoomService.getAudienceList(0, 20, new DataResultCallback<List<RoomUserBean>>(null,
                "围观群众数据刷新失败") {
            @Override
            public void onSuccess(List<RoomUserBean> data) {
                super.onSuccess(data);

                // A missing adapter at response time is logged and the data is dropped.
                if (null == listAdapter) {
                    Logger.wtf("AudienceListMiniView->onSuccess", "listAdapter is null");
                    return;
                }

                listAdapter.refreshData(wrapUsers(data));
            }
        });
    }


    private void updateListHeight(int count, int speakMemberCount) {
        // Rows are capped at 3. With more than 5 speakers the list shrinks further: exactly 6
        // speakers allow at most 1 row, and 7 or more hide it. For example, 6 watchers with 4
        // speakers give 3 rows, while the same watchers with 6 speakers give 1.
        if (count > 3) {
            count = 3;
        }

        if (speakMemberCount > 5) {
            if (speakMemberCount == 6) {
                count = Math.min(count, 1);
            } else {
                count = 0;
            }
        }

        // Returning early on an equal count avoids restarting the animation on every count
        // refresh.
        if (count == shownCount)
            return;

        // The target height is the truncated dp_27_5 pixel size times the row count; if that dimen
        // resolves to 55 px, 2 rows give 110.
        int height = count == 0 ? 0 : (int) getDimen(R.dimen.dp_27_5) * count;
        Animation animation = new SizeAnimation(false, height, audienceList);
        animation.setDuration(200);
        // Growing waits 300 ms before its 200 ms animation, while shrinking starts at once.
        animation.setStartOffset(shownCount < count ? 300 : 0);
        audienceList.startAnimation(animation);
        // shownCount is stored as soon as the animation starts, not when it ends, so a call during
        // the animation compares against the new target.
        shownCount = count;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the RoomManager listener and the EventBus subscription that init set up, so
        // neither calls into the detached view.
        if (null != eventListener) {
            RoomManager.getInstance().removeListener(eventListener);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the adapter position of the first RoomUserBean with this id, or -1 when the id is
     * empty, there is no adapter, the list is empty, or nothing matches. The position comes from
     * indexOf on the matched wrapper.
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
        // Events are ignored until the list exists and while the strip is not on screen.
        if (null == listAdapter || null == audienceList || !isVisibleOnScreen())
            return;

        RoomAudienceChangedSignal.Data data = event.getData();
        // Drops events that have no room id or belong to a room other than the one RoomManager
        // currently holds.
        if (NullCheckUtils.isNullOrEmpty(data.getRoomId()) || !data.getRoomId().equals(RoomManager.getInstance().getRoomId()))
            return;

        // Membership is checked first, so a repeated join never duplicates a user and a leave for
        // an unlisted user changes nothing.
        boolean isContained = containsUser(data.getUserId());

        if (data.isJoin()) {
            // A new audience member goes to the front of the list; the event payload itself is
            // wrapped as the user item.
            if (!isContained)
                listAdapter.insertData(0, wrapUsers(Collections.singletonList(data)));
        } else {
            if (isContained) {
                int index = indexOfUser(data.getUserId());
                if (index >= 0)
                    listAdapter.removeData(index);
            }
        }

        // The badge and list height are recomputed after every event that passes the checks,
        // whether a join or a leave.
        updateCount(RoomManager.getInstance().getOnlineCount());
    }
}
