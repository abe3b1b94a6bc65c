/*
 * Declares presenter requests for a page of orders and for changing one order's status.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;

public interface OrderListPresenter extends BasePresenter {

    void requestOrderList(int page, int count);

    void requestOrderStatusChange(String orderId, ESkillOrderStatus orderStatus);

}
