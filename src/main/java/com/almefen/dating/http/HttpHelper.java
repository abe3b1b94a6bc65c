/*
 * Static entry point for HTTP calls. init stores the base URL that ApiClientConfig reports, sets
 * the global success code to 200, and starts Renovace with ApiClientConfig. The two factories
 * return GET or POST builders bound to that configuration with the URL already set.
 */
package com.almefen.dating.http;

import android.content.Context;

import com.quararen.renovace2.ResultCode;
import com.quararen.renovace2.Renovace;
import com.almefen.dating.base.util.BaseLogUtils;

public class HttpHelper {
    public static String baseUrl = "";

    /**
     * 创建get请求
     */
    public static MyGetRequestBuilder newGetRequest(String url) {
        MyGetRequestBuilder requestBuilder = new MyGetRequestBuilder(ApiClientConfig.class);
        requestBuilder.setUrl(url);
        return requestBuilder;
    }

    public static void init(Context context, String baseUrl) {
        HttpHelper.baseUrl = baseUrl;
        ResultCode.SUCCESS = 200;
        Renovace.init(context, ApiClientConfig.class, BaseLogUtils.getIsLoggable());
    }

    /**
     * 创建post请求
     */
    public static MyPostRequestBuilder newPostRequest(String url) {
        MyPostRequestBuilder requestBuilder = new MyPostRequestBuilder(ApiClientConfig.class);
        requestBuilder.setUrl(url);
        return requestBuilder;
    }
}
