/*
 * Declares presenter requests for one order, each keyed by order id: status change, refund,
 * detail, reject and cancel, the last two with an int reason.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;

public interface OrderActionPresenter extends BasePresenter {

    void requestOrderStatusChange(String orderId, ESkillOrderStatus orderStatus);

    void requestRefundOrder(String orderId);

    void requestOrderDetail(String orderId);

    void requestRejectOrder(String orderId, int reason);

    void requestCancelOrder(String orderId, int reason);

}
