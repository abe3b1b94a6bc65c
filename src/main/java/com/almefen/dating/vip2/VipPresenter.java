/*
 * Presenter requests for a purchase by goods id and payment channel, a user's VIP info, and VIP
 * details.
 */
package com.almefen.dating.vip2;

import com.almefen.dating.base.BasePresenter;

public interface VipPresenter extends BasePresenter {
    void requestVipPurchase(long goodsId,short paymentChannel);

    void requestVipInfo(long userId);

    void requestVipDetail();
}
