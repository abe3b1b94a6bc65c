/*
 * Turns an order request from the view into a model call and reports the created order back. The
 * constructor binds the view and gets the model from ModelFactory, then submitOrder hands skill
 * id, time, count and remark to createOrder and forwards the resulting NewOrderBean to
 * showOrderCreated.
 */
package com.almefen.dating.page.skill;

import com.almefen.dating.contract.skill.NewOrderModel;
import com.almefen.dating.contract.skill.NewOrderView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.order.NewOrderBean;

public class NewOrderPresenter extends BasePresenterImpl<NewOrderView, NewOrderModel> implements com.almefen.dating.contract.skill.INewOrderPresenter {
    public NewOrderPresenter(NewOrderView view) {
        super(view);
        bind(view);
        model = ModelFactory.getNewOrderInterface();
    }

    @Override
    public void submitOrder(String skillId, String time, int count, String remark) {
        // Only onSuccess is overridden, so a failure falls to BaseDataHandler's own handling and
        // the view gets no order-specific failure call.
        model.createOrder(skillId, time, count, remark, new BaseDataHandler<NewOrderBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(NewOrderBean newOrderBean) {
                view.showOrderCreated(newOrderBean);
            }
        });
    }
}
