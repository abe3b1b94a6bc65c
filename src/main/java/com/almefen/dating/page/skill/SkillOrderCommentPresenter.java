/*
 * Backs the order rating screen. requestOrderLabels fetches the label choices for a given grade,
 * and submitOrderComment sends the grade, the chosen label ids and the text for an order. Both
 * results reach the view through onSuccess only, the second as an OrderDetailBean.
 */
package com.almefen.dating.page.skill;

import com.ralnonor.base.bean.LabelItemBean;
import com.almefen.dating.contract.skill.OrderDetailModel;
import com.almefen.dating.contract.skill.OrderDetailPresenter;
import com.almefen.dating.contract.skill.OrderDetailView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.order.OrderDetailBean;

import java.util.List;

public class SkillOrderCommentPresenter extends BasePresenterImpl<OrderDetailView, OrderDetailModel> implements OrderDetailPresenter {
    public SkillOrderCommentPresenter(OrderDetailView view) {
        super(view);
        bind(view);
        model = ModelFactory.getSkillOrderCommentInterface();
    }

    @Override
    public void requestOrderLabels(int grade) {
        // Labels are fetched per grade, so a different grade needs another call, and nothing is
        // cached here.
        model.loadOrderLabels(grade, new BaseDataHandler<List<LabelItemBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<LabelItemBean> labelItemBeans) {
                view.showOrderLabels(labelItemBeans);
            }
        });
    }

    @Override
    public void submitOrderComment(String orderId, int grade, List<Integer> labels, String content) {
        // The reply is an OrderDetailBean rather than a bare acknowledgement, which lets the view
        // redraw the order after the comment is sent.
        model.submitOrderComment(orderId, grade, labels, content, new BaseDataHandler<OrderDetailBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                view.showOrderCommentSubmitted(orderDetailBean);
            }
        });
    }
}
