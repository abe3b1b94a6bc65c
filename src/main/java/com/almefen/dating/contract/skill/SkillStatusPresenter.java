/*
 * Declares the presenter request that reports an order, mirroring SkillStatusModel.reportOrder
 * without a handler.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BasePresenter;

public interface SkillStatusPresenter extends BasePresenter {

    void reportOrder(String orderId, int type, String desc, String evidences);

}
