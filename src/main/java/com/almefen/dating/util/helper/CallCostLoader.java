/*
 * Checks whether a call stored under a channel id is still active and hands the result to a
 * callback. With a stored id it queries the server, passes the id and reply to
 * TrtcCallingManager.resumeCall, and returns the reply only when it reports an active call;
 * otherwise the stored id is cleared. With no stored id the callback gets null at once.
 */
package com.almefen.dating.util.helper;

import com.almefen.dating.api.CallingService;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.rtc.TrtcCallingManager;
import com.almefen.dating.util.gift.UserInfoManager;

/**
 *  通话费用
 */
public class CallCostLoader {

    /**
     * 查询通话费用等信息
     */
    public static void queryCallCost(Callback<CostQueryBean> callback) {
        final String key = UserInfoManager.getInstance().getChannelId();
        if (!NullCheckUtils.isNullOrEmpty(key)) {
            CallingService.queryCallCost(key, new DataResultCallback<CostQueryBean>() {
                @Override
                public void onSuccess(CostQueryBean callDataBean) {
                    TrtcCallingManager.getInstance().resumeCall(key, callDataBean);
                    // Null tells the caller there is no call to resume.
                    callback.onSuccess(callDataBean.isCalling() ? callDataBean : null);
                    if (!callDataBean.isCalling()) {
                        // 通话不存在，抹除key
                        UserInfoManager.getInstance().setChannelId("");
                    }
                }

                @Override
                public void onError(int code, Throwable t) {
                    super.onError(code, t);
                    callback.onFail(code, t);
                }
            });
        } else {
            callback.onSuccess(null);
        }
    }

}
