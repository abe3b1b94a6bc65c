/*
 * Creates a skill order. The skill id, time, count and remark go unchanged to
 * SkillOrderApi2.createOrder, and the outcome reaches the caller's handler as a NewOrderBean or as
 * the callback's failure message. One shared instance is reached through getInstance.
 */
package com.almefen.dating.skillorder;

import com.almefen.dating.api.SkillOrderApi2;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.order.NewOrderBean;
import com.almefen.dating.contract.skill.NewOrderModel;

/**
 * 创建订单
 * */
public class OrderLogic extends BaseLogic implements NewOrderModel {

    private static class OrderLogicHolder {
        static OrderLogic INSTANCE = new OrderLogic();
    }

    public static OrderLogic getInstance() {
        return OrderLogicHolder.INSTANCE;
    }

    @Override
    public void createOrder(String skillId, String time, int count, String remark, BaseDataHandler<NewOrderBean, ?> dataHandler) {
        SkillOrderApi2.createOrder(skillId, time, count, remark, new DataResultCallback<NewOrderBean>(dataHandler, "下单失败") {});
    }
}
