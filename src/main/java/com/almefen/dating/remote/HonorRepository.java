/*
 * Fetches a user's honor data by id through UserApi.getUserHonor and hands the handler, with a
 * failure message, to a DataResultCallback; the shared instance is created lazily by its holder
 * class.
 */
package com.almefen.dating.remote;

import com.almefen.dating.api.UserApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.user.UserHonorDataBean;
import com.almefen.dating.contract.user.HonorModel;

public class HonorRepository extends BaseLogic implements HonorModel {

    public static HonorRepository getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        static HonorRepository INSTANCE = new HonorRepository();
    }


    @Override
    public void queryUserHonor(String id, BaseDataHandler<UserHonorDataBean, ?> handler) {
        UserApi.getUserHonor(id, new DataResultCallback<UserHonorDataBean>(handler, "荣誉获取失败") {
        });
    }
}
