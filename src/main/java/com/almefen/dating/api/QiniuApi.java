/*
 * Fetches an upload token for Qiniu storage with a GET that has no parameters, and delivers the
 * result through the callback.
 */
package com.almefen.dating.api;

import com.ralnonor.base.bean.QiniuToken;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.http.HttpHelper;

/**
 * 七牛
 */

public class QiniuApi {

    public static void getQiniuToken(final DataResultCallback<QiniuToken> callback) {
        HttpHelper.newGetRequest("/api/qiniu/token").request(callback);
    }

}
