/*
 * Declares the one action of the new-order screen: submitting an order for a skill.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BasePresenter;

public interface INewOrderPresenter extends BasePresenter {

    /**
     * Argument order matches NewOrderModel.createOrder, without the handler.
     */
    void submitOrder(String skillId, String time, int count, String remark);

}
