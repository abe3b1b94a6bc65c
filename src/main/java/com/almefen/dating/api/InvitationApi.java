/*
 * Fetches the details of a wedding invitation by its wid, using a single GET under the chatroom
 * path. The result is delivered through the typed callback.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.InvitationDetailBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;

/**
 * 婚礼邀请函相关的接口
 */

public class InvitationApi {

    public static void getInvitationDetail(String wid, final DataResultCallback<InvitationDetailBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/chatroom/wedding/invitation");
        builder.addParam("wid", wid);
        builder.request(callback);
    }

}
