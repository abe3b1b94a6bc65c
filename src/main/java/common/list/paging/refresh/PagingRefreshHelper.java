/*
 * Pages a list into a BaseQuickAdapter under a SmartRefreshLayout. The constructor wires
 * pull-to-refresh to refresh(), which asks the loader for firstPage, and wires pull-up to the
 * loader with the current page. The caller must answer each request with onDataLoaded or
 * onLoadFailed. page holds the next page to ask for, refreshing marks a pending first-page answer,
 * and every answer ends both spinners.
 */
package common.list.paging.refresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list into an adapter: pull to refresh loads the first page, pull up the next one while
 * the last page was full. The loader asks for a page; its result comes back through onDataLoaded
 * or onLoadFailed.
 */
public class PagingRefreshHelper<T> {
    private final BaseQuickAdapter<T, ?> adapter;
    private final RecyclerView recyclerView;
    private final SmartRefreshLayout refreshLayout;
    private final View emptyView;
    private final int pageSize;
    private final int firstPage;
    private final boolean loadMore;
    private final PageLoader loader;
    private int page;
    private boolean refreshing;

    public PagingRefreshHelper(BaseQuickAdapter<T, ?> adapter, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                               View emptyView, int pageSize, int firstPage, boolean loadMore, PageLoader loader) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.pageSize = pageSize;
        this.firstPage = firstPage;
        this.loadMore = loadMore;
        this.loader = loader;
        page = firstPage;
        refreshLayout.setEnableLoadMore(loadMore);
        refreshLayout.setOnRefreshListener(layout -> refresh());
        // The lambda reads page at pull time, so it asks for the page after the last one loaded.
        refreshLayout.setOnLoadMoreListener(layout -> loader.load(page));
    }

    public void refresh() {
        refreshing = true;
        loader.load(firstPage);
    }

    public void onDataLoaded(List<T> list) {
        // A refresh answer resets page, so a list that had grown to page 3 is replaced rather than
        // appended to.
        if (refreshing) {
            page = firstPage;
            refreshing = false;
        }
        // With firstPage 1 and pageSize 20: the refresh answer replaces the data and scrolls to
        // the top, page becomes 2, and the next pull-up asks for 2 and appends to the data.
        if (page == firstPage) {
            // Copied, so later changes to the caller's list do not reach the adapter's data.
            adapter.setNewData(new ArrayList<>(list));
            recyclerView.scrollToPosition(0);
        } else {
            adapter.addData(list);
        }
        page++;
        finishLoad();
        // A short page (say 7 of 20) means there is no more data, so load-more stays off until a
        // full page arrives; it is always off when loadMore was false.
        refreshLayout.setEnableLoadMore(loadMore && list.size() >= pageSize);
        // Follows the adapter's whole data, so an empty later page does not show the empty view.
        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onLoadFailed() {
        // page is left unchanged on failure, so the next pull-up asks for the same page again.
        refreshing = false;
        finishLoad();
    }

    public void finishLoad() {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }

    public interface PageLoader {
        void load(int page);
    }
}
