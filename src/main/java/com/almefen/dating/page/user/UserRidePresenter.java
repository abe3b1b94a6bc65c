/*
 * Requests one user's ride list from the model returned by ModelFactory.getUserRideInterface and
 * forwards each successful RideListBean to RideView.showRides.
 */
package com.almefen.dating.page.user;

import com.almefen.dating.contract.user.RideModel;
import com.almefen.dating.contract.user.RidePresenter;
import com.almefen.dating.contract.user.RideView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.RideListBean;

public class UserRidePresenter extends BasePresenterImpl<RideView, RideModel> implements RidePresenter {

    public UserRidePresenter(RideView view) {
        super(view);
        model = ModelFactory.getUserRideInterface();
    }

    @Override
    public void loadRides(String userUd) {

        // Failures are left to BaseDataHandler's inherited onFailed, so the view receives no call
        // when the query fails.
        model.queryRides(userUd, new BaseDataHandler<RideListBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(RideListBean rideListBean) {
                view.showRides(rideListBean);
            }
        });
    }
}
