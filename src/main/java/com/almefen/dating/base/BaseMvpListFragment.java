/*
 * Provides an abstract list screen that inflates a shared list layout, binds its views and
 * connects a RecyclerView to a pull-to-refresh layout through RefreshLoadHelper. Subclasses supply
 * the layout manager, the adapter, the feature flags and the actual request in onDataRequest. init
 * runs the argument reader, the before-list hook, initRecyclerView, the after-list hook and then
 * the optional animation controller, in that order. A refresh or load-more stores its callback in
 * a field, adjusts page and calls onDataRequest. The subclass answers through simpleLoadList or
 * one of the failure methods, which complete that stored callback and clear it.
 */
package com.almefen.dating.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.helper.RefreshLoadHelper;
import com.almefen.dating.util.helper.RecyclerAnimController;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.PromptHeaderView;
import com.almefen.dating.widget.component.view.TranslucentRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>-----------------------------------------------------------------------------</p>
 * <p>可实现双刷新的 RecyclerView列表 基类Fragment
 * 相关功能：1、是否具有下拉刷新功能  2、是否具有上拉加载功能  3、是否需要进入页面就进行数据请求</p>
 * <p>@Description : 列表类 start -----------------------------------------------------------------------------</p>
 * <p>相关方法:</p>
 * <p>1、setListenerOnAdapter: 配置Adapter 相关的内容 , 如添加 Adapter ItemClickListener ItemLongClickListener ItemChildClickListener ItemChildLongClickListener</p>
 * <p>2、requestAdapter(): 使用 new 关键字 返回 Adapter实例</p>
 * <p>3、requestLayoutManager() : 使用new关键字返回 LayoutManager 实例</p>
 * <p>4、isRefreshEnable() : 是否启用下拉刷新功能</p>
 * <p>5、isLoadMoreEnable() : 是否开启列表上拉加载功能</p>
 * <p>6、isNeedAutoRefreshWhenInitial() : 是否在初始化列表时进行数据请求 (首次进入页面)</p>
 * <p>7、onDataRequest() : 请求数据 , 如若成功， 调用 simpleLoadList() 即可 .
 * 如失败, 调用 onListRefreshFailed(code,msg) 或 onListLoadMoreFailed(code,msg)</p>
 * <p>@Description : 列表类 end -----------------------------------------------------------------------------</p>
 *
 * @param <LayoutManager> 列表使用的 LayoutManager
 * @param <Adapter>       列表使用的 BaseMultiListAdapter
 * @param <Presenter>     页面的 Presenter
 */
public abstract class BaseMvpListFragment<LayoutManager extends RecyclerView.LayoutManager, Adapter extends BaseMultiListAdapter, Presenter extends BasePresenter> extends BaseFragment<Presenter> {
    /**
     * Simple name of the concrete subclass at runtime, so log lines name the actual list screen
     * rather than this base class.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * These views are filled by the generated binding when onCreateView calls ButterKnife.bind and
     * set back to null by unbind, so they are usable only between those two points.
     */
    @BindView(R.id.base_list_refreshLayout)
    protected SmartRefreshLayout baseListRefreshLayout;
    @BindView(R.id.base_list_toolbar)
    protected BreadCrumb baseListToolbar;
    @BindView(R.id.base_list_recyclerView)
    protected TranslucentRecyclerView baseListRecyclerView;
    @BindView(R.id.base_list_header)
    protected PromptHeaderView baseListHeader;
    @BindView(R.id.base_list_empty)
    protected ImageView baseListEmpty;
    @BindView(R.id.base_list_loading)
    protected ClassicsFooter baseListLoading;
    /**
     * Created only when isInitSvgaAnimControlHelper returns true and the layout manager is linear
     * or grid; otherwise it stays null, and onDestroyView checks for that before releasing it.
     */
    protected RecyclerAnimController svgaAnimControlHelper;

