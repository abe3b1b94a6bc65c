/*
 * Two GET requests for partner data: the configuration and the list of invited users. Both add the
 * current user's id from UserInfoManager at call time, so both assume a user is logged in.
 */
package com.almefen.dating.api;

import com.ralnonor.base.bean.InviteUserBean;
import com.ralnonor.base.bean.PartnerBean;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.List;

/**
 * 合伙人相关的接口
 */

public class PartnerApi {

    /**
     * 获取配置信息
     */
    public static void getPartnerConfig(final DataResultCallback<PartnerBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/partner/config");
        builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        builder.request(callback);
    }

    /**
     * 获取邀请的用户列表
     */
    public static void getInvitedUserList(int page, int count, final DataResultCallback<List<InviteUserBean>> callback) {
        // Page and count are sent as given. The list always belongs to the current user and never
        // to a user passed in.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/partner/invited/list");
        builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.request(callback);
    }

}
