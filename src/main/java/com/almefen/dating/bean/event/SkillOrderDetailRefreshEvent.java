/*
 * Refers to an order either by a full OrderDetailBean or by a bare order id. Each constructor
 * fills only one of the two.
 */
package com.almefen.dating.bean.event;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.order.OrderDetailBean;

public class SkillOrderDetailRefreshEvent {

    private OrderDetailBean orderDetailBean;
    private String orderId;

    public SkillOrderDetailRefreshEvent(OrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }

    public SkillOrderDetailRefreshEvent(String orderId) {
        this.orderId = orderId;
    }

    public OrderDetailBean getOrderDetailBean() {
        return orderDetailBean;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Checks the bean's id first, then the stored id. When built from a bean, orderId stays null,
     * so only the bean can match. An empty argument always gives false.
     */
    public boolean isThisOrder(String orderId) {
        if (NullCheckUtils.isNullOrEmpty(orderId))
            return false;
        if (orderDetailBean != null && orderId.equals(orderDetailBean.getOrderId())) {
            return true;
        }
        return orderId.equals(this.orderId);
    }

}
