/*
 * Declares the model call that creates an order for a skill from a time, count and remark,
 * answering with a NewOrderBean.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.order.NewOrderBean;

public interface NewOrderModel extends BaseModelInterface {

    void createOrder(String skillId, String time, int count, String remark, BaseDataHandler<NewOrderBean, ?> handler);

}
