/*
 * Fetches one user's honor data through the model from ModelFactory.getUserHonorInterface and
 * passes it to the HonorView. The model is set in the constructor, so loadHonor can be called as
 * soon as the presenter exists.
 */
package com.almefen.dating.page.user;

import com.almefen.dating.contract.user.HonorModel;
import com.almefen.dating.contract.user.HonorPresenter;
import com.almefen.dating.contract.user.HonorView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.user.UserHonorDataBean;

public class UserHonorPresenter extends BasePresenterImpl<HonorView, HonorModel> implements HonorPresenter {

    public UserHonorPresenter(HonorView view) {
        super(view);
        model = ModelFactory.getUserHonorInterface();
    }

    @Override
    public void loadHonor(String userId) {
        // Only success reaches the view. Failures go to BaseDataHandler's inherited onFailed,
        // which is not overridden here.
        model.queryUserHonor(userId, new BaseDataHandler<UserHonorDataBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(UserHonorDataBean ms) {
                view.showHonor(ms);
            }
        });
    }
}
