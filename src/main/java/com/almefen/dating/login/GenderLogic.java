/*
 * Saves the chosen sex, along with an invite code, for the current user through one lazily created
 * instance. The user id comes from UserInfoManager, and on success the same manager's cached sex
 * is updated.
 */
package com.almefen.dating.login;

import com.almefen.dating.api.UserApi2;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.room.RoomAdminModel;
import com.almefen.dating.util.gift.UserInfoManager;

public class GenderLogic extends BaseLogic implements RoomAdminModel {

    private static class SingletonHolder {
        static GenderLogic INSTANCE = new GenderLogic();
    }

    public static GenderLogic getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void saveGender(int sex, String inviteCode, BaseDataHandler<Object, ?> handler) {
        UserApi2.modifyBasicInfo(UserInfoManager.getInstance().getUserId(), sex, inviteCode, new DataResultCallback<Object>(handler, "性别设置失败") {
            @Override
            public void onSuccess(Object t) {
                // The local sex is set before super.onSuccess runs, so the cached value is already
                // updated when the base success handling runs. A failed request leaves it
                // unchanged.
                UserInfoManager.getInstance().setSex(sex);
                super.onSuccess(t);
            }
        });
    }
}
