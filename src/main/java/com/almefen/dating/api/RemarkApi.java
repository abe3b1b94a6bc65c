/*
 * Reads and writes the note name the current session gives another user. A GET fetches the remark
 * and a POST sets it, each keyed by remarkUserId.
 */
package com.almefen.dating.api;

import com.ralnonor.base.bean.RemarkBean;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;

/**
 * Desc: 备注相关接口
 */

public class RemarkApi {

    /**
     * 获取备注
     *
     * @param remarkUserId 被备注的用户的ID
     * @param callback 回调
     */
    public static void getRemark(String remarkUserId, DataResultCallback<RemarkBean> callback) {
        // remarkUserId is the only parameter; the caller's own id is not added here.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/user/remark/get");
        builder.addParam("remarkUserId", remarkUserId);
        builder.request(callback);
    }

    /**
     * 设置备注
     *
     * @param remarkUserId 被备注的用户的ID
     * @param remarkName 备注
     * @param callback 回调
     */
    public static void setRemark(String remarkUserId, String remarkName, DataResultCallback<Object> callback) {
        // A null name is turned into an empty string, so remarkName is always sent as a string and
        // never depends on how the builder treats null.
        remarkName = remarkName == null ? "" : remarkName;
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/user/remark/set");
        builder.addParam("remarkUserId", remarkUserId);
        builder.addParam("remarkName", remarkName);
        builder.request(callback);
    }

}
