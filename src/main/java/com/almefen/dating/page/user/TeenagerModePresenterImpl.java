/*
 * Presenter that switches teen mode on or off by sending a password to its model and, on success,
 * telling the RemarkView which state was reached.
 */
package com.almefen.dating.page.user;

import com.almefen.dating.contract.user.RemarkModel;
import com.almefen.dating.contract.user.RemarkPresenter;
import com.almefen.dating.contract.user.RemarkView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;

/**
 * Uses the model from getTeenagerModeInterface. Only success reaches the view, with the password
 * passed through unchanged.
 */
public class TeenagerModePresenterImpl extends BasePresenterImpl<RemarkView, RemarkModel> implements RemarkPresenter {

    public TeenagerModePresenterImpl(RemarkView mvpView) {
        super(mvpView);
        this.model = ModelFactory.getTeenagerModeInterface();
    }

    @Override
    public void closeTeenMode(String password) {
        // Closing and opening differ only in the model call and the view callback. The view gets
        // no result data, only the notification.
        model.closeTeenMode(password, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object result) {
                view.showTeenModeClosed();
            }
        });
    }

    @Override
    public void openTeenMode(String password) {
        model.openTeenMode(password, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object result) {
                view.showTeenModeOpened();
            }
        });
    }
}
