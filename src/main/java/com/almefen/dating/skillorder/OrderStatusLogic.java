/*
 * Pages through skill orders and moves one order to a given ESkillOrderStatus. Both calls go
 * through SkillOrderApi2, and each result reaches the caller's handler through a
 * DataResultCallback with its own failure message.
 */
package com.almefen.dating.skillorder;

import com.almefen.dating.api.SkillOrderApi2;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.bean.order.OrderListBean;
import com.almefen.dating.contract.skill.OrderListModel;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;

public class OrderStatusLogic extends BaseLogic implements OrderListModel {

    private static class OrderStatusLogicHolder {
        static OrderStatusLogic INSTANCE = new OrderStatusLogic();
    }

    public static OrderStatusLogic getInstance() {
        return OrderStatusLogicHolder.INSTANCE;
    }

    @Override
    public void changeOrderStatus(String id, ESkillOrderStatus status, BaseDataHandler<OrderDetailBean, ?> dataHandler) {
        // The requested status goes out unchanged, with no check against the order's current
        // status here; the updated order comes back as an OrderDetailBean.
        SkillOrderApi2.advanceOrderStatus(id, status, new DataResultCallback<OrderDetailBean>(dataHandler, "操作失败") {});
    }

    @Override
    public void loadOrderList(int page, int pageSize, BaseDataHandler<OrderListBean, ?> dataHandler) {
        // The API takes pageSize before page, the reverse of this method's parameters.
        SkillOrderApi2.getOrderList(pageSize, page, new DataResultCallback<OrderListBean>(dataHandler, "数据获取失败") {});
    }
}
