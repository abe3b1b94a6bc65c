/*
 * Declares view callbacks for a loaded order page and for a single OrderDetailBean, the type a
 * status change answers with.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.bean.order.OrderListBean;

public interface OrderListView extends BaseView<OrderListPresenter> {

    void showOrderList(OrderListBean orderList);

    void showOrderItem(OrderDetailBean orderItem);

}
