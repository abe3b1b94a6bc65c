/*
 * Loads the guardian message for an id from the guardian model and passes it to the view on
 * success; failures use the base handler.
 */
package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.guardian.GuardianMsgBean;
import com.almefen.dating.room.GuardianMsgView;
import com.almefen.dating.guardian.GuardianModel;

public class GuardianMsgPresenter extends BasePresenterImpl<GuardianMsgView, GuardianModel>
        implements com.almefen.dating.room.GuardianMsgPresenter {


    public GuardianMsgPresenter(GuardianMsgView view) {
        super(view);
        model = ModelFactory.getGuardianLogicInterface();
    }

    @Override
    public void loadGuardianMsg(String id) {
        model.getGuardianMsg(id, new BaseDataHandler<GuardianMsgBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(GuardianMsgBean data) {
                view.showGuardianMsg(data);
            }
        });
    }
}
