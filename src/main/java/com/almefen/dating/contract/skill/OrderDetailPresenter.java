package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BasePresenter;

import java.util.List;

public interface OrderDetailPresenter extends BasePresenter {

    /**
     * Same parameters and order as OrderDetailModel.loadOrderDetail.
     */
    void requestOrderDetail(String orderId, int status, List<Integer> currentPage, String orderResult);

    void requestOrderLabels(int skillId);

}
