/*
 * Wires the pull-to-refresh and load-more gestures of a SmartRefreshLayout to caller-supplied
 * actions, blocks overlapping requests, and closes the header or footer when an action reports
 * back or a timeout fires. Each request stamps a new TimeoutChecker with the server time. A
 * callback acts only if its stamp matches the current checker, and then marks that checker
 * finished. Each request also posts a delayed Handler message that closes the request if it has
 * not finished by then. release cancels those messages and mutes the timeout toasts.
 */
package com.almefen.dating.util.helper;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.enumeration.common.ETime;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.image.Toaster;

import java.util.ArrayList;

/**
 * 刷新加载控制辅助工具
 */
public class RefreshLoadHelper {

    /**
     * Set when a refresh starts and cleared by finishRefresh, so a second pull is ignored while
     * the first is in flight.
     */
    private boolean refreshing = false;

    /**
     * The same guard for load-more, cleared by finishLoadMore.
     */
    private boolean loadingMore = false;

    private TimeoutChecker loadMoreTimer;

    private TimeoutChecker refreshTimer;

    private SmartRefreshLayout refreshLayout = null;

    private RefreshAction refreshAction = null;

    private LoadMoreAction loadMoreAction = null;

    /**
     * Set when load-more succeeds with hasMore false, and cleared by a successful refresh. While
     * it is true, load-more requests are ignored.
     */
    private boolean noMoreData = false;

    /**
     * Only stops the timeout toasts. The listeners stay attached to the layout.
     */
    private boolean released;

    private Handler timeoutHandler;

    private boolean autoRefreshEnabled = true;

    /**
     * Kept so that preloadMore can run the same listener, with the same guards, that the footer
     * uses.
     */
    private OnLoadMoreListener footerListener;

    /**
     * With this constructor an auto refresh always starts, as long as a refresh action is given.
     */
    public RefreshLoadHelper(SmartRefreshLayout refreshLayout, RefreshAction refreshAction, LoadMoreAction loadMoreAction) {
        new ArrayList<>();
        this.refreshLayout = refreshLayout;
        this.refreshAction = refreshAction;
        this.loadMoreAction = loadMoreAction;
        init(false);
    }

    /**
     * Auto refresh runs only when autoRefreshEnabled is true and skipAutoRefresh is false.
     */
    public RefreshLoadHelper(SmartRefreshLayout refreshLayout, RefreshAction refreshAction, LoadMoreAction loadMoreAction, boolean autoRefreshEnabled, boolean skipAutoRefresh) {
        new ArrayList<>();
        this.refreshLayout = refreshLayout;
        this.refreshAction = refreshAction;
        this.loadMoreAction = loadMoreAction;
        this.autoRefreshEnabled = autoRefreshEnabled;
        init(skipAutoRefresh);
    }

