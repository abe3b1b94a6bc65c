package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;

public interface OrderListPresenter extends BasePresenter {

    /**
     * Takes page and orderType, while the model load takes page and pageSize.
     */
    void requestOrderList(int page, int orderType);

    void requestOrderStatusChange(String orderId, ESkillOrderStatus orderStatus);

}
