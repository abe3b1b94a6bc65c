/*
 * Sends user reports. getReportTypes fetches the list of report types. commitReport posts one
 * report with its description, type, category and target, and attaches picture data only when some
 * is given.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.ReportTypeBean;
import com.almefen.dating.enumeration.EReportCategory;
import com.almefen.dating.http.MyPostRequestBuilder;

import java.util.List;

import static com.almefen.dating.http.HttpHelper.newGetRequest;
import static com.almefen.dating.http.HttpHelper.newPostRequest;

public class ReportService {


    public static void getReportTypes(DataResultCallback<List<ReportTypeBean>> callback) {
        newGetRequest("/api/report/type").request(callback);
    }

    public static void commitReport(String pics, String desc, short type, EReportCategory category, String targetId, DataResultCallback<Object> callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/report/commit");
        builder.addParam("desc", desc);
        builder.addParam("type", type);
        // The category is sent as its getValue() code rather than its ordinal. category must be
        // non-null, or this line throws NullPointerException before any request is made.
        builder.addParam("category", category.getValue());
        builder.addParam("targetId", targetId);
        // An empty string is treated like null, so pics = "" leaves the field out of the request
        // instead of sending a blank value.
        if (pics != null && !pics.isEmpty()) {
            builder.addParam("pics", pics);
        }
        builder.request(callback);
    }

}
