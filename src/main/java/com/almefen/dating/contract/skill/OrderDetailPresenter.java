/*
 * Declares presenter requests that submit an order comment and load a skill's labels, mirroring
 * OrderDetailModel without handlers.
 */
package com.almefen.dating.contract.skill;

import com.almefen.dating.base.BasePresenter;

import java.util.List;

public interface OrderDetailPresenter extends BasePresenter {

    /**
     * Same parameters and order as OrderDetailModel.submitOrderComment.
     */
    void submitOrderComment(String orderId, int grade, List<Integer> labels, String content);

    void requestOrderLabels(int skillId);

}
