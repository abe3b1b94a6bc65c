/*
 * Customer-service calls: list the canned quick replies, send one of them to a user, and end a
 * user's session. Each method builds one request through HttpHelper and passes the callback to
 * request, with no shared state between them.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.im.FastReply;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;

import java.util.List;

public class CustomerServiceApi {
   
   /**
    * 获取客服快捷回复列表
    *
    * @param dataResultCallback 响应回调
    */
   public static void listFastReplies(DataResultCallback<List<FastReply>> dataResultCallback) {
      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/service/reply/list");
      getRequestBuilderActivity.request(dataResultCallback);
   }
   
   /**
    * 使用快捷回复回复用户
    *
    * @param receiverId     接收用户id
    * @param id             快捷回复id
    * @param dataResultCallback 响应回调
    */
   public static void replyService(String receiverId, long id, DataResultCallback dataResultCallback) {
      MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/service/reply");
      postRequestBuilder.addParam("receiverId", receiverId);
      // Only the reply's long id is sent, not its text, alongside the receiving user's id.
      postRequestBuilder.addParam("id", id);
      postRequestBuilder.request(dataResultCallback);
   }
   
   /**
    * 结束用户会话
    */
   public static void finishService(String finishUserId, DataResultCallback dataResultCallback) {
      MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/service/finish");
      // The user whose session ends is named by finishUserId; no null check is made before
      // sending.
      postRequestBuilder.addParam("finishUserId", finishUserId);
      postRequestBuilder.request(dataResultCallback);
   }
}
