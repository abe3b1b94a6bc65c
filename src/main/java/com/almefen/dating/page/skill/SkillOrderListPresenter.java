/*
 * Carries skill-order requests from the list view to the order model and hands each result back to
 * the view. A page request ends in showOrderList, and a status change ends in showOrderItem. Only
 * success is handled here, and other outcomes are left to BaseDataHandler, which is given this
 * presenter.
 */
package com.almefen.dating.page.skill;

import com.almefen.dating.contract.skill.OrderListModel;
import com.almefen.dating.contract.skill.OrderListPresenter;
import com.almefen.dating.contract.skill.OrderListView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.bean.order.OrderListBean;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;

public class SkillOrderListPresenter extends BasePresenterImpl<OrderListView, OrderListModel> implements OrderListPresenter {

    public SkillOrderListPresenter(OrderListView pView) {
        super(pView);
        bind(pView);
        // Both request methods call model with no null check, so it has to be set here in the
        // constructor.
        model = ModelFactory.getSkillOrderListInterface();
    }

    @Override
    public void requestOrderList(int page, int count) {
        model.loadOrderList(page, count, new BaseDataHandler<OrderListBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(OrderListBean pData) {
                view.showOrderList(pData);
            }
        });
    }

    @Override
    public void requestOrderStatusChange(String orderId, ESkillOrderStatus status) {
        model.changeOrderStatus(orderId, status, new BaseDataHandler<OrderDetailBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(OrderDetailBean pData) {
                // The updated order bean is passed on unchanged. The view uses only its id to
                // reload and scroll.
                view.showOrderItem(pData);
            }
        });
    }
}
