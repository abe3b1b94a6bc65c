/*
 * Order detail actions: fetch, cancel, reject and refund a skill order by its id. Each call
 * forwards its arguments unchanged to a remote API, and a DataResultCallback reports the result or
 * a failure message to the caller's handler. Fetch, cancel and reject use SkillOrderApi2 and
 * deliver an OrderDetailBean.
 */
package com.almefen.dating.skillorder;

import com.almefen.dating.api.SkillOrderApi;
import com.almefen.dating.api.SkillOrderApi2;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.contract.skill.OrderActionModel;
import com.almefen.dating.remote.logic.SkillOrderLogic;

public class OrderDetailLogic extends SkillOrderLogic implements OrderActionModel {

    private static class OrderDetailLogicHolder {
        static OrderDetailLogic INSTANCE = new OrderDetailLogic();
    }

    /**
     * Returns the one shared OrderDetailLogic from the holder, which creates it on first use.
     */
    public static OrderDetailLogic getInstance2() {
        return OrderDetailLogicHolder.INSTANCE;
    }

    @Override
    public void getOrderDetail(String skillOrderId, BaseDataHandler<OrderDetailBean, ?> dataHandler) {
        SkillOrderApi2.getOrderDetail(skillOrderId, new DataResultCallback<OrderDetailBean>(dataHandler, "数据获取失败") {});
    }

    @Override
    public void cancelOrder(String skillOrderId, int type, BaseDataHandler<OrderDetailBean, ?> dataHandler) {
        // type is forwarded as given; this class attaches no meaning to it.
        SkillOrderApi2.cancelOrder(skillOrderId, type, new DataResultCallback<OrderDetailBean>(dataHandler, "操作失败") {});
    }


    @Override
    public void rejectOrder(String skillOrderId, int type, BaseDataHandler<OrderDetailBean, ?> dataHandler) {
        SkillOrderApi2.rejectOrder(skillOrderId, type, new DataResultCallback<OrderDetailBean>(dataHandler, "操作失败") {});
    }

    @Override
    public void refundOrder(String skillOrderId, BaseDataHandler<Object, ?> dataHandler) {
        // Goes through the older SkillOrderApi, with an Object result.
        SkillOrderApi.refundSkillOrder(skillOrderId, new DataResultCallback<Object>(dataHandler, "操作失败") {});
    }
}
