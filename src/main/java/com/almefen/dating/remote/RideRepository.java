/*
 * Fetches a user's ride list through UserApi.getRides and wraps the handler in a
 * DataResultCallback with a failure message; a nested holder class builds the shared instance on
 * first use.
 */
package com.almefen.dating.remote;

import com.almefen.dating.api.UserApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.RideListBean;
import com.almefen.dating.contract.user.RideModel;

public class RideRepository extends BaseLogic implements RideModel {

    public static RideRepository getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        static RideRepository INSTANCE = new RideRepository();
    }


    @Override
    public void queryRides(String userId, final BaseDataHandler<RideListBean, ?> handler) {
        UserApi.getRides(userId, new DataResultCallback<RideListBean>(handler, "数据获取失败") {
        });
    }
}
