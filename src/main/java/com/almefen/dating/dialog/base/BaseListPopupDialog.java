/*
 * Provides the shared list machinery for popup dialogs: a RecyclerView with an adapter, an
 * empty-state image and a SmartRefreshLayout wired for pull-to-refresh and load-more. init asks
 * the subclass for the widgets, the layout manager and the adapter, then connects startRefresh and
 * startLoadMore to a RefreshLoadHelper. Those start methods reset or advance pageIndex and
 * pageBean and keep the completion callback. The subclass then fetches data and passes it to
 * loadSimpleList for page-number paging or to loadPagedList for cursor-style paging through
 * BasePageBean. Either method replaces or appends the adapter data and completes the pending
 * callback, which is cleared after one use.
 */
package com.almefen.dating.dialog.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.util.helper.RefreshLoadHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListPopupDialog<T extends BasePresenter, Adapter extends BaseMultiListAdapter> extends BasePopupDialog<T> {

    private RecyclerView recyclerView;
    private ImageView emptyView;
    private SmartRefreshLayout refreshLayout;

    protected Adapter adapter = null;
    /**
     * 上一次访问加载的页码，最近一次访问加载请求的pageBean
     */
    protected BasePageBean pageBean = new BasePageBean();
    /**
     * Zero means the next loaded list is the first page; startRefresh resets it and startLoadMore
     * increments it before the data arrives.
     */
    protected int pageIndex = 0;
    /**
     * A returned page of exactly this size is taken to mean more may follow: 20 items keeps
     * load-more available, while 13 ends it.
     */
    protected int pageSize = 20;

    public BaseListPopupDialog(Context context) {
        super(context);
    }

    /**
     * The stored callback is invoked once and then cleared, so a second call without a new
     * startLoadMore only logs.
     */
    protected void finishLoadMore(boolean isLoadMoreEnabled) {
        if (loadMoreCallback == null) {
            Logger.attention(tag, "finishLoadMore", "onLoadMoreCallback is null");
        } else {
            loadMoreCallback.onSuccess(isLoadMoreEnabled);
            loadMoreCallback = null;
        }
    }

    protected void finishRefresh(boolean isLoadMoreEnabled) {
        if (refreshCallback == null) {
            Logger.attention(tag, "finishRefresh", "onRefreshCallback is null");
        } else {
            // Refresh completion passes null as its value, and the callback is then cleared in the
            // same way as the load-more one.
            refreshCallback.onSuccess(null);
            refreshCallback = null;
            refreshLayout.L(isLoadMoreEnabled);
        }
    }

    /**
     * 上拉加载：页码加一，并保存加载完成时回调
     *
     * @param callback 加载结束后回调
     */
    @CallSuper
    protected void startLoadMore(Callback<Boolean> callback) {
        pageIndex++;
        loadMoreCallback = callback;
    }
    protected Callback<Boolean> loadMoreCallback;

    protected abstract boolean isLoadMoreEnabled();

    /**
     * 下拉刷新：重置页码与pageBean，并保存刷新完成时回调
     */
    @CallSuper
    protected void startRefresh(Callback<Object> callback) {
        pageIndex = 0;
        pageBean = new BasePageBean();
        refreshCallback = callback;
    }
    protected Callback refreshCallback;

    protected abstract boolean isRefreshEnabled();

    protected abstract boolean isRefreshBlocked();

    protected void loadSimpleList(List<MultiListItemDataWrapper> listItems) {
        if (adapter == null) {
            Logger.wtf(tag, "simpleLoadList", "adapter is null");
            return;
        }
        if (listItems == null) {
            listItems = new ArrayList<>();
        }

        // In page-number mode, pageIndex 0 replaces the adapter contents and updates the empty
        // image, and any later page appends. With pageSize 20, a first page of 20 items leaves
        // load-more open only if the subclass enables it, while a later page of 7 finishes
        // load-more with false.
        if (pageIndex == 0) {
            adapter.refreshData(listItems);
            emptyView.setVisibility(NullCheckUtils.isNullOrEmpty(listItems) ? View.VISIBLE : View.GONE);
            finishRefresh(isLoadMoreEnabled() && listItems.size() == pageSize);
        } else {
            adapter.addData(listItems);
            finishLoadMore(listItems.size() == pageSize);
        }
    }

    protected void loadPagedList(List<MultiListItemDataWrapper> listItems, BasePageBean newPageBean) {
        if (adapter == null) {
            Logger.wtf(tag, "simpleLoadList", "adapter is null");
            return;
        }
        if (listItems == null) {
            listItems = new ArrayList<>();
        }

        // Cursor mode chooses between refresh and append from the bean stored by the previous
        // load, not from newPageBean; a stored bean without a pageId counts as the first page.
        if (NullCheckUtils.isNullOrEmpty(pageBean.getPageId())) {
            adapter.refreshData(listItems);
            emptyView.setVisibility(NullCheckUtils.isNullOrEmpty(listItems) ? View.VISIBLE : View.GONE);
            finishRefresh(isLoadMoreEnabled() && !newPageBean.isEnd());
        } else {
            adapter.addData(listItems);
            finishLoadMore(!newPageBean.isEnd());
        }

        // Stored only after the branch above, so that check sees the previous page's bean and the
        // next load-more sees this one.
        setPageBean(newPageBean);
    }

    /**
     * Wraps each element with the same view type; a null or empty input is logged and yields a new
     * empty list.
     */
    protected List<MultiListItemDataWrapper> wrapListItems(int type, List<?> dataList) {
        if (NullCheckUtils.isNullOrEmpty(dataList)) {
            Logger.attention(tag, "simpleProcessData", "dataList is invalid");
            return new ArrayList<>();
        }
        List<MultiListItemDataWrapper> list = new ArrayList<>();
        for (Object data : dataList) {
            list.add(new MultiListItemDataWrapper(type, data));
        }
        return list;
    }

    protected void setPageBean(BasePageBean newPageBean) {
        pageBean = newPageBean;
    }

    /**
     * 由继承类提供recyclerview、emptyView、refreshLayout等控件
     */
    protected abstract RecyclerView createRecyclerView();
    protected abstract ImageView createEmptyView();
    protected abstract SmartRefreshLayout createRefreshLayout();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract Adapter createAdapter();

    /**
     * init adapter's view后
     * 负责初始化一些内部其他控件的函数
     */
    protected abstract void initViews();

    protected boolean shouldDisableItemAnimation() {
        return true;
    }

    @Override
    @CallSuper
    protected void init() {
        // The subclass's views are fetched first because every later step in init uses them.
        recyclerView = createRecyclerView();
        emptyView = createEmptyView();
        refreshLayout = createRefreshLayout();

        refreshLayout.L(isLoadMoreEnabled());
        refreshLayout.N(isRefreshEnabled());

        // A helper is created only when at least one gesture is enabled, and a disabled gesture
        // gets a null action.
        if (isLoadMoreEnabled() || isRefreshEnabled()) {
            new RefreshLoadHelper(refreshLayout
                    , !isRefreshEnabled() ? null : new RefreshLoadHelper.RefreshAction() {
                @Override
                public boolean onRefresh(Callback<Object> callback) {
                    // startRefresh resets paging and stores the callback before the blocked flag
                    // is read, so the reset happens even when the refresh is reported as blocked.
                    startRefresh(callback);
                    return !isRefreshBlocked();
                }
            }
                    , !isLoadMoreEnabled() ? null : new RefreshLoadHelper.LoadMoreAction() {
                @Override
                public void onLoadMore(Callback<Boolean> callback) {
                    startLoadMore(callback);
                }
            });
        }


        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        adapter = createAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Zeroing all four durations stops change, removal, move and add animations while the
        // subclass keeps the default of true.
        if (shouldDisableItemAnimation() && recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.getItemAnimator().setRemoveDuration(0);
            recyclerView.getItemAnimator().setMoveDuration(0);
            recyclerView.getItemAnimator().setAddDuration(0);
        }

        // Runs last so that subclasses can rely on the adapter and the other widgets being set.
        initViews();
    }
}
