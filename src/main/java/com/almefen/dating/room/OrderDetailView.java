/*
 * Payment ends in either a failure message string or the paid order's detail bean.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.order.OrderDetailBean;

public interface OrderDetailView extends BaseView<OrderDetailPresenter> {

    void showPayFailed(String msg);

    void showOrderPaid(OrderDetailBean orderDetailBean);

}
