/*
 * Shows the user's own room, or a create-room entry if they have none, followed by a paged list of
 * favorited rooms. onDataRequest asks the bound presenter for a page. The result returns through
 * showMyRoom, is flattened into typed rows by buildRoomListItems, and is handed to the list base
 * class. A tap enters the room through RoomManager. A long press opens a one-option menu placed
 * near the last touch-down point, which the intercept listener records. Choosing that option
 * unfavors the room, and showRoomUnfavored then removes it from the adapter.
 */
package com.almefen.dating.page.room;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.room.ChatRoomListAdapter;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.BaseRoomInfoBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.room.RoomListBean;
import com.almefen.dating.bean.room.TabMyRoomBean;
import com.almefen.dating.room2.MyRoomPresenter;
import com.almefen.dating.room2.MyRoomView;
import com.almefen.dating.dialog.menu.FloatMenuDialog;
import com.quararen.ut.ScreenUtils2;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.widget.component.view.TranslucentRecyclerView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class FavoriteRoomFragment extends BaseMvpListFragment<FastScrollLinearLayoutManager, ChatRoomListAdapter, MyRoomPresenter> implements MyRoomView {

    /**
     * Flattens one page of data into adapter rows. Header rows are added only on page 0. For
     * example, page 0 with no own room and two favorites gives four rows: create, title, fav1,
     * fav2. Page 1 with three favorites gives just three room rows. A null input gives an empty
     * list.
     */
    private List<MultiListItemDataWrapper> buildRoomListItems(TabMyRoomBean input) {
        List<MultiListItemDataWrapper> rList = new ArrayList<>();
        if (input == null) {
            return rList;
        }
        if (page == 0) {
            // An own room counts only if its roomId is non-empty; otherwise the create-room entry
            // takes row 0.
            if (input.getMine() != null && !NullCheckUtils.isNullOrEmpty(input.getMine().getRoomId())) {
                rList.add(new MultiListItemDataWrapper(ViewHolderDictionary.CHAT_ROOM_LIST, input.getMine()));
            }else {
                rList.add(new MultiListItemDataWrapper(ViewHolderDictionary.CHAT_ROOM_LIST_CREATE_ROOM, 1));
            }
        }
        List<RoomListBean> rooms = input.getFavor();
        if (!NullCheckUtils.isNullOrEmpty(rooms)) {
            // The section title goes in only on the first page and only when there are favorites,
            // so it never repeats when more pages load.
            if (page == 0) {
                rList.add(new MultiListItemDataWrapper(ViewHolderDictionary.CHAT_ROOM_LIST_TITLE, "收藏的房间"));
            }
            for (RoomListBean r : rooms) {
                rList.add(new MultiListItemDataWrapper(ViewHolderDictionary.CHAT_ROOM_LIST, r));
            }
        }
        return rList;
    }

    @Override
    protected ChatRoomListAdapter requestAdapter() {
        return new ChatRoomListAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollLinearLayoutManager requestLayoutManager() {
        return new FastScrollLinearLayoutManager(activity, RecyclerView.VERTICAL);
    }

    /**
     * Removes the room row from the adapter directly instead of reloading the list. Removal is
     * skipped when isSafeInvoke fails, but the toast still shows.
     */
    @Override
    public void showRoomUnfavored(String roomId) {
        dismissLoading();
        toast("取消收藏成功");
        if (isSafeInvoke()) {
            adapter.removeRoom(roomId);
        }
    }

    @Override
    public void showMyRoom(TabMyRoomBean bean) {
        simpleLoadList(buildRoomListItems(bean));
    }

    /**
     * Raw screen coordinates of the latest ACTION_DOWN. The long-press menu uses them as its
     * anchor point.
     */
    private float touchX = 0;
    private float touchY = 0;
    @Override
    protected void doYourJobsAfterInitList() {
        baseListRecyclerView.setOnInterceptTouchEventListener(new TranslucentRecyclerView.InterceptTouchEventListener() {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getRawX();
                    touchY = event.getRawY();
                }
                return false;
            }
        });
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        showToolbar("我的房间");
        setRecyclerViewStartAndEndMargin(R.dimen.dp_11);
        // The presenter bound here delivers its results through showMyRoom and showRoomUnfavored.
        bindPresenter(new FavoriteRoomPresenterImpl(this));
        showTransBackground();
    }

    @Override
    protected void getArgumentData(Bundle arguments) {

    }

    @Override
    protected void onDataRequest(Callback basePresenterCallBack) {
        super.onDataRequest(basePresenterCallBack);
        // page and count come from the base class, so pull-to-refresh and load-more both arrive
        // here with the page to fetch.
        mPresenter.requestMyRoom(page, count);
    }

    @Override
    protected void setListenerOnAdapter() {
        adapter.setOnChatRoomClickListener(new ChatRoomListAdapter.OnChatRoomClickListener() {
            @Override
            public void onChatRoomClick(String roomId) {
                showLoading("加载中");
                // The loading dialog is dismissed on both success and failure.
                RoomManager.getInstance().fetchAndEnterRoom(roomId, new DataCallback<RoomInfoBean>() {
                    @Override
                    public void onSuccess(RoomInfoBean roomInfoBean) {
                        dismissLoading();
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        dismissLoading();
                    }
                }, null);
            }
        });
        adapter.setOnItemLongClickListener(new BaseMultiListAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                // Row 0 on the first page is the own room or the create entry, so it never gets
                // the unfavor menu.
                if (position == 0) return;
                Object obj = ((ChatRoomListAdapter) adapter).getDataByPos(position);
                // Rows whose data is not a BaseRoomInfoBean, such as the title string, get no
                // menu.
                if (obj instanceof BaseRoomInfoBean) {
                    List<String> list = new ArrayList<>();
                    list.add("取消收藏");
                    BasePopupWindow popupWindow = new FloatMenuDialog(getContext(), list, new FloatMenuDialog.OnOptionClickListener() {
                        @Override
                        public void onOptionClick(int clickPosition) {
                            // The menu holds one option, so index 0 is always the unfavor action.
                            if (clickPosition == 0) {
                                showLoading("提交中...");
                                mPresenter.unfavorRoom(((BaseRoomInfoBean) obj).getRoomId());
                            }
                        }
                    });
                    // The screen width is measured on the first long press and cached in
                    // screenWidth after that.
                    if (screenWidth <= 0) {
                        screenWidth = ScreenUtils2.getScreenWidth(activity);
                    }
                    // Show the menu on the side of the touch point facing the screen center
                    int rX = (int) touchX;
                    // Example: with screenWidth 1080 and touchX 900, 900 is at least 540, so rX
                    // becomes 900 minus the dp_90 size in pixels.
                    if (touchX >= screenWidth / 2.0F) {
                        rX -= getDim(R.dimen.dp_90);
                    }else {
                        rX += getDim(R.dimen.dp_90);
                    }
                    popupWindow.showPopupWindow(rX, (int) touchY);
                }
            }
        });
    }

    /**
     * 0 means the width has not been measured yet; see the check in the long-press handler.
     */
    private int screenWidth = 0;

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

}
