/*
 * Loads the guardian rules, which need no argument, from the guardian model and shows them on
 * success; failure handling is left to the base handler.
 */
package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.guardian.GuardianRuleBean;
import com.almefen.dating.room.GuardianRuleView;
import com.almefen.dating.guardian.GuardianModel;

public class GuardianRulePresenter extends BasePresenterImpl<GuardianRuleView, GuardianModel>
        implements com.almefen.dating.room.GuardianRulePresenter {


    public GuardianRulePresenter(GuardianRuleView view) {
        super(view);
        // Uses the same factory method as GuardianMsgPresenter, so both presenters work with the
        // same guardian model type.
        model = ModelFactory.getGuardianLogicInterface();
    }

    @Override
    public void loadGuardianRule() {
        model.getGuardianRule(new BaseDataHandler<GuardianRuleBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(GuardianRuleBean data) {
                view.showGuardianRule(data);
            }

        });
    }
}
