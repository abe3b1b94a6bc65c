/*
 * Sits between the guardian views and GuardianModel. It forwards list and hide requests to the
 * model obtained from ModelFactory and passes each successful result back to the view. Only
 * onSuccess is overridden in this class.
 */
package com.almefen.dating.page.guardian;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.guardian.GuardianUserBean;
import com.almefen.dating.enumeration.EGuardianType;
import com.almefen.dating.guardian.GuardianModel;
import com.almefen.dating.guardian2.GuardianPresenter;
import com.almefen.dating.guardian2.GuardianView;

public class GuardianPresenterImpl extends BasePresenterImpl<GuardianView, GuardianModel> implements GuardianPresenter {

    public GuardianPresenterImpl(GuardianView view) {
        super(view);
        // model is assigned right after super(view), so it is ready before any request method
        // runs.
        model = ModelFactory.getGuardianLogicInterface();
    }

    @Override
    public void switchGuardianHidden(boolean hide, final String userID) {
        // userID and hide are captured by the handler so the reply can name the same user.
        model.switchGuardian(hide, userID, new BaseDataHandler<Object, BasePresenterImpl>(this) {

            @Override
            public void onSuccess(Object o) {
                // The view receives the inverse of the flag sent to the model. For example,
                // switchGuardian(true, id) leads to showGuardianHidden(id, false).
                view.showGuardianHidden(userID, !hide);
            }
        });
    }

    @Override
    public void loadGuardianList(EGuardianType type, String pageID) {
        // The page id selects which page the model loads; the page object it returns reaches the
        // view unchanged.
        model.getGuardianUsers(type, pageID, new BaseDataHandler<BasePageBean<GuardianUserBean>, BasePresenterImpl>(this) {

            @Override
            public void onSuccess(BasePageBean<GuardianUserBean> guardianUserBeanBasePageBean) {
                view.showGuardianList(guardianUserBeanBasePageBean);
            }
        });
    }
}
