/*
 * Declares model calls that act on one order by id: cancel, reject, refund and detail lookup, plus
 * the status change inherited from OrderStatusModel.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.order.OrderDetailBean;

public interface OrderActionModel extends OrderStatusModel {

    /**
     * Cancel and reject both take an int reason code and answer with an OrderDetailBean.
     */
    void cancelOrder(String orderId, int reason, BaseDataHandler<OrderDetailBean, ?> handler);

    void getOrderDetail(String orderId, BaseDataHandler<OrderDetailBean, ?> handler);

    void rejectOrder(String orderId, int reason, BaseDataHandler<OrderDetailBean, ?> handler);

    /**
     * Unlike the other actions, the refund yields Object rather than OrderDetailBean.
     */
    void refundOrder(String orderId, BaseDataHandler<Object, ?> handler);

}
