/*
 * Backs a user's home page with UserApi calls. The user's skills and full detail are each fetched
 * with the handler wrapped in a DataResultCallback and a failure message, and a visit call is sent
 * on its own.
 */
package com.almefen.dating.remote;

import com.almefen.dating.api.UserApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.skill.UserHomeSkillBean;
import com.almefen.dating.bean.user.UserInfoBean;
import com.almefen.dating.contract.user.UserHomeModel;

import java.util.List;

public class UserProfileRepository extends BaseLogic implements UserHomeModel {

    public static UserProfileRepository getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        static UserProfileRepository INSTANCE = new UserProfileRepository();
    }


    @Override
    public void queryUserSkills(String userId, final BaseDataHandler<List<UserHomeSkillBean>, ?> handler) {
        UserApi.getUserSkills(userId, new DataResultCallback<List<UserHomeSkillBean>>(handler, "数据获取失败") {
        });
    }

    @Override
    public void visitUser(String userId) {
        // No handler is taken and the callback is built empty, so the visit's outcome is not
        // reported back to the caller.
        UserApi.visit(userId, new DataResultCallback() {
        });
    }

    @Override
    public void queryUserInfo(String userId, final BaseDataHandler<UserInfoBean, ?> handler) {
        // Profile detail comes from getUserDetail, typed as UserInfoBean, not from the
        // getSimpleUser call that MedalRepository uses.
        UserApi.getUserDetail(userId, new DataResultCallback<UserInfoBean>(handler, "资料获取失败") {
        });
    }
}
