/*
 * Sends a report against an order and tells the view whether it went through. reportOrder passes
 * the order id, type, description and evidences string to the model. The handler calls
 * showReportSubmitted on success or showReportFailed on failure.
 */
package com.almefen.dating.page.skill;

import com.almefen.dating.contract.skill.SkillStatusModel;
import com.almefen.dating.contract.skill.SkillStatusPresenter;
import com.almefen.dating.contract.skill.SkillStatusView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;

/**
 * Presenter that sends an order report.
 */
public class SkillOrderAppealPresenter extends BasePresenterImpl<SkillStatusView, SkillStatusModel> implements SkillStatusPresenter {
    public SkillOrderAppealPresenter(SkillStatusView view) {
        super(view);
        model = ModelFactory.getSkillOrderAppealInterface();
    }

    @Override
    public void reportOrder(String orderId, int type, String desc, String evidences) {
        model.reportOrder(orderId, type, desc, evidences, new BaseDataHandler<Object, BasePresenterImpl>(this){
            @Override
            public void onFailed(String msg) {
                // The base failure handling runs before the view is told, so whatever
                // BaseDataHandler does with msg still happens.
                super.onFailed(msg);
                view.showReportFailed();
            }

            @Override
            public void onSuccess(Object o) {
                view.showReportSubmitted();
            }
        });
    }

}
