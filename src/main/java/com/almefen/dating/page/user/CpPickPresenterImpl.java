/*
 * Presenter for couple (CP) actions and the intimate-board query, backed by the model from
 * ModelFactory.getPickCpInterface. Each method passes the model a BaseDataHandler built with this
 * presenter. That handler's onSuccess pushes the outcome to the UserProfileView. No handler here
 * overrides onFailed, so failures are left to BaseDataHandler's own behaviour.
 */
package com.almefen.dating.page.user;

import com.almefen.dating.contract.user.IntimateBoardModel;
import com.almefen.dating.contract.user.UserProfilePresenter;
import com.almefen.dating.contract.user.UserProfileView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.IntimateBoardBean;
import com.almefen.dating.bean.user.BaseUserBean;

/**
 * Only successful results reach the view.
 */
public class CpPickPresenterImpl extends BasePresenterImpl<UserProfileView, IntimateBoardModel> implements UserProfilePresenter {

    public CpPickPresenterImpl(UserProfileView mvpView) {
        super(mvpView);
        // The model is assigned straight after super(mvpView), so it is in place before any action
        // method can be called on this presenter.
        this.model = ModelFactory.getPickCpInterface();
    }

    @Override
    public void cancelCp() {
        model.cancelCp(new BaseDataHandler<Object, BasePresenterImpl>(this) {

            @Override
            public void onSuccess(Object result) {
                view.showCpCancelled();
            }
        });
    }

    @Override
    public void setupCp(BaseUserBean userProfile) {
        // Only the user id is sent to the model. The whole userProfile bean is captured by the
        // handler, so on success the view receives the same bean that was passed in.
        model.setupCp(userProfile.getUserId(), new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object s) {
                view.showCpSetUp(userProfile);
            }
        });
    }

    @Override
    public void loadIntimateBoard(String id) {
        // The id goes to the model unchanged, and the view is given the IntimateBoardBean exactly
        // as the model returns it.
        model.queryIntimateBoard(id, new BaseDataHandler<IntimateBoardBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(IntimateBoardBean result) {
                view.showIntimateBoard(result);
            }
        });
    }
}
