/*
 * Abstract fragment that inflates a shared list layout with pull-to-refresh and binds its views
 * through ButterKnife. It asks the subclass for the refresh helper, layout manager and adapter,
 * then wires them into the RecyclerView. onCreate stores the host activity, which onCreateView
 * later uses for colors. onCreateView binds the views, passes any arguments to getArgumentData,
 * and runs doYourJobsBeforeInitList, initRecyclerView and doYourJobsAfterInitList in that fixed
 * order. A scroll listener asks the refresh helper to preload more items near the end of the list.
 * scroll2Top scrolls up and acts on the refresh layout once the scroll settles, and onDestroyView
 * releases the bindings and the helper.
 */
package com.almefen.dating.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.helper.RefreshLoadHelper;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.PromptHeaderView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<LayoutManager extends RecyclerView.LayoutManager, Adapter extends BaseMultiListAdapter> extends Fragment {
    /**
     * Uses the runtime class, so log tags carry the concrete subclass name rather than this base
     * class.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Captured in onCreate; onCreateView and showTranBackground read resources and drawables from
     * it, so they rely on onCreate having run first.
     */
    protected Activity activity = null;
    protected RefreshLoadHelper refreshLayoutHelper = null;
    protected LayoutManager layoutManager = null;
    protected Adapter adapter = null;
    protected List<MultiListItemDataWrapper> dataWrapperList = new ArrayList<>();

    @BindView(R.id.base_list_empty)
    protected ImageView baseListEmpty;

    @BindView(R.id.base_list_recyclerView)
    protected RecyclerView baseListRecyclerView;

    @BindView(R.id.base_list_refreshLayout)
    protected SmartRefreshLayout baseListRefreshLayout;

    @BindView(R.id.base_list_header)
    protected PromptHeaderView baseListHeader;

    @BindView(R.id.base_list_loading)
    protected ClassicsFooter baseListLoading;

    @BindView(R.id.base_list_rv_group)
    protected ConstraintLayout baseListGroup;

    @BindView(R.id.base_list_toolbar)
    protected BreadCrumb baseListToolbar;

    @BindView(R.id.base_list_root)
    protected ConstraintLayout baseListRoot;

    Unbinder unbinder;

    //------------------------------------------------------------------- 抽象方法 start
    protected abstract void doYourJobsBeforeInitList();

    /**
     * Called only when the fragment has arguments; with none, a log line is written and this hook
     * is skipped.
     */
    protected abstract void getArgumentData(Bundle arg);

    /**
     * Called once per view creation from initRecyclerView, before requestLayoutManager and
     * requestAdapter; the result may be null, which the preload listener and onDestroyView
     * tolerate.
     */
    protected abstract RefreshLoadHelper requestRefreshLayoutHelper();

    protected abstract LayoutManager requestLayoutManager();

    protected abstract Adapter requestAdapter();

    /**
     * Runs at the end of initRecyclerView, after the adapter is already attached to the
     * RecyclerView.
     */
    protected abstract void setListenerOnAdapter();

    protected abstract void onDataRefresh(Callback<Object> onFinish);

    protected abstract void onDataLoadMore(Callback<Boolean> onFinish);
    //------------------------------------------------------------------- 抽象方法 end

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_list_layout, container, false);
        // Binding must come first: every @BindView field is null until this call, and all the
        // following steps touch those views.
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() == null) {
            OldLogHelper.logMessage(getClass().getName() + " No args");
        } else {
            getArgumentData(getArguments());
        }
        baseListRefreshLayout.T(activity.getResources().getColor(R.color.colorBackgroundPrimary), activity.getResources().getColor(R.color.colorMainColor));
        // Runs after arguments are parsed but before the helper, layout manager and adapter are
        // requested, so anything it sets is visible to those factory methods.
        doYourJobsBeforeInitList();
        initRecyclerView();
        doYourJobsAfterInitList();
        return view;
    }

    private void initRecyclerView() {
        // The three factory results are stored in fields because the preload listener and
        // onDestroyView read refreshLayoutHelper later.
        refreshLayoutHelper = requestRefreshLayoutHelper();
        layoutManager = requestLayoutManager();
        adapter = requestAdapter();

        baseListRecyclerView.setLayoutManager(layoutManager);
        baseListRecyclerView.setAdapter(adapter);
        // Read once per view creation; an override returning false means no preload listener is
        // attached at all.
        if (isPreLoadMoreEnable()) {
            baseListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Checks only while the list is moving, during a finger drag or a fling
                    // settling, not when idle, so preloading starts during the scroll itself.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        int lastVisibleItemPosition = -1;
                        if (baseListRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) baseListRecyclerView.getLayoutManager();
                            lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        } else if (baseListRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                            GridLayoutManager gridLayoutManager = (GridLayoutManager) baseListRecyclerView.getLayoutManager();
                            lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                        }

                        // -1 covers both a layout manager of neither type and the case where
                        // findLastVisibleItemPosition finds no visible item.
                        if (lastVisibleItemPosition == -1) {
                            Logger.wtf(TAG, "initRecyclerView", "LayoutManager is unexpected");
                            return;
                        }

                        if (baseListRecyclerView.getAdapter() == null) {
                            Logger.wtf(TAG, "initRecyclerView", "recyclerView.getAdapter is null");
                            return;
                        }

                        // Triggers within the last ten items: with 50 items, positions 40 to 49
                        // qualify (40 >= 50 - 10). It can fire again on each drag or settle change
                        // while the list stays in that range.
                        if (lastVisibleItemPosition >= baseListRecyclerView.getAdapter().getItemCount() - 10) {
                            // When preloadMore returns false, the listener detaches itself, so no
                            // further preload checks happen for this RecyclerView until
                            // onCreateView attaches a new listener.
                            if (null != refreshLayoutHelper && !refreshLayoutHelper.preloadMore()) {
                                baseListRecyclerView.removeOnScrollListener(this);
                            }
                        }
                    }
                }
            });
        }
        setListenerOnAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the view fields to null; code that reaches them afterwards, such as
        // showTranBackground, finds null.
        unbinder.unbind();

        if (null != refreshLayoutHelper) {
            refreshLayoutHelper.release();
        }

    }

    /**
     * Optional hook, empty by default, run once the RecyclerView has its layout manager, its
     * adapter and the adapter listeners.
     */
    protected void doYourJobsAfterInitList() {

    }

    /**
     * Returns true by default, which enables near-end preloading; an override returning false
     * skips the scroll listener.
     */
    protected boolean isPreLoadMoreEnable() {
        return true;
    }

    /**
     * Adds a one-shot scroll listener and then smooth-scrolls to position 0. When that scroll
     * comes to rest, the listener calls m() on the refresh layout if a helper exists, and logs
     * otherwise. If the user starts dragging first, the listener is removed without that call.
     */
    public void scroll2Top() {
        // This field is null after onDestroyView unbinds, so calls outside the view's lifetime
        // only log.
        if (baseListRecyclerView != null) {
            baseListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Logger.logMsg(TAG, "newState = " + newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //自动刷新
                        if (null != refreshLayoutHelper && baseListRefreshLayout != null) {
                            baseListRefreshLayout.m();
                        } else {
                            Logger.attention(TAG, "自动刷新失败");
                        }
                        recyclerView.removeOnScrollListener(this);
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        recyclerView.removeOnScrollListener(this);
                    }
                }
            });
            // The listener is registered before scrolling starts, so it sees the state changes
            // this scroll produces.
            baseListRecyclerView.smoothScrollToPosition(0);
        } else {
            Logger.attention(TAG, "scroll2Top", "baseListRecyclerView is null");
        }
    }

    /**
     * Must be called while the views are bound, because baseListGroup is null outside the span
     * from onCreateView to onDestroyView.
     */
    protected void showTranBackground(){
        baseListGroup.setBackground(ContextCompat.getDrawable(activity, R.drawable.trans_bg));
    }

}
