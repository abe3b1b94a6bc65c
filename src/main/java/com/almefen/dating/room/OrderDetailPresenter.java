package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface OrderDetailPresenter extends BasePresenter {

    /**
     * Order detail is requested by a user id.
     */
    void loadOrderDetail(String userId);
}
