/*
 * Two calls for device push messaging: one fetches a license string, and the other registers the
 * device id with the server. Neither keeps state.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;

public class DeviceMessageApi {
   //阿里云设备消息推送
   
   /**
    * 获取设备消息license
    *
    * @param dataResultCallback
    */
   public static void getDeviceLicense(DataResultCallback<String> dataResultCallback) {
      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/message/device/license");
      getRequestBuilderActivity.request(dataResultCallback);
   }
   /**
    * 设置 AliYun deviceId
    *
    * @param aliyunDeviceId 设备id
    * @param dataResultCallback
    */
   public static void setDeviceId(String aliyunDeviceId, DataResultCallback<Object> dataResultCallback) {
      MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/message/device/set");
      // The wire key is spelled aliYunDeviceId, with a capital Y, unlike the Java parameter name.
      // The server-side key must match this exact spelling.
      postRequestBuilder.addParam("aliYunDeviceId", aliyunDeviceId);
      postRequestBuilder.request(dataResultCallback);
   }
}
