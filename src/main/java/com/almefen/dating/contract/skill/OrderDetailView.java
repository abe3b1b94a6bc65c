/*
 * Declares view callbacks for a submitted comment, which receives an OrderDetailBean, and for the
 * loaded skill labels.
 */
package com.almefen.dating.contract.skill;

import com.ralnonor.base.bean.LabelItemBean;
import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.order.OrderDetailBean;

import java.util.List;

public interface OrderDetailView extends BaseView<OrderDetailPresenter> {

    void showOrderCommentSubmitted(OrderDetailBean orderDetail);

    void showOrderLabels(List<LabelItemBean> labels);

}