    /**
     * Paging cursor for the page-bean variant of simpleLoadList: a null or empty page id here
     * makes that method replace the rows instead of appending; onDataRefresh swaps in a new bean
     * and updatePageBean stores the one from each result.
     */
    protected BasePageBean basePageBean = new BasePageBean<>();
    /**
     * Stays null when both refresh and load-more are disabled; the preload listener and scroll2Top
     * check it before use.
     */
    protected RefreshLoadHelper refreshLayoutHelper = null;       // 实现双刷新的Helper
    protected LayoutManager layoutManager = null;                 // layoutManager
    protected Adapter adapter = null;                             // Adapter
    /**
     * Each holds the callback of the request in flight; every completion method invokes it once
     * and sets it back to null, so a second completion for the same request only logs.
     */
    protected Callback<Object> onRefreshCallback = null;
    protected Callback<Boolean> onLoadMoreCallback = null;
    /**
     * page starts at -1, is set to 0 by onDataRefresh and raised by onDataLoadMore, so page 0
     * marks a refresh result; count is the expected page size, and a load-more returning exactly
     * 20 rows keeps more pages open while fewer ends them.
     */
    protected int page = -1, count = 20;
    /**
     * Server time recorded in onPause when auto-refresh on return is on; 0 means the page was
     * never left, which makes itsTime2Refresh return false.
     */
    protected long leaveThisPageTime = 0;
    @BindView(R.id.base_list_root)
    protected ConstraintLayout baseListRoot;
    @BindView(R.id.base_list_rv_group)
    ConstraintLayout baseListRvGroup;

    /**
     * Arguments are read before the hooks so subclasses can use them there, and the animation
     * controller is built last because it needs the layout manager and adapter that
     * initRecyclerView creates.
     */
    @Override
    protected void init(View rootView) {
        // 加载参数
        if (getArguments() == null) {
            Logger.logMsg(getClass().getName() + " No args");
        } else {
            getArgumentData(getArguments());
        }
        // 滑动刷新控件设置加载框颜色
        baseListRefreshLayout.T(activity.getResources().getColor(R.color.colorBackgroundPrimary),
                activity.getResources().getColor(R.color.colorMainColor));
        // 进入页面进行数据请求
        // 调用 setListenerOnAdapter() 初始化 Adapter相关
        doYourJobsBeforeInitList();
        initRecyclerView();
        doYourJobsAfterInitList();
        initSvgaAnimControlHelper();
    }

    /**
     *  初始化子类的动画控制器
     */
    private void initSvgaAnimControlHelper(){
        // Only LinearLayoutManager and GridLayoutManager get a controller; any other layout
        // manager type leaves the field null.
        if (isInitSvgaAnimControlHelper()) {
            if (layoutManager instanceof LinearLayoutManager) {
                svgaAnimControlHelper = new RecyclerAnimController(baseListRecyclerView, (LinearLayoutManager) layoutManager, adapter);
            } else if (layoutManager instanceof GridLayoutManager) {
                svgaAnimControlHelper = new RecyclerAnimController(baseListRecyclerView, (GridLayoutManager) layoutManager, adapter);
            }
        }
    }

    /**
     * Off by default; a subclass returns true to get a RecyclerAnimController built at the end of
     * init.
     */
    protected boolean isInitSvgaAnimControlHelper() {
        return false;
    }

    /**
     * 当列表初始化前执行
     */
    protected abstract void doYourJobsBeforeInitList();

    /**
     * 当列表初始化后执行
     */
    protected abstract void doYourJobsAfterInitList();

    protected abstract void getArgumentData(Bundle argumentData);

    /**
     * When non-empty during a recovered init, initRecyclerView shows these rows directly and
     * clears the field instead of calling the refresh layout.
     */
    private List<MultiListItemDataWrapper> recoveryListData = null;

