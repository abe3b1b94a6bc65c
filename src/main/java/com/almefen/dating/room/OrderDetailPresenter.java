/*
 * Pays for one order, named by its string id.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface OrderDetailPresenter extends BasePresenter {

    void payOrder(String orderId);
}
