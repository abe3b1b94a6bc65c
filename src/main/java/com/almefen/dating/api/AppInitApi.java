/*
 * Fetches start-up data from the server: the app's server config, version info, and short profiles
 * for a batch of users. Each method builds one GET through HttpHelper and passes the typed
 * callback to request, and none of them holds state.
 */
package com.almefen.dating.api;

import com.ralnonor.base.bean.SimpleUserInfo;
import com.ralnonor.base.bean.UpdateBean;
import com.quararen.ut.ListUtils;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.common.AppServerConfig;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;

import java.util.List;

public class AppInitApi {
   
   /**
    * 初始化App配置信息
    * @param dataResultCallback
    */
   public static void getInitConfig(DataResultCallback<AppServerConfig> dataResultCallback){
      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/index/init");
      getRequestBuilderActivity.request(dataResultCallback);
   }
   
   /**
    * 获取用户头像、昵称等基本信息
    * @param userIds
    * @param dataResultCallback
    */
   public static void getUserAbstracts(List<String> userIds,
                                       DataResultCallback<List<SimpleUserInfo>> dataResultCallback) {
      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/user/abstract/list");
      // The id list is flattened into one comma-separated query value; for example, ["a","b"]
      // becomes "a,b". What a null or empty list turns into is up to ListUtils.join.
      getRequestBuilderActivity.addParam("userIds", ListUtils.join(userIds, ","));
      getRequestBuilderActivity.request(dataResultCallback);
   }
   
   public static void getAppVersion( DataResultCallback<UpdateBean> dataResultCallback) {
      // GET with no parameters; the result arrives as UpdateBean.
      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/platform/version");
      getRequestBuilderActivity.request(dataResultCallback);
   }
}
