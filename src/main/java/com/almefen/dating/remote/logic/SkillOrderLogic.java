/*
 * Moves a skill order to the given status through SkillOrderApi2 and returns the updated order
 * detail to the handler. A single shared instance is created lazily in a nested holder class.
 */
package com.almefen.dating.remote.logic;

import com.almefen.dating.contract.skill.OrderStatusModel;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;
import com.almefen.dating.api.SkillOrderApi2;

public class SkillOrderLogic extends BaseLogic implements OrderStatusModel {

    public static SkillOrderLogic getInstance() {
        return SkillOrderHolder.instance;
    }

    @Override
    public void changeOrderStatus(String orderId, ESkillOrderStatus orderStatus, BaseDataHandler<OrderDetailBean, ?> handler) {
        // The target status is sent as given, with no local check on whether the change is
        // allowed.
        SkillOrderApi2.advanceOrderStatus(orderId, orderStatus, new DataResultCallback<OrderDetailBean>(handler, "操作失败") {
        });
    }

    private static class SkillOrderHolder {
        static SkillOrderLogic instance = new SkillOrderLogic();
    }
}
