/*
 * Two dress calls: one switches the worn dress by its id, and the other pages through the user's
 * owned dresses filtered by category. Each builds one HttpHelper request and hands off the
 * callback.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.goods.GoodsItemBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;

import java.util.List;

public class DressApi {
    
    public static void changeDress(String dressId, DataResultCallback dataResultCallback) {
        MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/dress/change");
        // dressId is added with no null or empty check.
        postRequestBuilder.addParam("dressId", dressId);
        postRequestBuilder.request(dataResultCallback);
    }
    
    public static void getMyDresses(int page, int count, int category, DataResultCallback<List<GoodsItemBean>> dataResultCallback) {
        MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/dress/mine");
        // page, count and category are sent exactly as given, with no range checks. Whether paging
        // starts at 0 or 1 is left to the caller.
        getRequestBuilderActivity.addParam("page", page);
        getRequestBuilderActivity.addParam("count", count);
        getRequestBuilderActivity.addParam("category", category);
        getRequestBuilderActivity.request(dataResultCallback);
    }
    
}
