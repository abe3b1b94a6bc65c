/*
 * Shows one page of the home user list in a two-column grid on top of the base MVP list fragment.
 * Arguments set through newInstance choose the sort parameter and whether this is the first page,
 * which alone may show a notice asking to turn on recommendations. Each request sends the sort
 * parameter, a JSON string of the chosen filters, page and count to the presenter. showHomeData
 * builds typed rows, drops users already listed on load-more, and refreshes or appends the
 * adapter. The flags recommendNoticeShown, hasTips and recommendType are shared with the span
 * lookup, and EventBus events can insert or remove the notice and tips rows.
 */
package com.almefen.dating.page.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.HomeListAdapter;
import com.almefen.dating.contract.HomeView;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.FastScrollGridLayoutManager;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.HeartBeatResultBean;
import com.almefen.dating.bean.event.RecommendNoticeSwitchEvent;
import com.almefen.dating.bean.event.RemoveTipsEvent;
import com.almefen.dating.bean.home.FilterGroupBean;
import com.almefen.dating.bean.home.FilterItemBean;
import com.almefen.dating.bean.home.HomeDataBean;
import com.almefen.dating.bean.user.HomeUserInfoBean;
import com.almefen.dating.bean.user.UserInfoBean;
import com.almefen.dating.page.vh.home.HomeRecommendNoticeViewHolder;
import com.almefen.dating.page.vh.home.HomeUserViewHolder;
import com.almefen.dating.util.gift.DisposableSpCache;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.AudioBubblePlayHelper;
import com.almefen.dating.util.helper.HeartBeatSender;
import com.almefen.dating.util.image.CompareUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseMvpListFragment<FastScrollGridLayoutManager, HomeListAdapter, com.almefen.dating.contract.HomePresenter>
        implements HomeView {

    /**
     * Passed as the first argument of getHomeData, which the presenter forwards to the model as
     * the order.
     */
    private String param;
    /**
     * Filters sent with each request; buildSelectedFilters reads only the first item of each
     * group.
     */
    private List<FilterGroupBean> filterGroups = new ArrayList<>();
    /**
     * Set from the first-page response; the span lookup uses it to keep a full-width row for tips.
     */
    private boolean hasTips;
    /**
     * Copied from the first-page response. The value 3 makes user rows half width and anything
     * else keeps them full width; it is -1 until the first page arrives.
     */
    private int recommendType = -1;

    /**
     * 是否为首行页面
     * 首行页面显示推荐开关通知
     */
    private boolean isFirstOne = false;
    /**
     * 是否展示开启推荐的通知
     */
    private boolean recommendNoticeShown = false;

    /**
     * The arguments are read back in getArgumentData under the same keys.
     */
    public static HomeFragment newInstance(
            String param,
            boolean isFirstOne) {
        Bundle args = new Bundle();
        args.putString("param", param);
        args.putBoolean("isFirstOne", isFirstOne);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HomeListAdapter requestAdapter() {
        return new HomeListAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollGridLayoutManager requestLayoutManager() {
        FastScrollGridLayoutManager manager = new FastScrollGridLayoutManager(activity, 2);
        // buildHomeItems orders the rows as notice, tips, users. The lookup therefore finds the
        // tips row at position 1 when the notice is shown and at 0 otherwise, and makes both full
        // width. Example: with the notice, tips and recommendType 3, positions 0 and 1 take the
        // full width and users from position 2 sit two per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (recommendNoticeShown && position == 0) {
                    return 2;
                }

                if (hasTips) {
                    if (recommendNoticeShown) {
                        if (position == 1) {
                            return 2;
                        }
                    } else {
                        if (position == 0) {
                            return 2;
                        }
                    }
                }

                if (recommendType == 3) {
                    return 1;
                }

                return 2;
            }
        });
        return manager;
    }

    @Override
    protected void doYourJobsAfterInitList() {
        setRecyclerViewStartAndEndMargin(R.dimen.dp_12);
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        // Any earlier registration of this fragment is removed first because EventBus throws when
        // the same subscriber is registered twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        bindPresenter(new HomePresenter(this));
        showTransBackground();
    }

    @Override
    protected void getArgumentData(Bundle bundle) {
        param = bundle.getString("param");
        isFirstOne = bundle.getBoolean("isFirstOne");
    }

    @Override
    protected void onDataRequest(Callback onRefreshComplete) {
        super.onDataRequest(onRefreshComplete);
        // Filters are serialised on every request, so a change to filterGroups takes effect on the
        // next refresh or load-more.
        mPresenter.getHomeData(param, buildSelectedFilters(), page, count);
    }

    public List<FilterGroupBean> getFilterGroups() {
        return filterGroups;
    }

    /**
     * 设置筛选数据
     */
    public void setFilterGroups(final List<FilterGroupBean> filterGroups) {
        // The filters are stored only when the refresh layout exists; otherwise the call is
        // ignored and the old filters stay. After storing, m() is called on the refresh layout.
        if (baseListRefreshLayout != null) {
            this.filterGroups = filterGroups;
            baseListRefreshLayout.m();
        }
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

    @Override
    protected boolean isInitSvgaAnimControlHelper() {
        return true;
    }

    @Override
    protected boolean isAutoRefreshWhenLeaveTooLongTime() {
        return true;
    }

    @Override
    protected boolean isSaveViewStateEnable() {
        // Follows isRefreshJust1Time, which returns false here, so this returns true.
        return !isRefreshJust1Time();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.refreshTips();
        }
        // Pairs with the registration in doYourJobsBeforeInitList, so events stop reaching the
        // fragment once its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoveTipsEvent event) {

        // The event is ignored when the fragment cannot safely update its views or the adapter is
        // gone.
        if (!isSafeInvoke()) {
            return;
        }

        if (adapter == null) {
            return;
        }

        // Only a successful match clears the tips. hasTips is reset together with the rows so the
        // span lookup stops keeping a full-width row for tips.
        if (event.isMatchSuccess()) {
            hasTips = false;
            adapter.clearTipsAndData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any audio bubble still playing is stopped when the fragment pauses.
        AudioBubblePlayHelper.getInstance().stopPlay();
    }

    @Override
    public void showHomeData(HomeDataBean data) {
        // buildHomeItems runs first because it sets recommendNoticeShown. Page 0 then updates
        // recommendType and hasTips before the adapter is refreshed, so the span lookup sees
        // values that match the new rows.
        List<MultiListItemDataWrapper> dataWrapperList = buildHomeItems(data);

        int removedDataCount = 0;
        if (page == 0) {
            recommendType = data.getType();
            hasTips = data.getTips() != null;
        } else {
            // Load-more pages are checked against the rows already in the adapter, and the number
            // of dropped rows is kept for the page-full test below.
            removedDataCount = removeDuplicates(dataWrapperList);
        }

        if (adapter == null) {
            Logger.wtf(TAG, "simpleLoadList", "adapter is null");
            return;
        }

        if (!isAdded()) {
            Logger.wtf(TAG, "simpleLoadList", "fragment is destroy");
            return;
        }

        if (page == 0) {
            // 刷新操作
            this.adapter.refreshData(dataWrapperList);
            // The empty view shows only when the first page produced no rows at all.
            baseListEmpty.setVisibility(NullCheckUtils.isNullOrEmpty(dataWrapperList) ? View.VISIBLE : View.GONE);
            finishRefresh();
        } else {
            // 加载更多操作
            this.adapter.addData(dataWrapperList);
            // Removed duplicates are added back, so the test compares all the rows built from the
            // response with count. Example: with count 20, 20 rows of which 3 are duplicates leave
            // 17, and 17 + 3 == 20 passes true; 12 rows would pass false.
            finishLoadMore((dataWrapperList.size() + removedDataCount) == count);
        }
    }

    @Override
    protected void setListenerOnAdapter() {
        adapter.setHomeUserListener(new HomeUserViewHolder.UserClickListener() {
            @Override
            public void onUserClick(HomeUserInfoBean data) {
                // The loading dialog is dismissed on both success and failure; onFail runs the
                // base handling first.
                showLoading("提交中...");
                HeartBeatSender.sendHeartBeat(activity, data.getUserId(), new Callback<HeartBeatResultBean>() {
                    @Override
                    public void onSuccess(HeartBeatResultBean result) {
                        dismissLoading();
                    }

                    @Override
                    public void onFail(int code, Throwable e) {
                        super.onFail(code, e);
                        dismissLoading();
                    }
                });
            }
        });
        adapter.setRecommendNoticeListener(new HomeRecommendNoticeViewHolder.OnNoticeActionListener() {
            @Override
            public void onNegativeClick() {
                // The negative button goes through dismissRecommendNotice and the positive one
                // through turnOnRecommend. Both end in onRecommendNoticeClosed, which removes the
                // notice.
                mPresenter.dismissRecommendNotice();
            }

            @Override
            public void onPositiveClick() {
                mPresenter.turnOnRecommend();
            }
        });
    }

    @Override
    public void onRecommendNoticeClosed(boolean recommendOn) {
        // This is true only after turnOnRecommend. Either way the notice flag and the notice row
        // are cleared together.
        if (recommendOn) {
            toast("开启成功");
        }
        recommendNoticeShown = false;
        adapter.removeRecommendNotice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecommendNoticeSwitchEvent event) {

        // Turning recommendations on removes the notice on every home page, whatever isFirstOne
        // is.
        if (event.isRecommendOn()) {
            adapter.removeRecommendNotice();
            recommendNoticeShown = false;
            return;
        }

        // Otherwise the notice is inserted only on the first page, only if it is not already
        // shown, and only when the cached notice flag is off.
        if (!isFirstOne) {
            return;
        }

        if (recommendNoticeShown) {
            return;
        }

        if (DisposableSpCache.getInstance().isRecommendNoticeOn()) {
            return;
        }

        // This is read before inserting. canScrollVertically(-1) is false when the list is at its
        // top, and only then is the list scrolled to position 0 so the new row comes into view.
        boolean isAtTop = !canScrollVertically(-1);

        recommendNoticeShown = true;

        adapter.insertData(0, Collections.singletonList(new MultiListItemDataWrapper<>(ViewHolderDictionary.HOME_PAGE_RECOMMEND_NOTICE, "")));

        if (isAtTop) {
            baseListRecyclerView.smoothScrollToPosition(0);
        }

    }

    private String buildSelectedFilters() {
        // Each group with items adds its key mapped to its first item's value; for a group with
        // key k whose first item has value v, the result holds "k":"v". A later group with the
        // same key replaces the earlier value, and no filters give "{}".
        JSONObject jsonObject = new JSONObject();

        if (!NullCheckUtils.isNullOrEmpty(filterGroups)) {
            for (FilterGroupBean groupBean : filterGroups) {
                if (!NullCheckUtils.isNullOrEmpty(groupBean.getList())) {
                    FilterItemBean itemBean = groupBean.getList().get(0);
                    try {
                        jsonObject.put(groupBean.getKey(), itemBean.getValue());
                    } catch (JSONException e) {
                        Logger.wtf("HomeViewPagerFragment->getSelectedData", "结果数据组装异常 e = " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }

        return jsonObject.toString();
    }

    private List<MultiListItemDataWrapper> buildHomeItems(HomeDataBean data) {

        List<MultiListItemDataWrapper> items = new ArrayList<>();

        if (data == null) {
            return items;
        }

        // The notice row is decided only on page 0. It needs this to be the first page,
        // recommendations off for the current user and the cached notice flag off; otherwise the
        // flag is cleared so a refresh drops an old notice.
        if (page == 0) {
            if (isFirstOne &&
                    !UserInfoManager.getInstance().getUser().isRecommendOn() &&
                    !DisposableSpCache.getInstance().isRecommendNoticeOn()) {
                // 显示开启推荐的通知
                recommendNoticeShown = true;
                items.add(new MultiListItemDataWrapper(ViewHolderDictionary.HOME_PAGE_RECOMMEND_NOTICE, ""));
            } else {
                recommendNoticeShown = false;
            }
        }

        // Tips are added whenever the response carries them, on load-more pages too.
        if (data.getTips() != null) {
            items.add(new MultiListItemDataWrapper(ViewHolderDictionary.HOME_PAGE_TIPS, data.getTips()));
        }
        if (!NullCheckUtils.isNullOrEmpty(data.getUsers())) {
            // All users share one view type, chosen by the first flag that holds in the order
            // user, skill, card. If none holds, the users are not shown.
            ViewHolderDictionary dictionary = null;
            if (data.isUserItem()) {
                dictionary = ViewHolderDictionary.HOME_PAGE_USERS;
            } else if (data.isSkillItem()) {
                dictionary = ViewHolderDictionary.HOME_PAGE_SKILL;
            } else if (data.isCardItem()) {
                dictionary = ViewHolderDictionary.HOME_PAGE_USER_CARD;
            }
            if (dictionary != null) {
                for (HomeUserInfoBean userInfoBean : data.getUsers()) {
                    items.add(new MultiListItemDataWrapper(dictionary, userInfoBean));
                }
            }
        }

        return items;
    }

    /**
     * 删除重复的用户数据
     *
     * @return 实际删除的数据条数
     */
    private int removeDuplicates(List<MultiListItemDataWrapper> items) {

        if (NullCheckUtils.isNullOrEmpty(items)) {
            return 0;
        }

        if (adapter == null) {
            return 0;
        }

        if (NullCheckUtils.isNullOrEmpty(adapter.getDataWrapperList())) {
            return 0;
        }

        // For each row already in the adapter, at most one matching new row is removed: the same
        // object, an equal wrapper, or a row of the same view type holding UserInfoBean data with
        // an equal user id. Example: existing rows for users A and B and a new page of B and C
        // leave only C and return 1.
        int removedCount = 0;
        List<MultiListItemDataWrapper> targetList = adapter.getDataWrapperList();

        for (MultiListItemDataWrapper target : targetList) {
            for (MultiListItemDataWrapper wrapper : items) {
                if (wrapper == target || wrapper.equals(target)) {
                    items.remove(wrapper);
                    removedCount++;
                    // The inner for-each stops right after removing from items, so it never goes
                    // on over the list it just changed.
                    break;
                }

                if (wrapper.getVhCode() == target.getVhCode() &&
                        wrapper.getData() instanceof UserInfoBean &&
                        target.getData() instanceof UserInfoBean) {
                    if (CompareUtils.stringsEqual(
                            ((UserInfoBean) wrapper.getData()).getUserId(),
                            ((UserInfoBean) target.getData()).getUserId())) {
                        items.remove(wrapper);
                        removedCount++;
                        break;
                    }
                }
            }
        }

        return removedCount;
    }

}
