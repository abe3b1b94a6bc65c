/*
 * Singleton model for changing the account password: changePassword passes the old and new
 * password straight to AccountApi.changePassword and wraps the caller's handler in a
 * DataResultCallback with a fixed failure message. It keeps no state.
 */
package com.almefen.dating.account;

import com.almefen.dating.api.AccountApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.phone.PhoneVerifyModel;

/**
 * description：密码功能相关逻辑
 */

public class PasswordLogic extends BaseLogic implements PhoneVerifyModel {

    public static PasswordLogic getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM initialises this nested holder only when getInstance first reads it, so the one
     * instance is built lazily and just once.
     */
    static class SingletonHolder {
        static PasswordLogic instance = new PasswordLogic();
    }

    @Override
    public void changePassword(String oldPsw, String newPsw, BaseDataHandler<Object, ?> baseDataHandler) {
        // The empty braces make an anonymous subclass that adds no overrides.
        AccountApi.changePassword(oldPsw, newPsw, new DataResultCallback<Object>(baseDataHandler, "密码修改失败") {
        });
    }

}
