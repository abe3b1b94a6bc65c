/*
 * Static wrappers that turn dress-shop actions into HTTP requests. Each method opens a GET or POST
 * builder on a fixed path through HttpHelper, adds its arguments as named parameters, then calls
 * request with the caller's callback. Results come back only through that callback; the methods
 * return nothing.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.goods.GoodsItemBean;
import com.almefen.dating.bean.goods.GoodsPriceBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;

import java.util.List;

public class DressApi2 {

    /**
     * Posts a purchase of one SKU, with receiverId naming who gets the item. The callback is
     * raw-typed, so a callback of any result type can be passed.
     */
    public static void buyDress(String skuId, String receiverId, DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/dress/buy");
        builder.addParam("skuId", skuId);
        builder.addParam("receiverId", receiverId);
        builder.request(callback);
    }

    public static void getDressSkuList(String dressId, DataResultCallback<List<GoodsPriceBean>> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/dress/sku/list");
        builder.addParam("dressId", dressId);
        builder.request(callback);
    }

    /**
     * Page, count and category go out exactly as given, with no clamping of negative values.
     */
    public static void getDressList(int page, int count, int category, DataResultCallback<List<GoodsItemBean>> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/dress/list");
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.addParam("category", category);
        builder.request(callback);
    }

}
