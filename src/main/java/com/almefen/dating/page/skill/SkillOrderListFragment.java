/*
 * Shows the user's skill orders as one vertical list and keeps the order the user just acted on in
 * view. Page requests go from onDataRequest to SkillOrderListPresenter, and its answer comes back
 * through showOrderList, where buildListItems flattens the in-progress and history groups into
 * list items. Status taps from OrderListAdapter reach setListenerOnAdapter, which starts a
 * payment, asks the presenter to advance the order, or opens the comment screen. After these,
 * refreshOrder reloads the list, and ensureItemVisible and scrollToPosition bring the order on
 * screen; needsScroll and pendingScrollPosition carry a far scroll over to the next scroll-state
 * change.
 */
package com.almefen.dating.page.skill;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.adapter.OrderListAdapter;
import com.almefen.dating.contract.skill.OrderListPresenter;
import com.almefen.dating.contract.skill.OrderListView;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.bean.order.OrderListBean;
import com.almefen.dating.dialog.OrderPaymentDialog;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.base.util.NullCheckUtils;

import java.util.ArrayList;
import java.util.List;

public class SkillOrderListFragment extends BaseMvpListFragment<LinearLayoutManager, OrderListAdapter, OrderListPresenter> implements OrderListView {

    //订单列表
    private List<MultiListItemDataWrapper> buildListItems(OrderListBean orderListBean) {
        // Every return hands back this list and never null, so simpleLoadList always gets a list.
        // It stays empty when the bean is null or when both groups are null or empty.
        List<MultiListItemDataWrapper> multiListItemDataWrapperList = new ArrayList<>();
        if (orderListBean == null) {
            return multiListItemDataWrapperList;
        }
        List<OrderDetailBean> processingList = orderListBean.getProcessing();
        List<OrderDetailBean> historyList = orderListBean.getHistory();
        // A null group counts the same as an empty one, so either group may be absent from the
        // response.
        boolean isProcessingListEmpty = (processingList == null || processingList.isEmpty());
        boolean isHistoryListEmpty = (historyList == null || historyList.isEmpty());
        //两个列表都有数据时才显示分组标题
        boolean pureSimpleLoad = !isProcessingListEmpty && !isHistoryListEmpty;
        // Example: 2 in-progress and 3 history orders give 5 items, with group titles set on items
        // 0 and 2. 0 in-progress and 3 history orders give 3 items and no titles.
        if (isProcessingListEmpty && isHistoryListEmpty) {
            return multiListItemDataWrapperList;
        }
        if (!isProcessingListEmpty) {
            // The title is written onto the order bean itself, so no separate header row is added
            // and the row for that order carries the heading.
            if (pureSimpleLoad) {
                //将title数据放置在该组第一条数据上
                processingList.get(0).setTitle("进行中");
            }
            // Each order becomes one wrapper with the same view-holder code, the enum ordinal.
            // In-progress orders come first, followed by history orders, each in the order
            // received.
            for (OrderDetailBean orderDetailBean : processingList) {
                multiListItemDataWrapperList.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_ORDER_LIST_ITEM.ordinal(), orderDetailBean));
            }
        }
        // Same steps as the in-progress group. Its title is set only when both groups had orders.
        if (!isHistoryListEmpty) {
            if (pureSimpleLoad) {
                historyList.get(0).setTitle("历史订单");
            }
            for (OrderDetailBean orderDetailBean : historyList) {
                multiListItemDataWrapperList.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_ORDER_LIST_ITEM.ordinal(), orderDetailBean));
            }
        }

        return multiListItemDataWrapperList;
    }

    @Override
    public void showOrderList(OrderListBean orderListBean) {
        // Replaces the list with the built items. It is reached from the presenter after each page
        // request.
        simpleLoadList(buildListItems(orderListBean));
    }

    //刷新指定订单
    private void refreshOrder(String targetOrderId) {
        // onDataRefresh reloads the list and reports back through this callback. The order is
        // looked up only on success, because its row position can change with the reload.
        onDataRefresh(new Callback<Object>() {
            @Override
            public void onFail(int code, Throwable msg) {
                super.onFail(code, msg);
                Logger.wtf("SkillOrderListFragment->onFail", "刷新指定订单失败 " + "orderId = " + targetOrderId);
            }

            @Override
            public void onSuccess(Object o) {
                // A negative position means the adapter has no row with that id, and then nothing
                // is scrolled.
                int pos = adapter.findPositionByOrderId(targetOrderId);
                if (pos >= 0) {
                    ensureItemVisible(pos);
                }
            }
        });
    }

    //将指定position"尽量"显示在屏幕中
    private void ensureItemVisible(int targetPosition) {
        // findViewByPosition gives null when the row is not laid out. With completelyVisible set
        // to true, a row cut off at either edge also counts as not visible, so only a row fully on
        // screen skips the scroll.
        View view = layoutManager.findViewByPosition(targetPosition);
        boolean isVisible = view != null && layoutManager.isViewPartiallyVisible(view, true, false);
        if (!isVisible) {
            scrollToPosition(baseListRecyclerView, targetPosition);
        }
    }

    //将指定position滚动到屏幕中
    private void scrollToPosition(RecyclerView recyclerView, int targetPosition) {
        // The visible range is taken from the first and last attached children, and the target
        // then falls above, inside or below that range.
        View firstVisibleItem = recyclerView.getChildAt(0);
        int firstVisiblePosition = recyclerView.getChildLayoutPosition(firstVisibleItem);

        View lastVisibleItem = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        int lastVisiblePosition = recyclerView.getChildLayoutPosition(lastVisibleItem);

        if (targetPosition < firstVisiblePosition) {
            // Above the range: smooth scrolling brings the row in from the top edge, which leaves
            // it visible.
            recyclerView.smoothScrollToPosition(targetPosition);
        } else if (targetPosition <= lastVisiblePosition) {
            // Inside the range: the child index is the target's offset from the first visible
            // position, and scrolling by that child's top moves it to the top. Example: first
            // visible 3 and target 5 give child 2; if its top is 240 px, the list scrolls by 240
            // px so row 5 sits at the top.
            int childIndex = targetPosition - firstVisiblePosition;
            if (childIndex >= 0 && childIndex < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(childIndex).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // Below the range: smooth scrolling only brings the row up to the bottom edge. The
            // target is stored and needsScroll is set, so the scroll listener calls this method
            // again, where the middle branch can align the row to the top.
            recyclerView.smoothScrollToPosition(targetPosition);
            pendingScrollPosition = targetPosition;
            needsScroll = true;
        }
    }

    //滚动状态变化后是否需要再次滚动
    private boolean needsScroll;
    //待滚动目标位置
    private int pendingScrollPosition;
    //待更新位置
    private int pendingPosition = -1;
    //待更新订单id
    private String pendingOrderId = null;

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected void getArgumentData(Bundle bundle) {
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected OrderListAdapter requestAdapter() {
        return new OrderListAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected LinearLayoutManager requestLayoutManager() {
        return new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void doYourJobsAfterInitList() {
        showToolbar("我的订单");
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        bindPresenter(new SkillOrderListPresenter(this));
    }

    @Override
    public void showOrderItem(OrderDetailBean orderDetailBean) {
        // This is the presenter's answer to a status change. The returned bean's id drives a full
        // reload and a scroll to that order.
        refreshOrder(orderDetailBean.getOrderId());
    }

    @Override
    protected void onDataRequest(Callback pCallback) {
        // The presenter loads the base fields page and count, and its rows arrive through
        // showOrderList.
        super.onDataRequest(pCallback);
        mPresenter.requestOrderList(page, count);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending position other than -1 and a non-empty id are both required. The action
        // listener or the comment jump sets them, and they are cleared here so the refresh runs
        // once per return to this screen.
        if (pendingPosition != -1 && !NullCheckUtils.isNullOrEmpty(pendingOrderId)) {
            refreshOrder(pendingOrderId);
            pendingPosition = -1;
            pendingOrderId = null;
        }
    }

    @Override
    protected void setListenerOnAdapter() {
        adapter.setStatusListener(new OrderListAdapter.OrderStatusListener() {
            @Override
            public void onStatusChanged(ESkillOrderStatus statusThen, String orderId, int pos, int orderType, int price) {
                switch (statusThen) {
                    // The payment dialog needs the current coin balance, so it is built only after
                    // the balance fetch succeeds. A successful payment then refreshes and scrolls
                    // to the paid order.
                    case WAIT_PAY: {
                        //待付款
                        UserInfoManager.getInstance().fetchGoldCoinBalance(new DataCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer data) {
                                //获取到当前余额
                                new OrderPaymentDialog(activity, orderId, price, data, new Callback<OrderDetailBean>() {
                                    @Override
                                    public void onSuccess(OrderDetailBean orderDetailBean) {
                                        refreshOrder(orderDetailBean.getOrderId());
                                    }
                                }).showPopupWindow();
                            }

                            @Override
                            public void onFailed(String msg) {
                                // No dialog is shown when the balance can't be read.
                                toast("余额获取失败");
                            }
                        });
                        break;
                    }
                    case WAIT_ACCEPT:
                    case WAIT_START:
                    case WAIT_CONFIRM_START:
                    case WAIT_COMPLETE:
                    case WAIT_CONFIRM_COMPLETE:
                        // For these states the order's status is advanced. The answer
                        // comes through showOrderItem, which reloads the list and scrolls to the
                        // order.
                        mPresenter.requestOrderStatusChange(orderId, statusThen);
                        break;
                    // The id and position are saved before leaving, so onResume can reload the
                    // list and scroll back to this order when the comment screen closes.
                    case WAIT_COMMENT: {
                        //去评价
                        pendingOrderId = orderId;
                        pendingPosition = pos;
                        Jumper.openSkillOrderCommentActivity(activity, orderId, orderType);
                        break;
                    }
                    default: {
                        // Any other status is only logged, and the list is left as it is.
                        Logger.wtf("SkillOrderListFragment->onClick",
                                "status is unexpected." + "it = " + statusThen);
                    }
                    break;
                }
            }
        });

        // Other row actions only record the order. Nothing reloads at tap time, and the refresh
        // happens in the next onResume.
        adapter.setActionListener(new OrderListAdapter.OrderActionListener() {
            @Override
            public void onAction(int pos, String orderId) {
                //记录下操作位置
                pendingPosition = pos;
                pendingOrderId = orderId;
            }
        });

        baseListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This runs on every scroll-state change. needsScroll is cleared before the call,
                // so the follow-up runs once unless it again lands in the below-range case and
                // sets the flag anew.
                if (needsScroll) {
                    needsScroll = false;
                    scrollToPosition(baseListRecyclerView, pendingScrollPosition);
                }
            }
        });
    }
}
