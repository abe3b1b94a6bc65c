/*
 * Sends an initial password to UserApi2 and reports the result to the given handler. The class is
 * used through one shared instance that its nested holder class creates lazily.
 */
package com.almefen.dating.remote.logic;

import com.almefen.dating.room.RoomSwitchModel;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.api.UserApi2;

public class PasswordLogic extends BaseLogic implements RoomSwitchModel {

    public static PasswordLogic getInstance() {
        return PasswordHolder.instance;
    }

    @Override
    public void initPassword(String pwd, BaseDataHandler<Object, ?> handler) {
        UserApi2.initPassword(pwd, new DataResultCallback<Object>(handler, "密码初始化失败") {
        });
    }

    private static class PasswordHolder {
        static PasswordLogic instance = new PasswordLogic();
    }
}
