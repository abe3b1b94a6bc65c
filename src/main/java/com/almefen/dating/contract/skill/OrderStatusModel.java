/*
 * Declares the single model call that moves an order to a target ESkillOrderStatus;
 * OrderActionModel extends this interface and inherits it.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;

public interface OrderStatusModel extends BaseModelInterface {

    void changeOrderStatus(String orderId, ESkillOrderStatus targetStatus, BaseDataHandler<OrderDetailBean, ?> handler);

}
