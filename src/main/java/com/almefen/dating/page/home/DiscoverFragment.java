/*
 * Shows the discover page as a two-column grid list built on the base MVP list fragment. Each data
 * request asks the presenter for the current page. The presenter hands the result back through
 * showDiscoverData, which flattens it into typed row wrappers and loads them into the adapter. On
 * the first page the rows are a header, titled room sections, a friends-playing row and
 * quick-match entries, followed by chat rooms; later pages add chat rooms only. A span lookup set
 * after list init reads the same wrappers to decide which rows take the full width. Pause and
 * resume stop or restart the header banner.
 */
package com.almefen.dating.page.home;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.home.ChatRoomListAdapter;
import com.almefen.dating.contract.DiscoverView;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.FastScrollGridLayoutManager;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.home.DiscoverDataBean;
import com.almefen.dating.bean.home.DiscoverItemBean;
import com.almefen.dating.bean.home.DiscoverListBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.room.RoomListBean;
import com.almefen.dating.page.vh.home.DiscoverHeaderViewHolder;
import com.almefen.dating.util.gift.RoomManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 */
public class DiscoverFragment extends BaseMvpListFragment<FastScrollGridLayoutManager, ChatRoomListAdapter, com.almefen.dating.contract.DiscoverPresenter>
        implements DiscoverView {

    /**
     * Starts true so the first onVisibleRefresh call is used up without doing anything; every
     * later call gets past this check.
     */
    private boolean firstLoad = true;

    @Override
    protected ChatRoomListAdapter requestAdapter() {
        return new ChatRoomListAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollGridLayoutManager requestLayoutManager() {
        // Two spans per row: the span lookup set in doYourJobsAfterInitList returns 2 for
        // full-width rows and 1 for half-width ones.
        return new FastScrollGridLayoutManager(activity, 2);
    }

    @Override
    protected void doYourJobsAfterInitList() {
        // The lookup reads the adapter's wrapper list again on each call, so it follows whatever
        // rows the last load produced.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A null adapter, an empty list or an out-of-range position falls back to full
                // width, so a layout pass that asks about a position with no wrapper still gets a
                // valid span.
                if (adapter == null ||
                        NullCheckUtils.isNullOrEmpty(adapter.getDataWrapperList()) ||
                        position < 0 ||
                        position >= adapter.getDataWrapperList().size()) {
                    return 2;
                }
                MultiListItemDataWrapper wrapper = adapter.getDataWrapperList().get(position);
                // Header, title, friends-playing, quick-match and chat-room rows always fill both
                // columns.
                if (wrapper.getVhCode() == ViewHolderDictionary.DISCOVER_HEADER.ordinal() ||
                        wrapper.getVhCode() == ViewHolderDictionary.DISCOVER_TITLE.ordinal() ||
                        wrapper.getVhCode() == ViewHolderDictionary.DISCOVER_FRIEND_PLAYING.ordinal() ||
                        wrapper.getVhCode() == ViewHolderDictionary.ROOM_QUICK_MATCH_LIST.ordinal() ||
                        wrapper.getVhCode() == ViewHolderDictionary.CHAT_ROOM_LIST.ordinal()) {
                    return 2;
                }
                // Room entries depend on their own style. STYLE_ONE_SCREEN_WIDTH takes both spans
                // and any other style takes one, so two consecutive default-style rooms share a
                // row.
                if (wrapper.getVhCode() == ViewHolderDictionary.DISCOVER_ROOM.ordinal()) {
                    Object obj = wrapper.getData();
                    if (obj instanceof DiscoverItemBean) {
                        DiscoverItemBean subBean = (DiscoverItemBean) obj;
                        switch (subBean.getStyle()) {

                            case STYLE_ONE_SCREEN_WIDTH:
                                return 2;

                            default:
                                return 1;
                        }
                    }
                }
                // Any other view type, or a room row whose data is not a DiscoverItemBean, is half
                // width.
                return 1;

            }
        });
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        showTransBackground();
        setRecyclerViewStartAndEndMargin(R.dimen.dp_11);
        bindPresenter(new DiscoverPresenter(this));
    }

    @Override
    protected void getArgumentData(Bundle bundle) {
        // 无外部启动参数
    }

    @Override
    protected void onDataRequest(Callback onRefreshComplete) {
        super.onDataRequest(onRefreshComplete);
        // The reply arrives in showDiscoverData, where the same page value decides whether the
        // first-page sections are built.
        mPresenter.getDiscoverData(page, count);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (baseListRecyclerView != null) {
            try {
                // Only adapter position 0 can hold the header. The lookup returns null when that
                // row is not laid out, and instanceof then fails, so nothing is paused when the
                // header is scrolled away or absent.
                RecyclerView.ViewHolder viewHolder = baseListRecyclerView.findViewHolderForAdapterPosition(0);
                if (viewHolder instanceof DiscoverHeaderViewHolder) {
                    ((DiscoverHeaderViewHolder) viewHolder).pauseBanner();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.wtf("获取ViewHolder异常");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (baseListRecyclerView != null) {
            try {
                // Mirrors onPause: the banner is resumed only if the header row at position 0 is
                // currently bound.
                RecyclerView.ViewHolder viewHolder = baseListRecyclerView.findViewHolderForAdapterPosition(0);
                if (viewHolder instanceof DiscoverHeaderViewHolder) {
                    ((DiscoverHeaderViewHolder) viewHolder).resumeBanner();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.wtf("获取ViewHolder异常");
            }
        }
    }

    @Override
    protected void setListenerOnAdapter() {
        adapter.setOnChatRoomClickListener(new com.almefen.dating.adapter.room.ChatRoomListAdapter.OnChatRoomClickListener() {
            @Override
            public void onChatRoomClick(String roomId) {
                // The loading dialog is dismissed on both success and failure, so a failed join
                // does not leave it on screen.
                showLoading("加载中");
                RoomManager.getInstance().joinRoomById(roomId, new DataCallback<RoomInfoBean>() {
                    @Override
                    public void onSuccess(RoomInfoBean data) {
                        dismissLoading();
                    }

                    @Override
                    public void onFailed(String message) {
                        dismissLoading();
                    }
                }, null);
            }
        });
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected boolean isLazyInit() {
        return true;
    }

    public void onVisibleRefresh() {

        if (firstLoad) {
            firstLoad = false;
            return;
        }

        if (mPresenter == null) {
            return;
        }

        isSafeInvoke();

    }

    @Override
    public void showDiscoverData(DiscoverDataBean data) {
        simpleLoadList(buildDataList(data));
    }

    private List<MultiListItemDataWrapper> buildDataList(DiscoverDataBean data) {

        // A null response gives an empty list, so the load still completes with no rows.
        if (data == null) {
            return new ArrayList<>();
        }

        List<MultiListItemDataWrapper> result = new ArrayList<>();

        // Sections are only built for the first page. Later pages append chat rooms only, which
        // keeps the header and titles from repeating on load-more.
        if (page == 0) {
            // The header row wraps the whole response rather than a single section.
            result.add(new MultiListItemDataWrapper(ViewHolderDictionary.DISCOVER_HEADER, data));
            if (!NullCheckUtils.isNullOrEmpty(data.getList())) {
                for (DiscoverListBean listBean : data.getList()) {
                    switch (listBean.getStyle()) {
                        // A quick-enter section becomes a title row, when the title is non-empty,
                        // plus one room row per sub item. The span lookup then sizes each of those
                        // rows by its own style.
                        case BIG_QUICK_ENTER_ROOM:
                            if (!NullCheckUtils.isNullOrEmpty(listBean.getTitle())) {
                                result.add(new MultiListItemDataWrapper(ViewHolderDictionary.DISCOVER_TITLE, listBean.getTitle()));
                            }
                            if (!NullCheckUtils.isNullOrEmpty(listBean.getSub())) {
                                for (DiscoverItemBean subBean : listBean.getSub()) {
                                    result.add(new MultiListItemDataWrapper(ViewHolderDictionary.DISCOVER_ROOM, subBean));
                                }
                            }
                            break;

                        // The friends-playing section is a single row holding the whole section
                        // bean, added only when it has sub items; any other section style adds
                        // nothing.
                        case FRIENDS_PLAYING_ROOM:
                            if (!NullCheckUtils.isNullOrEmpty(listBean.getSub())) {
                                result.add(new MultiListItemDataWrapper(ViewHolderDictionary.DISCOVER_FRIEND_PLAYING, listBean));
                            }
                            break;

                        default:
                            break;
                    }
                }
            }

            // Quick-match entries get a fixed title row followed by a single row holding the whole
            // quick-match list.
            if (!NullCheckUtils.isNullOrEmpty(data.getQuickMatch())) {

                result.add(new MultiListItemDataWrapper(ViewHolderDictionary.DISCOVER_TITLE, "一起玩"));
                result.add(new MultiListItemDataWrapper(ViewHolderDictionary.ROOM_QUICK_MATCH_LIST, data.getQuickMatch()));
            }
        }

        // Chat rooms are appended on every page, one full-width row each.
        if (!NullCheckUtils.isNullOrEmpty(data.getRooms())) {
            for (RoomListBean bean : data.getRooms()) {
                result.add(new MultiListItemDataWrapper(ViewHolderDictionary.CHAT_ROOM_LIST, bean));
            }
        }

        return result;
    }

}
