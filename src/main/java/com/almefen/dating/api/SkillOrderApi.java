/*
 * Two POSTs about a skill order: one requests a refund, and the other files a complaint with a
 * type, a description and optional evidence. Each builds one request through HttpHelper and passes
 * the callback to request.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyPostRequestBuilder;

public class SkillOrderApi {
    
    /** 订单--申请退款*/
    public static void refundSkillOrder(String orderId, DataResultCallback<Object> dataResultCallback){
        MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/skill/order/refund");
        postRequestBuilder.addParam("orderId", orderId);
        postRequestBuilder.request(dataResultCallback);
    }
    /** 订单--投诉 */
    public static void reportSkillOrder(String orderId, int type, String evidences, String desc, DataResultCallback<Object> dataResultCallback){
        MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/skill/order/report");
        postRequestBuilder.addParam("orderId", orderId);
        postRequestBuilder.addParam("type", type);
        // desc is always added, even when null or empty.
        postRequestBuilder.addParam("desc", desc);
        // evidences is a single String and is added only when it is non-empty.
        if(!NullCheckUtils.isNullOrEmpty(evidences)){
            postRequestBuilder.addParam("evidences", evidences);
        }
        postRequestBuilder.request(dataResultCallback);
    }
}
