package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;

public interface OrderActionPresenter extends BasePresenter {

    void requestOrderStatusChange(String orderId, ESkillOrderStatus orderStatus);

    void requestAcceptOrder(String orderId);

    void requestOrderDetail(String orderId);

    void requestRejectOrder(String orderId, int reason);

    /**
     * orderResult is an int here, while OrderActionModel.refundOrder takes only the id.
     */
    void requestCompleteOrder(String orderId, int orderResult);

}
