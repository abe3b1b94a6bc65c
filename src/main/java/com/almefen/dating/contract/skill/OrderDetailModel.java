/*
 * Declares model calls that submit an order comment with a score, tag ids and text, and that load
 * the label list of a skill.
 */
package com.almefen.dating.contract.skill;

import com.ralnonor.base.bean.LabelItemBean;
import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.order.OrderDetailBean;

import java.util.List;

public interface OrderDetailModel extends BaseModelInterface {

    void submitOrderComment(String orderId, int score, List<Integer> tagIds, String comment,
                         BaseDataHandler<OrderDetailBean, ?> handler);

    /**
     * The skill id is an int here, while NewOrderModel takes it as a String.
     */
    void loadOrderLabels(int skillId, BaseDataHandler<List<LabelItemBean>, ?> handler);

}
