/*
 * Wraps the guardian endpoints. Three GETs read the guardian list, a user's guardian home data and
 * the rule text, and one POST hides a guardian. Each method fills a request builder and passes the
 * callback straight to it, so results arrive through the callback rather than as a return value.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.guardian.GuardianMsgBean;
import com.almefen.dating.bean.guardian.GuardianRuleBean;
import com.almefen.dating.bean.guardian.GuardianUserBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;

public class GuardianApi {

    /**
     * 获取守护列表
     *
     * @param type     类型
     * @param pageId   分页id
     * @param callback 回调
     */
    public static void getGuardianList(int type, String pageId, DataResultCallback<BasePageBean<GuardianUserBean>> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/guardian/list");
        builder.addParam("type", type);
        // pageId is sent as given, with no empty check, unlike the optional parameters in the gift
        // and home requests.
        builder.addParam("pageId", pageId);
        builder.request(callback);
    }

    /**
     * 获取守护首页
     *
     * @param userId   用户id
     * @param callback 回调
     */
    public static void getGuardianIndex(String userId, DataResultCallback<GuardianMsgBean> callback) {
        // userId is always added, even when null.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/guardian/index");
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    /**
     * 守护活动规则
     *
     * @param callback 回调
     */
    public static void getGuardianRules(DataResultCallback<GuardianRuleBean> callback) {
        HttpHelper.newGetRequest("/api/guardian/rules").request(callback);
    }

    /**
     * 隐藏守护
     *
     * @param type     隐蔽类型
     * @param userId   用户id
     * @param callback 回调
     */
    public static void hideGuardian(int type, String userId, DataResultCallback callback) {
        // This is the only POST in this class, and both type and userId are always sent.
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/guardian/hide");
        builder.addParam("type", type);
        builder.addParam("userId", userId);
        builder.request(callback);
    }
}
