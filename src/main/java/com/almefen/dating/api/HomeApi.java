/*
 * Builds the GET requests behind the home feed, its filter groups, the discover page and search.
 * Optional string arguments are dropped when null or empty, while paging numbers are always sent.
 * Results go straight to the caller's callback.
 */
package com.almefen.dating.api;


import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.home.DiscoverDataBean;
import com.almefen.dating.bean.home.FilterGroupBean;
import com.almefen.dating.bean.home.HomeDataBean;
import com.almefen.dating.bean.search.SearchResultBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;

import java.util.List;

public class HomeApi {


    /**
     * 获取首页信息
     *
     * @param order    排序，为空时不传
     * @param tag      筛选条件，为空时不传
     * @param pageId   页码
     * @param count    每页条数
     * @param callback 回调
     */
    public static void getHomeData(String order, String tag, int pageId, int count, DataResultCallback<HomeDataBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/index/index");
        // The order argument travels under the query key "key", and tag under "filter". Either is
        // omitted when null or empty, so with both empty only page and count are sent.
        if (!NullCheckUtils.isNullOrEmpty(order)) {
            builder.addParam("key", order);
        }
        if (!NullCheckUtils.isNullOrEmpty(tag)) {
            builder.addParam("filter", tag);
        }
        // pageId is a page number here, sent as "page".
        builder.addParam("page", pageId);
        builder.addParam("count", count);
        builder.request(callback);
    }


    /**
     * 获取筛选条件
     *
     * @param tagId    筛选key，为空时不传
     * @param callback 回调
     */
    public static void getFilterGroups(String tagId, DataResultCallback<List<FilterGroupBean>> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/index/uni/filter");
        // tagId is also sent under "key", and only when it is non-empty.
        if (!NullCheckUtils.isNullOrEmpty(tagId)) {
            builder.addParam("key", tagId);
        }
        builder.request(callback);
    }


    /**
     * 探索页
     */
    public static void getDiscover(int page, int count, DataResultCallback<DiscoverDataBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/discover/index");
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.request(callback);
    }

    /**
     * 搜索结果
     *
     * @param page     页码
     * @param pageSize 每页条数
     * @param word     搜索的字符串词
     * @param callback 回调
     */
    public static void searchList(int page, int pageSize, String word, DataResultCallback<SearchResultBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/search/list");
        builder.addParam("page", page);
        // pageSize is sent under "count" to match the other paging calls.
        builder.addParam("count", pageSize);
        // The search word is sent even when null or empty, since there is no emptiness check here.
        builder.addParam("key", word);
        builder.request(callback);
    }

}