    @SuppressLint("HandlerLeak")
    private void init(boolean isSkipAutoRefresh) {
        // With no layout nothing is set up, including the handler, so scheduleTimeout later does
        // nothing.
        if (null == refreshLayout) {
            OldLogHelper.logAttention("SmartRefreshLayoutHelper smartRefreshLayout param is null");
            return;
        }
        // The no-argument Handler binds to the Looper of the constructing thread, so the helper
        // must be built on a thread that has one. What 1001 closes is the refresh, and what 1002
        // closes is the load-more.
        timeoutHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1001:
                        // The message does nothing if the request already reported back, because
                        // the callback marked the checker finished.
                        if (null == refreshTimer || !refreshTimer.isTimedOut()) {
                            return;
                        }
                        showToast("刷新操作超时");
                        finishRefresh(false);
                        break;
                    case 1002:
                        if (null == loadMoreTimer || !loadMoreTimer.isTimedOut()) {
                            return;
                        }
                        showToast("加载更多超时");
                        finishLoadMore(false, false);
                        break;
                    default:
                        break;
                }
            }
        };

        if (refreshAction != null) {
            this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Repeated pulls during a refresh are ignored instead of starting a second
                    // request.
                    if (refreshing) {
                        return;
                    }
                    refreshing = true;
                    // The same value is stored in the checker and captured by the callbacks below,
                    // which is what isCurrentRequest compares.
                    long time = ServerTimeSync.getServerTime();
                    refreshTimer = new TimeoutChecker(time);
                    scheduleTimeout(1001);
                    // The action's return value decides whether pull-to-refresh stays enabled:
                    // returning false disables further pulls.
                    boolean isAutoLoad = refreshAction.onRefresh(new Callback<Object>() {
                        @Override
                        public void onFail(int code, Throwable throwable) {
                            super.onFail(code, throwable);
                            OldLogHelper.logAttention("刷新操作错误：" + "code = " + code + " msg = " + throwable.getMessage());
                            if (isCurrentRequest(time, refreshTimer)) {
                                refreshTimer.finished = true;
                                finishRefresh(false);
                            }
                        }

                        @Override
                        public void onSuccess(Object data) {
                            if (isCurrentRequest(time, refreshTimer)) {
                                refreshTimer.finished = true;
                                // A successful refresh clears noMoreData, so load-more works again
                                // on the new data.
                                noMoreData = false;
                                finishRefresh(true);
                            }
                        }
                    });
                    RefreshLoadHelper.this.refreshLayout.setEnableRefresh(isAutoLoad);
                }
            });
        } else {
            this.refreshLayout.setEnableRefresh(false);
        }

        if (loadMoreAction != null) {
            refreshLayout.setOnLoadMoreListener(footerListener = new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                            // Exhausted lists and load-mores already in flight both stop here,
                            // before a checker or timeout is created.
                            if (noMoreData) {
                                return;
                            }
                            if (loadingMore) {
                                return;
                            }
                            loadingMore = true;
                            long time = ServerTimeSync.getServerTime();
                            loadMoreTimer = new TimeoutChecker(time);
                            scheduleTimeout(1002);
                            loadMoreAction.onLoadMore(new Callback<Boolean>() {

                                @Override
                                public void onSuccess(Boolean hasMore) {
                                    if (isCurrentRequest(time, loadMoreTimer)) {
                                        loadMoreTimer.finished = true;
                                        // hasMore is unboxed here, so the action must pass a
                                        // non-null Boolean. false switches the footer to its
                                        // no-more-data state.
                                        finishLoadMore(true, !hasMore);
                                    }
                                }

                                @Override
                                public void onFail(int code, Throwable throwable) {
                                    super.onFail(code, throwable);
                                    OldLogHelper.logAttention("加载操作出错：" + "code = " + code + " msg = " + throwable.getMessage());
                                    if (isCurrentRequest(time, loadMoreTimer)) {
                                        loadMoreTimer.finished = true;
                                        finishLoadMore(false, false);
                                        if (null != RefreshLoadHelper.this.refreshLayout) RefreshLoadHelper.this.refreshLayout.finishLoadMore(false);
                                    }
                                }
                            });
                        }
                    }
            );

        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        // Runs after both listeners are set, so the auto refresh goes through the onRefresh
        // listener above.
        if (refreshAction != null) {
            if (autoRefreshEnabled && !isSkipAutoRefresh)
                refreshLayout.autoRefresh();
        }
    }

    /**
     * Matches only if the callback's captured start time equals the current checker's. For
     * example, a request that started at 1000 is replaced by one that started at 5000, so a late
     * reply stamped 1000 is ignored.
     */
    private boolean isCurrentRequest(long time, TimeoutChecker time2) {
        return time2 != null && (time == time2.startTime);
    }

    /**
     * flag reports success to the footer. noMoreData chooses the no-more-data footer instead and
     * is saved for the load-more guard.
     */
    private void finishLoadMore(boolean flag, boolean noMoreData) {
        if (null != refreshLayout) {
            if (noMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(flag);
            }
        }
        this.noMoreData = noMoreData;
        loadingMore = false;
    }

    private void finishRefresh(boolean flag) {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh(flag);
        }
        refreshing = false;
    }

    /**
     * Uses the same ETime limit that TimeoutChecker.isTimedOut compares against.
     */
    private void scheduleTimeout(int requestCode) {
        if (null != timeoutHandler) {
            timeoutHandler.sendEmptyMessageDelayed(requestCode, ETime.TIME_REFRESH_OR_LOAD_MORE_TIME_OUT.getTime());
        }
    }

    private void showToast(String string) {
        if (!released) {
            Toaster.showShortToast(string);
        }
    }

    /**
     * Setting the handler to null means a request started after release posts no timeout message.
     * The layout and its listeners are left in place.
     */
    public void release() {
        released = true;
        refreshing = false;
        loadingMore = false;
        if (null != timeoutHandler) {
            timeoutHandler.removeMessages(1001);
            timeoutHandler.removeMessages(1002);
            timeoutHandler = null;
        }
    }

    /**
     * Returns false only when no load-more listener exists. It returns true even when it skips the
     * load, because a refresh or a load-more is already running. The listener's own noMoreData
     * check still applies.
     */
    public boolean preloadMore() {
        if (footerListener == null)
            return false;
        if (refreshing) {
            Logger.attention("正在刷新中，放弃预加载");
            return true;
        }
        if (!loadingMore) {
            footerListener.onLoadMore(refreshLayout);
        }
        return true;
    }

    public interface RefreshAction {
        /**
         * The return value sets whether pull-to-refresh stays enabled. The callback must be called
         * to close the header.
         */
        boolean onRefresh(Callback<Object> callback);
    }

    public interface LoadMoreAction {
        /**
         * The callback's Boolean is hasMore: false marks the list as exhausted.
         */
        void onLoadMore(Callback<Boolean> loadMoreCallback);
    }

    /**
     * Holds one request's start time and whether it has finished. With limit L, isTimedOut is true
     * only while the request is unfinished and more than L server-time units have passed since
     * startTime.
     */
    public static class TimeoutChecker {

        private boolean finished;

        private long startTime;

        public TimeoutChecker(long l) {
            this.startTime = l;
        }

        public boolean isTimedOut() {
            if (finished) return false;
            return ServerTimeSync.getServerTime() - startTime > ETime.TIME_REFRESH_OR_LOAD_MORE_TIME_OUT.getTime();
        }

    }
}
