/*
 * Loads the impression list for a user through UserApi.getComments, whose result is typed here as
 * ImpressionListBean, and wraps the handler in a DataResultCallback with a failure message.
 */
package com.almefen.dating.remote;

import com.almefen.dating.api.UserApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.ImpressionListBean;
import com.almefen.dating.contract.user.ImpressionModel;

public class ImpressionRepository extends BaseLogic implements ImpressionModel {

    public static ImpressionRepository getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        static ImpressionRepository INSTANCE = new ImpressionRepository();
    }


    @Override
    public void queryImpressions(String userId, BaseDataHandler<ImpressionListBean, ?> handler) {
        UserApi.getComments(userId, new DataResultCallback<ImpressionListBean>(handler, "数据获取失败") {
        });
    }
}
