/*
 * Requests one user's impression list from the model given by
 * ModelFactory.getUserImpressionInterface and hands each successful result to
 * ImpressionView.showImpressions.
 */
package com.almefen.dating.page.user;

import com.almefen.dating.contract.user.ImpressionModel;
import com.almefen.dating.contract.user.ImpressionPresenter;
import com.almefen.dating.contract.user.ImpressionView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.ImpressionListBean;

public class UserImpressionPresenter extends BasePresenterImpl<ImpressionView, ImpressionModel> implements ImpressionPresenter {

    public UserImpressionPresenter(ImpressionView view) {
        super(view);
        model = ModelFactory.getUserImpressionInterface();
    }

    @Override
    public void loadImpressions(String userId) {
        // The handler is built with this presenter and overrides only onSuccess, so failures go to
        // the inherited onFailed and the view gets no call.
        model.queryImpressions(userId, new BaseDataHandler<ImpressionListBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(ImpressionListBean ms) {
                view.showImpressions(ms);
            }
        });
    }
}
