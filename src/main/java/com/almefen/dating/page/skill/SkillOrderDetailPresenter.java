/*
 * Carries out the actions on one order's detail screen: loading it, refunding, changing status,
 * cancelling and rejecting. Each method makes one model call with the order id and hands the
 * result to its own view method. All but the refund deliver an OrderDetailBean so the screen can
 * redraw. Only the detail load tells the view about failure.
 */
package com.almefen.dating.page.skill;

import com.almefen.dating.contract.skill.OrderActionModel;
import com.almefen.dating.contract.skill.OrderActionPresenter;
import com.almefen.dating.contract.skill.OrderActionView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;

public class SkillOrderDetailPresenter extends BasePresenterImpl<OrderActionView, OrderActionModel> implements OrderActionPresenter {
    public SkillOrderDetailPresenter(OrderActionView view) {
        super(view);
        bind(view);
        model = ModelFactory.getSkillOrderDetailInterface();
    }

    @Override
    public void requestRefundOrder(String orderId) {
        // The refund reply body is ignored, and showActionSuccess carries no order data, so
        // refreshing the shown order is left to the view.
        model.refundOrder(orderId, new BaseDataHandler<Object, BasePresenterImpl>(this){
            @Override
            public void onSuccess(Object o) {
                view.showActionSuccess();
            }
        });
    }

    @Override
    public void requestOrderDetail(String orderId) {
        model.getOrderDetail(orderId, new BaseDataHandler<OrderDetailBean, BasePresenterImpl>(this){
            @Override
            public void onSuccess(OrderDetailBean detail) {
                view.showOrderDetail(detail);
            }

            // super runs first so the base failure handling still happens. showOrderDetailFailed
            // is then called, and it is the only view-level failure callback in this presenter.
            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.showOrderDetailFailed();
            }
        });
    }

    @Override
    public void requestOrderStatusChange(String orderId, ESkillOrderStatus status) {
        // The enum status is passed through as is, and the reply comes back as a fresh
        // OrderDetailBean for showStatusChangeResult.
        model.changeOrderStatus(orderId, status, new BaseDataHandler<OrderDetailBean, BasePresenterImpl>(this){
            @Override
            public void onSuccess(OrderDetailBean detail) {
                view.showStatusChangeResult(detail);
            }
        });
    }

    @Override
    public void requestCancelOrder(String orderId, int type) {
        // type is passed through unchanged, and this presenter gives it no meaning of its own.
        model.cancelOrder(orderId, type, new BaseDataHandler<OrderDetailBean, BasePresenterImpl>(this){
            @Override
            public void onSuccess(OrderDetailBean detail) {
                view.showCancelResult(detail);
            }
        });
    }

    @Override
    public void requestRejectOrder(String orderId, int type) {
        // Rejecting mirrors cancelling, with the same orderId and int type pair, but reports
        // through showRejectResult.
        model.rejectOrder(orderId, type, new BaseDataHandler<OrderDetailBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                view.showRejectResult(orderDetailBean);
            }
        });
    }
}