    @Override
    protected void onViewStateRecovery(@NonNull Bundle savedInstanceState) {
        super.onViewStateRecovery(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 是否在初始化列表时自动刷新
     */
    protected boolean isNeedAutoRefreshWhenInitial() {
        return true;
    }

    protected abstract boolean isLoadMoreEnable();

    protected abstract boolean isRefreshEnable();

    /**
     * Defaults to true, which makes initRecyclerView set every item animator duration to 0.
     */
    protected boolean turnOffListChangeAnim() {
        return true;
    }
    /**
     * When true, onPause records the leave time and onResume may start a refresh through
     * itsTime2Refresh.
     */
    protected boolean isAutoRefreshWhenLeaveTooLongTime() {
        return false;
    }

    protected abstract void setListenerOnAdapter();


    /**
     * Its negation is what the refresh action returns to RefreshLoadHelper.
     */
    protected abstract boolean isRefreshJust1Time();


    // 初始化 LayoutManager 和 Adapter
    protected abstract LayoutManager requestLayoutManager();

    protected abstract Adapter requestAdapter();

    /**
     * The preload scroll listener is added only when this and isLoadMoreEnable are both true.
     */
    protected boolean isPreLoadMoreEnable() { // 是否有预加载更多
        return true;
    }

    protected void initRecyclerView() {
        // 监听,接到刷新和加载更多的回调
        baseListRefreshLayout.L(isLoadMoreEnable());
        baseListRefreshLayout.N(isRefreshEnable());
        if (isLoadMoreEnable() || isRefreshEnable()) {
            // A disabled feature gets a null action; the refresh action forwards to onDataRefresh
            // and returns the opposite of isRefreshJust1Time, while the load-more action forwards
            // to onDataLoadMore.
            refreshLayoutHelper = new RefreshLoadHelper(baseListRefreshLayout, !isRefreshEnable() ? null : new RefreshLoadHelper.RefreshAction() {
                @Override
                public boolean onRefresh(Callback<Object> callback) {
                    onDataRefresh(callback);
                    return !isRefreshJust1Time();
                }
            }, !isLoadMoreEnable() ? null : new RefreshLoadHelper.LoadMoreAction() {
                @Override
                public void onLoadMore(Callback<Boolean> callback) {
                    BaseMvpListFragment.this.onDataLoadMore(callback);
                }
            }, isNeedAutoRefreshWhenInitial(), isRecovery);
        }

        // The subclass factories are called once per view creation; the results stay in fields
        // read by the preload listener, the animation controller and simpleLoadList.
        layoutManager = requestLayoutManager();
        adapter = requestAdapter();
        //  绑定Adapter
        baseListRecyclerView.setLayoutManager(layoutManager);
        baseListRecyclerView.setAdapter(adapter);

        // The inner null check is needed because calling any duration setter on a null item
        // animator would throw.
        if (turnOffListChangeAnim()) {
            //noinspection ConstantConditions
            if (baseListRecyclerView.getItemAnimator() != null) {
                // 防止刷新行间闪烁
                baseListRecyclerView.getItemAnimator().setChangeDuration(0);
                baseListRecyclerView.getItemAnimator().setRemoveDuration(0);
                baseListRecyclerView.getItemAnimator().setMoveDuration(0);
                baseListRecyclerView.getItemAnimator().setAddDuration(0);
            }
        }

        if (isLoadMoreEnable() && isPreLoadMoreEnable()) {
            baseListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only drag and fling states run the check, so the list settling to idle does
                    // not request another page.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        // -1 marks an unknown layout manager, and findLastVisibleItemPosition also
                        // returns -1 when nothing is visible; both cases end the check.
                        int lastVisibleItemPosition = -1;
                        if (baseListRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                            lastVisibleItemPosition = ((LinearLayoutManager) baseListRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        } else if (baseListRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                            lastVisibleItemPosition = ((GridLayoutManager) baseListRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        }
                        if (lastVisibleItemPosition == -1) {
                            Logger.wtf(TAG, "initRecyclerView", "LayoutManager is unexpected");
                            return;
                        }
                        //noinspection ConstantConditions
                        if (baseListRecyclerView.getAdapter() == null) {
                            Logger.wtf(TAG, "initRecyclerView", "recyclerView.getAdapter is null");
                            return;
                        }
                        // canScrollVertically(-1) is also false when the rows do not fill the
                        // view, so a short first page never preloads.
                        if (!canScrollVertically(-1)) { // 到顶了不加载更多
                            Logger.attention("列表处于顶部，放弃预加载");
                            return;
                        }
                        // Example: with 40 items, a last visible position of 30 or more requests
                        // the next page; this runs on every drag or settle event past that point,
                        // and repeated calls are not filtered here.
                        if (lastVisibleItemPosition >= baseListRecyclerView.getAdapter().getItemCount() - 10) { // 接近底部 10 条 数据 请求下一页
                            if (refreshLayoutHelper != null) {
                                Logger.attention(TAG, "initRecyclerView", "满足条件 开始预加载");

                                refreshLayoutHelper.preloadMore();
                            }
                        }
                    }
                }
            });
        }

        // 由子类实现的方法
        setListenerOnAdapter();

        // 挂载listToolbar与listRecyclerView
        baseListToolbar.bindRecyclerView(baseListRecyclerView);

        // A recovered view shows saved rows without a request when any exist; otherwise it calls
        // the refresh layout, and isRecovery is cleared so the next view creation starts normally.
        if (isRecovery) {
            if (!NullCheckUtils.isNullOrEmpty(recoveryListData)) {
                adapter.refreshData(recoveryListData);
                recoveryListData = null;
            } else
                baseListRefreshLayout.m();

            isRecovery = false;
        }
    }

