/*
 * Fetches the index alert list with one parameterless GET, handing the callback, typed for a list
 * of strings, to the builder.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.http.HttpHelper;

import java.util.List;

public class AlertApi {

    /**
     * 获取公告列表
     *
     * @param callback 回调
     */
    public static void getIndexAlerts(DataResultCallback<List<String>> callback) {
        HttpHelper.newGetRequest("/api/index/alert").request(callback);
    }
}
