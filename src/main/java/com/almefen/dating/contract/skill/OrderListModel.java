/*
 * Declares model calls that load one page of orders as an OrderListBean and change an order's
 * status, answering with an OrderDetailBean.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.bean.order.OrderListBean;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;

public interface OrderListModel extends BaseModelInterface {

    void loadOrderList(int page, int pageSize, BaseDataHandler<OrderListBean, ?> handler);

    /**
     * Same signature as OrderStatusModel.changeOrderStatus, though this interface does not extend
     * it.
     */
    void changeOrderStatus(String orderId, ESkillOrderStatus orderStatus, BaseDataHandler<OrderDetailBean, ?> handler);

}
