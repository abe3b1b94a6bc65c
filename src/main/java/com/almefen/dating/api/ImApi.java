/*
 * Asks the server whether a chat can be started with a given user, using one GET whose result
 * arrives as ImCanReply.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.im.ImCanReply;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;

public class ImApi {

    /**
     * 查询是否能与目标用户发起会话
     * @param userId 产生会话的目标用户
     * @param dataResultCallback
     */
    public static void checkImCanReply(String userId,
                                       DataResultCallback<ImCanReply> dataResultCallback){
        MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/im/check/user");
        // userId is sent as given, with no null or empty check.
        getRequestBuilderActivity.addParam("userId", userId);
        getRequestBuilderActivity.request(dataResultCallback);
    }
}
