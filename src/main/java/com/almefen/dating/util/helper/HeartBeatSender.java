/*
 * Posts the user id to the heartbeat endpoint and opens the link the server returns through
 * SchemeHandler, optionally finishing the calling Activity. The outcome is reported through an
 * optional Callback. Every non-success path calls onFail; locally detected problems use code -1,
 * while network errors pass on the server code.
 */
package com.almefen.dating.util.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.almefen.dating.base.BaseBean;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.HeartBeatResultBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyPostRequestBuilder;
import com.almefen.dating.util.image.Toaster;

public class HeartBeatSender {
    /**
     * Same request, but the caller is never finished.
     */
    public static void sendHeartBeat(Context context,String userId,@Nullable Callback<HeartBeatResultBean> resultCallback) {
        sendHeartBeatAndMaybeFinish(context, userId, false, resultCallback);
    }


    /**
     * Validation happens before any network call. A null context or an empty userId reports
     * onFail(-1) and sends nothing.
     */
    public static void sendHeartBeatAndMaybeFinish(final Context context, String userId, final boolean finish,@Nullable final Callback<HeartBeatResultBean> resultCallback) {
        if(NullCheckUtils.isNullOrEmpty(userId) || context == null){
            if (resultCallback != null) {
                resultCallback.onFail(-1,new Throwable("参数错误"));
            }
            return;
        }
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/voiceactor/heartbeat");
        builder.addParam("userId",userId);
        builder.request(new DataResultCallback<HeartBeatResultBean>() {
            @Override
            public void onSuccess(HeartBeatResultBean data) {
                super.onSuccess(data);
                // A response without a link counts as a failure even though the request itself
                // succeeded.
                if (NullCheckUtils.isNullOrEmpty(data.getLink())) {
                    if (resultCallback != null) {
                        resultCallback.onFail(-1,new Throwable("返回数据无效"));
                    }
                }else {
                    boolean isJumpingSuccess = SchemeHandler.INSTANCE.handleUrl(context, data.getLink());
                    // Finishing requires all three: the link was handled, finish was requested,
                    // and the context is an Activity, since an application context cannot be
                    // finished.
                    if ((isJumpingSuccess) && finish && (context instanceof Activity)) {
                        ((Activity)context).finish();
                    }
                    // onSuccess is reported whenever a link was present, even if handleUrl
                    // returned false.
                    if (resultCallback != null) {
                        resultCallback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onAlert(BaseBean.AlertBean alertBean) {
                super.onAlert(alertBean);
                if (resultCallback != null) {
                    // An alert response is reported as a failure with an empty Throwable.
                    resultCallback.onFail(-1,new Throwable());
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                // Shows the error's own message, or a generic fallback when it has none.
                Toaster.showShortToast(NullCheckUtils.isNullOrEmpty(e.getMessage()) ? "操作失败" : e.getMessage());
                if (resultCallback != null) {
                    resultCallback.onFail(code,e);
                }
            }
        });
    }
}
