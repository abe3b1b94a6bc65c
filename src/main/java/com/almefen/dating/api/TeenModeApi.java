/*
 * Turns teen mode on and off, each as a single POST through HttpHelper carrying the password.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyPostRequestBuilder;

public class TeenModeApi {

    /**
     * 开启青少年模式
     *
     * @param password 密码
     * @param dataResultCallback 请求结果回调
     */
    public static void openTeenMode(String password, DataResultCallback dataResultCallback) {
        MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/teen/open");
        postRequestBuilder.addParam("password", password);
        postRequestBuilder.request(dataResultCallback);
    }
    
    /**
     * 关闭青少年模式
     *
     * @param dataResultCallback 请求结果回调
     */
    public static void closeTeenMode(String password, DataResultCallback dataResultCallback) {
        MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/teen/close");
        // Closing also sends the password, under the same key used when opening, even though the
        // Javadoc above lists no password parameter.
        postRequestBuilder.addParam("password", password);
        postRequestBuilder.request(dataResultCallback);
    }
    
}
