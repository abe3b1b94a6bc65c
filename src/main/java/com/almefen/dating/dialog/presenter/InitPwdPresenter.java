/*
 * Sets an initial password through the room-switch model and tells the view once it is set, using
 * the user-report view and presenter interfaces as its contract.
 */
package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.room.RoomSwitchModel;
import com.almefen.dating.room.UserReportPresenter;
import com.almefen.dating.room.UserReportView;

/**
 * The presenter sends the first password through RoomSwitchModel.initPassword.
 */
public class InitPwdPresenter extends BasePresenterImpl<UserReportView, RoomSwitchModel>
        implements UserReportPresenter {

    public InitPwdPresenter(UserReportView view) {
        super(view);
        // Failures of the request are left to BaseDataHandler, so the view is told only about
        // success.
        model = ModelFactory.getInitPwdLogicInterface();
    }

    @Override
    public void initPassword(String password) {
        // The password is forwarded unchanged; success reports showPasswordSet.
        model.initPassword(password,
                new BaseDataHandler<Object, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(Object data) {
                        view.showPasswordSet();
                    }
                });
    }
}
