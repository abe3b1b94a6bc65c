/*
 * Handles paying a skill order: payOrder asks the model to change the order's status and maps the
 * handler's three outcomes onto the view. Success goes to showOrderPaid with the returned order,
 * while alert and failure both go to showPayFailed.
 */
package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.room.OrderDetailPresenter;
import com.almefen.dating.room.OrderDetailView;
import com.almefen.dating.contract.skill.OrderStatusModel;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;

/**
 * 技能订单状态管理Presenter实现类
 */
public class SkillOrderPresenter extends BasePresenterImpl<OrderDetailView, OrderStatusModel>
        implements OrderDetailPresenter {

    public SkillOrderPresenter(OrderDetailView view) {
        super(view);
        bind(view);
        model = ModelFactory.getSKillOrderInterface();
    }

    @Override
    public void payOrder(String orderId) {
        model.changeOrderStatus(orderId, ESkillOrderStatus.WAIT_PAY, new BaseDataHandler<OrderDetailBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(OrderDetailBean data) {
                view.showOrderPaid(data);
            }

            @Override
            public void onAlert() {
                super.onAlert();
                // Alert passes null where failure passes the error text, so the view can tell an
                // alert apart from a failure that has a message.
                view.showPayFailed(null);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                view.showPayFailed(error);
            }
        });
    }
}
