/*
 * Builds account-management HTTP requests through HttpHelper. Each static method creates a GET or
 * POST builder for one endpoint, adds its parameters, and passes the caller's DataResultCallback
 * to request, which delivers the result. The class keeps no state between calls, so the methods
 * can be called in any order. Any sequencing, such as reading the deactivation status before
 * acting on it, is left to the callers.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.PhoneNumberBean;
import com.almefen.dating.bean.account.AccountCancellationStatusBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;

public class AccountApi {

    /**
     * 验证手机号
     *
     * @param mobile
     * @param captcha
     * @param type
     * @param dataResultCallback
     */
    public static void verifyMobile(String mobile, String captcha, int type, DataResultCallback dataResultCallback) {
        MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/user/mobile/verify");
        postRequestBuilder.addParam("captcha", captcha);
        postRequestBuilder.addParam("type", type);
        // mobile is added only when it is non-null and non-empty, while captcha and type are
        // always added. A call without a number therefore still sends captcha and type.
        if(!NullCheckUtils.isNullOrEmpty(mobile)){
            postRequestBuilder.addParam("mobile", mobile);
        }
        postRequestBuilder.request(dataResultCallback);
    }

    public static void getBoundPhone(DataResultCallback<PhoneNumberBean> dataResultCallback) {
        // GET with no parameters; the callback receives the result typed as PhoneNumberBean.
        MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/user/mobile/get");
        getRequestBuilderActivity.request(dataResultCallback);
    }

    public static void changePassword(String oldPassword,
                                      String newPassword,
                                      DataResultCallback<Object> dataResultCallback){

        MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/user/password/modify");
        // Both passwords are added exactly as given. No emptiness or equality check is made here
        // before sending.
        postRequestBuilder.addParam("oldPassword", oldPassword);
        postRequestBuilder.addParam("newPassword", newPassword);
        postRequestBuilder.request(dataResultCallback);
    }

    /**
     * 申请注销
     */
    public static void applyDeactivation(String reason, String captcha, DataResultCallback dataResultCallback){
        MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/user/deactivate/apply");
        // reason and captcha are both added unconditionally, so a null or empty value is passed to
        // the builder as it is.
        postRequestBuilder.addParam("reason", reason);
        postRequestBuilder.addParam("captcha", captcha);
        postRequestBuilder.request(dataResultCallback);
    }

    public static void getDeactivationStatus(DataResultCallback<AccountCancellationStatusBean> dataResultCallback) {
        MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/user/deactivate/info");
        getRequestBuilderActivity.request(dataResultCallback);
    }


    /**
     * 注销操作
     * @param status 注销状态
     */
    public static void actionDeactivation(int status, DataResultCallback dataResultCallback){
        MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/user/deactivate/action");
        // status goes out as the raw int; no set of allowed values is checked here.
        postRequestBuilder.addParam("status", status);
        postRequestBuilder.request(dataResultCallback);
    }

}