    /**
     * 更新分页数据  如果子类有需要复写该方法
     */
    protected void updatePageBean(BasePageBean basePageBean) {
        // Called at the end of the page-bean simpleLoadList, so the next result is judged against
        // the cursor the server just returned.
        this.basePageBean = basePageBean;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          ViewGroup container, Bundle savedInstanceState) {

        // Every subclass shares this layout; binding must precede init because init uses the bound
        // views, and with lazy init this method does not call init.
        View view = inflater.inflate(R.layout.base_list_layout, container, false);

        unbinder = ButterKnife.bind(this, view);

        if (!isLazyInit()) { // 无需懒加载
            init(view);
        }
        if (isInitSoftKeyBoard()) {
            initSoftKeyBoardManager(view);
        }

        return view;
    }

    /**
     * 请求更多数据
     * 如：在第一页请求的基础上进入 第二页请求，第三页请求...
     * 1、page++
     * 2、onDataRequest() : 请求数据 , 如若成功， 调用 simpleLoadList() 即可 . 如失败, 调用 onListLoadMoreFailed(code, msg)
     */
    @CallSuper
    protected void onDataLoadMore(Callback<Boolean> callback) {
        // The increment comes before the request so the subclass reads the page to fetch;
        // onListLoadMoreFailed decrements it so the next attempt asks for the same page.
        page++;
        onLoadMoreCallback = callback;
        onDataRequest(onLoadMoreCallback);
    }

    /**
     * 刷新数据
     */
    @CallSuper
    protected void onDataRefresh(Callback<Object> callback) {
        onRefreshCallback = callback;
        // page 0 marks the coming result as a refresh for simpleLoadList(data), and the new bean
        // drops the previous paging cursor.
        page = 0;
        basePageBean = new BasePageBean<>();
        onDataRequest(onRefreshCallback);
    }

    /**
     * 请求数据
     *
     * @param callback
     */
    @CallSuper
    protected void onDataRequest(Callback callback) {

    }


    /**
     * Releases the helpers built for the destroyed views; the fields are not nulled, and the next
     * init builds new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(refreshLayoutHelper!=null){
            refreshLayoutHelper.release();
        }
        if(svgaAnimControlHelper != null){
            svgaAnimControlHelper.release();
        }
    }

    /**
     * 列表刷新失败回调
     *
     * @param errorCode
     * @param errorMsg
     */
    @Override
    public void onListRefreshFailed(int errorCode, String errorMsg) {
        // Wraps the message in a Throwable for the stored refresh callback; unlike the load-more
        // failure path, page is left unchanged.
        super.onListRefreshFailed(errorCode, errorMsg);
        if (onRefreshCallback != null) {
            onRefreshCallback.onFail(errorCode, new Throwable(errorMsg));
            onRefreshCallback = null;
        } else {
            Logger.attention(TAG, "onListRefreshFailed", "onRefreshCallback is null");
        }

    }

    /**
     * Scrolls to the top and refreshes once the scroll comes to rest.
     */
    public void scroll2Top() {
        scroll2Top(true);
    }

