/*
 * Wraps the identity-verification requests. A GET sends a name and ID number to get verification
 * config, two GETs read the result and the tip text, and a POST finishes a verification by order
 * number.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.verify.VerifyConfigBean;
import com.almefen.dating.bean.verify.VerifyResultBean;
import com.almefen.dating.bean.verify.VerifyTipsBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;

public class VerifyApi {
    public static void getVerifyConfig(String userName, String idCard, DataResultCallback<VerifyConfigBean> callback) {
        // Both values go out as GET query parameters named name and idNo.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/verify/config");
        builder.addParam("name", userName);
        builder.addParam("idNo", idCard);
        builder.request(callback);
    }

    public static void getVerifyResult(DataResultCallback<VerifyResultBean> callback) {
        HttpHelper.newGetRequest("/api/verify/result").request(callback);
    }

    /**
     * 获取文案
     */
    public static void getVerifyTips(DataResultCallback<VerifyTipsBean> callback) {
        HttpHelper.newGetRequest("/api/verify/tips").request(callback);
    }

    /**
     * 检查认证结果
     *
     * @param orderNo  订单号
     * @param callback 回调
     */
    public static void finishVerify(String orderNo, DataResultCallback<VerifyResultBean> callback) {
        // Posts orderNo and delivers the same VerifyResultBean type as getVerifyResult, which
        // sends no parameters.
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/verify/finish");
        builder.addParam("orderNo", orderNo);
        builder.request(callback);
    }
}
