/*
 * Declares the view callback for a created order's NewOrderBean; its presenter type is
 * INewOrderPresenter.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.order.NewOrderBean;

public interface NewOrderView extends BaseView<INewOrderPresenter> {

    void showOrderCreated(NewOrderBean orderInfo);

}