    /**
     * The listener is added before the scroll starts so it sees that scroll's state changes; it
     * removes itself on the first drag, when the user takes over and no refresh follows, or on
     * idle, when a refresh runs only if isNeedRefresh is true.
     */
    public void scroll2Top(boolean isNeedRefresh) {
        if (baseListRecyclerView != null) {

            RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Logger.logMsg(TAG, "newState = " + newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            // 拖拽
                            recyclerView.removeOnScrollListener(this);
                            break;
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // 静止
                            // 移除监听
                            recyclerView.removeOnScrollListener(this);
                            if (isNeedRefresh) {
                                if (refreshLayoutHelper != null && baseListRefreshLayout != null) {
                                    baseListRefreshLayout.m();
                                } else {
                                    Logger.attention(TAG, "自动刷新失败");
                                }
                            }
                            break;
                    }
                }
            };
            // 添加监听
            baseListRecyclerView.addOnScrollListener(mOnScrollListener);
            // 滚动至顶部并自动刷新数据
            super.scroll2Top(baseListRecyclerView);
        } else {
            Logger.attention(TAG, "scroll2Top", "baseListRecyclerView is null");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAutoRefreshWhenLeaveTooLongTime()) {
            // These checks skip the refresh when init has not yet built the adapter or there is no
            // presenter.
            if (baseListRecyclerView != null && adapter != null && mPresenter != null) {
                //noinspection ConstantConditions
                if (itsTime2Refresh()) {
                    baseListRefreshLayout.o();
                    // On success the list scrolls to the top with false, so that scroll does not
                    // start a second refresh.
                    onDataRefresh(new Callback<Object>() {
                        @Override
                        public void onFail(int errorCode, Throwable throwable) {
                            super.onFail(errorCode, throwable);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            scroll2Top(false);
                        }
                    });
                }
            }
        }

    }

    /**
     * Example: the page was left at server time T and is resumed at T+600000 while scrolled down;
     * the limit is then 900000, so there is no refresh, but at the top the limit is 300000 and it
     * refreshes; the comparison is strict.
     */
    protected boolean itsTime2Refresh() {
        if (leaveThisPageTime == 0) {
            return false;
        }
        // 列表位于顶部时离开 5 分钟后刷新，否则 15 分钟后刷新
        long time2Refresh = canScrollVertically(-1) ? 900000L : 300000L;
        return ServerTimeSync.getServerTime() - leaveThisPageTime > time2Refresh;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isAutoRefreshWhenLeaveTooLongTime()) {
            // Both ends of the interval come from ServerTimeSync.getServerTime, so they are
            // measured on one clock.
            leaveThisPageTime = ServerTimeSync.getServerTime();
        }
    }

    @Override
    public void onAnimPause() {
        super.onAnimPause();
        // The controller may be null when the subclass did not enable it.
        SvgaAnimHelper.pauseIfAnimatable(svgaAnimControlHelper);
    }

    @Override
    public void onAnimResume() {
        super.onAnimResume();
        SvgaAnimHelper.resumeIfAnimatable(svgaAnimControlHelper);
    }

    /**
     * 用于判断列表是否可以滑动，当item总高度 小于 recyclerView高度的时候，不能滑动
     *
     * @param direction
     * @return
     */
    protected boolean canScrollVertically(int direction) {
        // A null list, as after unbind, counts as not scrollable in either direction.
        if (baseListRecyclerView == null) {
            return false;
        }
        final int offset = baseListRecyclerView.computeVerticalScrollOffset();
        // range is the content height minus the visible height; 0 means the content fits, so
        // neither direction scrolls.
        final int range = baseListRecyclerView.computeVerticalScrollRange() - baseListRecyclerView.computeVerticalScrollExtent();
        if (range == 0) return false;
        if (direction < 0) {
            return offset > 0;
        } else {
            // Example: range 400; offset 0 gives up false and down true, and offset 399 gives down
            // false, so the last pixel counts as the bottom.
            return offset < range - 1;
        }
    }

    //-------------------------------- 列表结束刷新 begin --------------------------------------------//

    /**
     * Simple 列表数据加载
     * 默认是 page最后一页时的完结判断参考 {@link #count} = 页面数据大小 {@link #page} = 当前页数
     */
    protected void simpleLoadList(List<MultiListItemDataWrapper> data) {
        // Completion path for lists paged by number: page 0 replaces the rows, shows the empty
        // image for no rows and completes the refresh; any other page appends. Example: count 20
        // and a later page returning 13 rows call finishLoadMore(false).
        if (adapter == null) {
            Logger.wtf(TAG, "simpleLoadList", "adapter is null");
            return;
        }
        // null is treated as an empty page, so a refresh with null shows the empty image.
        if (data == null) {
            data = new ArrayList<>();
        }
        // When the fragment is detached it returns before touching any view, and the stored
        // callback stays pending.
        if (!isAdded()) {
            Logger.wtf(TAG, "simpleLoadList", "fragment is destroy");
            return;
        }
        if (page == 0) {
            adapter.refreshData(data);
            baseListEmpty.setVisibility(NullCheckUtils.isNullOrEmpty(data) ? View.VISIBLE : View.GONE);
            finishRefresh();
        } else {
            adapter.addData(data);
            finishLoadMore(data.size() == count);
        }
    }

    /**
     * 配合 BasePageBean
     *
     * @param data
     * @param basePageBean
     */
    protected void simpleLoadList(List<MultiListItemDataWrapper> data, BasePageBean basePageBean) {
        // Refresh versus append is decided by the stored bean's page id, while the end flag comes
        // from the bean passed in; that bean then replaces the stored one, so the next result is
        // normally appended.
        if (adapter == null) {
            Logger.wtf(TAG, "simpleLoadList", "adapter is null");
            return;
        }
        if (data == null) {
            data = new ArrayList<>();
        }
        if (NullCheckUtils.isNullOrEmpty(this.basePageBean.getPageId())) {
            // 刷新数据
            adapter.refreshData(data);
            baseListEmpty.setVisibility(NullCheckUtils.isNullOrEmpty(data) ? View.VISIBLE : View.GONE);
            // Load-more stays off after a refresh when load-more is disabled or the bean reports the
            // end.
            finishRefresh(isLoadMoreEnable() && !basePageBean.isEnd());
        } else {
            adapter.addData(data);
            finishLoadMore(!basePageBean.isEnd());
        }
        updatePageBean(basePageBean);
    }

    /**
     * 列表刷新成功后结束刷新动画
     */
    protected void finishRefresh() {
        // Completes the refresh with a null result; unlike the overload it does not touch the
        // refresh layout.
        if (onRefreshCallback != null) {
            onRefreshCallback.onSuccess(null);
            onRefreshCallback = null;
        } else {
            Logger.attention(TAG, "finishRefresh", "onRefreshCallback is null");
        }
    }


    /**
     * 手动完成刷新动画
     *
     * @param isEnableLoadMore isEnableLoadMore 有更多 -- > 加载失败 可以再次加载
     */
    protected void finishRefresh(boolean isEnableLoadMore) {
        // The refresh layout call is made only when a refresh callback was pending.
        if (onRefreshCallback != null) {
            onRefreshCallback.onSuccess(null);
            onRefreshCallback = null;
            baseListRefreshLayout.L(isEnableLoadMore);
        } else {
            Logger.attention(TAG, "finishRefresh", "onRefreshCallback is null");
        }
    }

    /**
     * 列表加载更多失败
     *
     * @param errorCode
     * @param errorMsg
     */
    @Override
    public void onListLoadMoreFailed(int errorCode, String errorMsg) {
        super.onListLoadMoreFailed(errorCode, errorMsg);
        if (onLoadMoreCallback != null) {
            // page drops back only when a load-more was pending. Example: loading page 2 fails,
            // page returns to 1, and the next onDataLoadMore asks for 2 again.
            page--;
            onLoadMoreCallback.onFail(errorCode, new Throwable(errorMsg));
            onLoadMoreCallback = null;
        } else {
            Logger.attention(TAG, "onListLoadMoreFailed", "onLoadMoreCallback is null");
        }
    }

    /**
     * 结束加载更多
     *
     * @param isEnable 是否有更多数据
     */
    protected void finishLoadMore(boolean isEnable) {
        // Passes isEnable to the stored load-more callback as its success result.
        if (onLoadMoreCallback != null) {
            onLoadMoreCallback.onSuccess(isEnable);
            onLoadMoreCallback = null;
        } else {
            Logger.attention(TAG, "finishLoadMore", "onLoadMoreCallback is null");
        }
    }

    // -------------------------------- 列表结束刷新 end --------------------------------------------//

    protected void setToolbarTransparent() {
        baseListToolbar.setToolbarBackground(R.drawable.trans_bg);
    }

    protected void showToolbar(String title) {
        baseListToolbar.setVisibility(View.VISIBLE);
        baseListToolbar.setTitle(title);
    }

    protected void showToolbar() {
        baseListToolbar.setVisibility(View.VISIBLE);
    }

    protected void showTransBackground() {
        // Clears the root color and gives the list group the translucent drawable, so whatever is
        // behind the fragment shows through.
        baseListRoot.setBackgroundColor(getColor(R.color.transparent));
        baseListRvGroup.setBackground(getDrawable(R.drawable.trans_bg));
    }


    protected void setRecyclerViewStartAndEndMargin(@DimenRes int startAndEndMarginRes) {
        // A resource id of 0 names no resource, so the constraints are left unchanged.
        if (startAndEndMarginRes == 0) {
            return;
        }
        int marginVal = (int) getDim(startAndEndMarginRes);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning first keeps the group's other constraints; only the list's start and end links
        // to the parent are replaced, with the dimension as margin.
        constraintSet.clone(baseListRvGroup);
        constraintSet.connect(baseListRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, marginVal);
        constraintSet.connect(baseListRecyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, marginVal);
        constraintSet.applyTo(baseListRvGroup);

    }

    protected void turnOffScrollTip() {

        // Turns off the over-scroll effect at both ends of the list.
        baseListRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
