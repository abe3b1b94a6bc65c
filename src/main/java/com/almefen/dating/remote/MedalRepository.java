/*
 * Reads medal data for a user through UserApi: the medal list through getMedals and the owner's
 * profile through getSimpleUser. Each call wraps the handler in a DataResultCallback with a shared
 * failure message.
 */
package com.almefen.dating.remote;

import com.almefen.dating.api.UserApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.MedalListBean;
import com.almefen.dating.bean.user.UserInfoBean;
import com.almefen.dating.contract.user.MedalModel;

public class MedalRepository extends BaseLogic implements MedalModel {


    public static MedalRepository getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        static MedalRepository INSTANCE = new MedalRepository();
    }


    @Override
    public void queryMedals(String userId, BaseDataHandler<MedalListBean, ?> handler) {
        UserApi.getMedals(userId, new DataResultCallback<MedalListBean>(handler, "数据获取失败") {
        });
    }

    @Override
    public void queryMedalUser(String userId, BaseDataHandler<UserInfoBean, ?> handler) {
        // Despite the medal-oriented method name, this is a plain user lookup whose result is
        // typed as UserInfoBean.
        UserApi.getSimpleUser(userId, new DataResultCallback<UserInfoBean>(handler, "数据获取失败") {
        });
    }
}
