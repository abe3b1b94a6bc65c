/*
 * Declares view callbacks for order actions: one per OrderDetailBean result of cancel, detail,
 * status change and reject, plus a generic success and a detail failure.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.order.OrderDetailBean;

public interface OrderActionView extends BaseView<OrderActionPresenter> {

    void showOrderDetailFailed();

    void showActionSuccess();

    void showCancelResult(OrderDetailBean orderDetailBean);

    void showOrderDetail(OrderDetailBean orderDetailBean);

    void showStatusChangeResult(OrderDetailBean orderDetailBean);

    void showRejectResult(OrderDetailBean orderDetailBean);

}
