package com.almefen.dating.remote;

import com.almefen.dating.api.UserApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;

public class UserActionRepository extends BaseLogic implements UserActionApi {

    /**
     * Declared to return the interface, so callers see only setMedalHidden.
     */
    public static UserActionApi getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        static UserActionRepository INSTANCE = new UserActionRepository();
    }

    @Override
    public void setMedalHidden(String medalId, boolean hidden, final BaseDataHandler<Object, ?> handler) {
        // hidden is passed to UserApi.hideMedal as is, with no inversion or check.
        UserApi.hideMedal(medalId, hidden, new DataResultCallback<Object>(handler, "操作失败") {
            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
            }

            @Override
            public void onSuccess(Object bean) {
                super.onSuccess(bean);
            }
        });
    }
}
