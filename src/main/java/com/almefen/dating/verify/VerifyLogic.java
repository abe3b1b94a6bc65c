/*
 * Forwards real-name verification requests to VerifyApi and delivers the replies to a
 * BaseDataHandler, using one shared, lazily built instance. The three load methods bind the
 * handler and a fallback error message into the callback. submitVerify chains two calls: after
 * finishVerify succeeds it issues loadVerifyResult, so the handler receives the freshly fetched
 * result rather than finishVerify's own data.
 */
package com.almefen.dating.verify;

import com.almefen.dating.api.VerifyApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.verify.VerifyConfigBean;
import com.almefen.dating.bean.verify.VerifyResultBean;
import com.almefen.dating.bean.verify.VerifyTipsBean;
import com.almefen.dating.verify2.VerifyModel;

/**
 * @description 实名认证逻辑实现
 */
public class VerifyLogic extends BaseLogic implements VerifyModel {

    public static VerifyLogic getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadVerifyTips(final BaseDataHandler<VerifyTipsBean, ?> handler) {
        VerifyApi.getVerifyTips(new DataResultCallback<VerifyTipsBean>(handler, "实名认证相关数据获取失败") {
        });
    }

    @Override
    public void loadVerifyResult(final BaseDataHandler<VerifyResultBean, ?> handler) {
        VerifyApi.getVerifyResult(new DataResultCallback<VerifyResultBean>(handler, "实名认证结果获取失败") {
        });
    }

    @Override
    public void loadVerifyConfig(final String name, final String idCard, BaseDataHandler<VerifyConfigBean, ?> handler) {
        VerifyApi.getVerifyConfig(name, idCard, new DataResultCallback<VerifyConfigBean>(handler, "实名认证启动失败") {
        });
    }

    @Override
    public void submitVerify(final String orderNo, final BaseDataHandler<VerifyResultBean, ?> handler) {
        // This no-argument callback is not bound to the handler, so errors are passed on by hand
        // through errCallback.
        VerifyApi.finishVerify(orderNo, new DataResultCallback<VerifyResultBean>() {

            @Override
            public void onSuccess(VerifyResultBean data) {
                super.onSuccess(data);
                // 提交成功后重新拉取认证结果
                loadVerifyResult(handler);
            }

            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                errCallback(err, handler, "实名认证结果获取失败");
            }
        });
    }

    /**
     * The holder class is initialised on the first getInstance call, which the JVM performs once
     * and thread-safely.
     */
    static class InstanceHolder {
        static VerifyLogic instance = new VerifyLogic();
    }
}
