/*
 * Requests for the couple space: changing its decoration, making a wish, checking in, and reading
 * a user's couple state and the couple's records. Each method builds one GET or POST through
 * HttpHelper and passes the callback to request. Only getCoupleIndex reads shared state, taking
 * the current user's id from UserInfoManager when no userId is given.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.cp.CpHistoryDataBean;
import com.almefen.dating.bean.cp.CpRoomBean;
import com.almefen.dating.bean.cp.CpToastBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;
import com.almefen.dating.util.gift.UserInfoManager;

public class CoupleApi {

   /**
    * 情侣空间接口 - 装扮修改，两个参数都为null时不发请求
    *
    * @param title
    * @param background
    */
   public static void dressCouple(String title, String background, DataResultCallback<Object> dataResultCallback) {
      // When both values are null the method returns without a request and without calling the
      // callback at all, so a caller waiting on the callback gets nothing.
      if (title == null && background == null) {
         return;
      } else if (title == null && background != null) {
         MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/couple/dress");
         postRequestBuilder.addParam("background", background);
         postRequestBuilder.request(dataResultCallback);
      } else if (background == null && title != null) {
         MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/couple/dress");
         postRequestBuilder.addParam("title", title);
         postRequestBuilder.request(dataResultCallback);
      } else if (title != null && background != null) {
         MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/couple/dress");
         postRequestBuilder.addParam("title", title);
         postRequestBuilder.addParam("background", background);
         postRequestBuilder.request(dataResultCallback);
      }
   }

   // 情侣空间接口 - 许愿
   public static void sendCoupleWish(String coupleId,
                                     DataResultCallback<Object> dataResultCallback) {
      MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/couple/wish");

      // coupleId is added with no null or empty check.
      postRequestBuilder.addParam("coupleId", coupleId);

      postRequestBuilder.request(dataResultCallback);
   }


   /**
    * 情侣空间接口 - 获取用户情侣状态信息，userId为null时使用当前用户
    *
    * @param userId
    * @param dataResultCallback
    */
   public static void getCoupleIndex(String userId,
                                     DataResultCallback<CpRoomBean> dataResultCallback) {

      // A null userId defaults to UserInfoManager.getInstance().getUserId(). An empty string is
      // sent as is.
      if (userId == null) {
         userId = UserInfoManager.getInstance().getUserId();
      }

      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/couple/index");
      getRequestBuilderActivity.addParam("userId", userId);
      getRequestBuilderActivity.request(dataResultCallback);
   }

   /**
    * 情侣空间接口 - 签到
    */
   public static void checkIn(DataResultCallback<CpToastBean> dataResultCallback) {
      // POST with no parameters; the result is typed as CpToastBean.
      MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/couple/check/in");
      postRequestBuilder.request(dataResultCallback);
   }
   /**
    * 情侣空间接口 - 记录
    *
    * @param coupleId
    * @param dataResultCallback
    */
   public static void getCoupleRecords(String coupleId, DataResultCallback<CpHistoryDataBean> dataResultCallback) {

      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/couple/records");
      // coupleId is passed through as given, and the result arrives as CpHistoryDataBean.
      getRequestBuilderActivity.addParam("coupleId", coupleId);
      getRequestBuilderActivity.request(dataResultCallback);
   }

}
