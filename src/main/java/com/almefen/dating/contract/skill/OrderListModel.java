package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.bean.order.OrderListBean;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;

public interface OrderListModel extends BaseModelInterface {

    void loadOrderList(int page, int pageSize, BaseDataHandler<OrderListBean, ?> handler);

    /**
     * orderType is a String in the first slot, and the presenter's requestOrderByStatus passes an
     * orderId there.
     */
    void loadOrderDetailByStatus(String orderType, ESkillOrderStatus orderStatus, BaseDataHandler<OrderDetailBean, ?> handler);

}
