package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.order.NewOrderBean;

public interface NewOrderModel extends BaseModelInterface {

    /**
     * type is an int here, and the presenter names the same value orderType.
     */
    void createOrder(String url, String platform, int type, String orderRemark, BaseDataHandler<NewOrderBean, ?> handler);

}
