/*
 * Conversation requests for the IM module. Each method builds a GET on a fixed path, adds the
 * peer's userId where one is needed, and hands the callback to request.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.im.ConvList;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;

import java.util.List;

/**
 * IM的会话接口
 */

public class ImConvApi {

    /**
     * 获取会话列表
     */
    public static void getConvList(DataResultCallback<List<ConvList>> callback) {
        // Takes no parameters. This list path sits under v2, while the delete and simple paths do
        // not.
        HttpHelper.newGetRequest("/api/im/v2/conv/list").request(callback);
    }

    /**
     * Deletion goes out as a GET, not a POST, and the peer's userId is its only parameter.
     */
    public static void deleteConversation(String userId, DataResultCallback callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/im/conv/delete");
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    /**
     * 获取简单会话信息
     *
     * @param userId 会话好友ID
     * @param callback 回调
     */
    public static void getSimpleConversation(String userId, DataResultCallback<ConvList> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/im/conv/simple");
        builder.addParam("userId", userId);
        builder.request(callback);
    }

}
