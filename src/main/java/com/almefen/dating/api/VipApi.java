/*
 * Posts a VIP switch change and reads VIP detail, and both methods pass the callback straight to
 * the request builder.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.vip.VipDetailBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyPostRequestBuilder;

public class VipApi {

    public static void switchVip(String switchName, int isOpenOfInt, DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/uvip/switch");
        builder.addParam("switchName", switchName);
        // The on/off state is an int sent as switchON, not a boolean; switchName picks which
        // switch.
        builder.addParam("switchON", isOpenOfInt);
        builder.request(callback);
    }

    /**
     * 获取vip的基本信息
     */
    public static void getVipDetail(DataResultCallback<VipDetailBean> callback) {
        HttpHelper.newGetRequest("/api/uvip/detail").request(callback);
    }
}
