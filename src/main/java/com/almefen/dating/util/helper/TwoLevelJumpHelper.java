/*
 * Resolves a link in two steps. The link's path and query become a GET request through HttpHelper,
 * and the URL in the reply is handed to SchemeHandler to open. The scheme and host of the incoming
 * link play no part in the request.
 */
package com.almefen.dating.util.helper;

import android.content.Context;
import android.net.Uri;
import android.util.ArrayMap;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RequestUrlBean;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.HttpHelper;

import java.util.Map;
import java.util.Set;

public class TwoLevelJumpHelper {

    public static void jumpToUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        Set<String> queryParameterNames = uri.getQueryParameterNames();

        Map<String, String> paramsMap = new ArrayMap<>();
        if (!NullCheckUtils.isNullOrEmpty(queryParameterNames)) {
            for (String queryParameterName : queryParameterNames) {
                String queryParameter = uri.getQueryParameter(queryParameterName);
                if (!NullCheckUtils.isNullOrEmpty(queryParameter)) {
                    paramsMap.put(queryParameterName, queryParameter);
                }
            }
        }

        requestAndJump(context, path, paramsMap);
    }

    private static void requestAndJump(Context context, String path, Map<String, String> paramsMap) {
        MyGetRequestBuilder getRequestBuilder = HttpHelper.newGetRequest(path);
        if (!NullCheckUtils.isNullOrEmpty(paramsMap)) {
            Set<Map.Entry<String, String>> entrySet = paramsMap.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                getRequestBuilder.addParam(entry.getKey(), entry.getValue());
            }
        }
        getRequestBuilder.request(
                new DataResultCallback<RequestUrlBean>() {
                    @Override
                    public void onSuccess(RequestUrlBean requestUrlBean) {
                        super.onSuccess(requestUrlBean);
                        // The returned URL goes to SchemeHandler with the same context. A failed
                        // request is only logged, and nothing is opened.
                        SchemeHandler.INSTANCE.handleUrl(context, requestUrlBean.getUrl());
                    }

                    @Override
                    public void onError(int i, Throwable throwable) {
                        super.onError(i, throwable);
                        Logger.wtf("TwoLevelJumpHelper->dealRoomQuickRequest", "请求request接口失败 code = " + i + " err = " + throwable.getMessage());
                    }
                }
        );
    }
}
