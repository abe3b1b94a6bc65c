/*
 * Sends teen-mode open and close requests through TeenModeApi, passing the password on unchanged
 * and wrapping the handler in a DataResultCallback with a separate failure message for each
 * action.
 */
package com.almefen.dating.remote;

import com.almefen.dating.api.TeenModeApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.contract.user.RemarkModel;

public class FeatureToggleRepository extends BaseLogic implements RemarkModel {

    /**
     * The JVM loads Holder on the first call here, so the instance is created lazily, and class
     * initialization runs once even when callers arrive concurrently.
     */
    public static FeatureToggleRepository getInstance() {
        return Holder.INSTANCE;
    }

    static class Holder {
        static FeatureToggleRepository INSTANCE = new FeatureToggleRepository();
    }

    @Override
    public void openTeenMode(String password, final BaseDataHandler<Object, ?> handler) {
        TeenModeApi.openTeenMode(password, new DataResultCallback<Object>(handler, "开启失败") {
        });
    }

    @Override
    public void closeTeenMode(String password, final BaseDataHandler<Object, ?> handler) {
        TeenModeApi.closeTeenMode(password, new DataResultCallback<Object>(handler, "关闭失败") {
        });
    }
}
