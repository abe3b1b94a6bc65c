/*
 * User account requests. Every login variant first asks RegisterRiskHelper for a session token,
 * then posts its credentials to the same login/v2 path. On success the token is sent as
 * deviceToken; on failure the same request goes out without it, so a login attempt is always made
 * either way. The remaining methods are single requests for captchas, passwords, basic profile
 * data and the one-click login secret.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.OneClickLoginSecretBean;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;
import com.almefen.dating.util.helper.RegisterRiskHelper;

/**
 * 用户接口
 */
public class UserApi2 {

    /**
     * Logs in with a signature.
     */
    public static void loginWithSignature(final String signature, final DataResultCallback<LoginUserBean> callback) {
        RegisterRiskHelper.fetchSessionToken(new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The string returned by fetchSessionToken is sent as the deviceToken parameter.
                String deviceToken = data;
                MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/user/login/v2");
                builder.addParam("signature", signature);
                builder.addParam("deviceToken", deviceToken);
                builder.request(callback);
            }

            @Override
            public void onFailed(String errorMsg) {
                // The failure message is discarded. The login still runs, just without a
                // deviceToken.
                MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/user/login/v2");
                builder.addParam("signature", signature);
                builder.request(callback);
            }
        });
    }

    /**
     * Mobile-and-password login; both values are sent in either branch.
     */
    public static void loginWithPassword(final String mobile, final String password, final DataResultCallback<LoginUserBean> callback) {
        RegisterRiskHelper.fetchSessionToken(new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                String deviceToken = data;
                MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/user/login/v2");
                builder.addParam("mobile", mobile);
                builder.addParam("password", password);
                builder.addParam("deviceToken", deviceToken);
                builder.request(callback);
            }

            @Override
            public void onFailed(String errorMsg) {
                // This branch is identical to the success branch except that deviceToken is
                // omitted.
                MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/user/login/v2");
                builder.addParam("mobile", mobile);
                builder.addParam("password", password);
                builder.request(callback);
            }
        });
    }

    /**
     * Logs in with an existing token, again trying to attach a deviceToken first.
     */
    public static void loginWithToken(final String token, final DataResultCallback<LoginUserBean> callback) {
        RegisterRiskHelper.fetchSessionToken(new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                String deviceToken = data;
                MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/user/login/v2");
                builder.addParam("token", token);
                builder.addParam("deviceToken", deviceToken);
                builder.request(callback);
            }

            @Override
            public void onFailed(String errorMsg) {
                // Falls back to a token-only login when no session token could be fetched.
                MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/user/login/v2");
                builder.addParam("token", token);
                builder.request(callback);
            }
        });
    }

    /**
     * 检验验证码有效性
     */
    public static void checkCaptcha(String mobile, String captcha, int type, final DataResultCallback callback) {
        // Checks a captcha without logging in. type is an int sent unchanged, like the type used
        // by sendCaptcha.
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/captcha/check");
        builder.addParam("mobile", mobile);
        builder.addParam("captcha", captcha);
        builder.addParam("type", type);
        builder.request(callback);
    }

    /**
     * 重置密码
     *
     * @param mobile 手机号
     * @param captcha 验证码
     * @param password 密码
     */
    public static void resetPassword(String mobile, String captcha, String password, final DataResultCallback<Object> callback) {
        // mobile, captcha and password go in a single POST, so no separate checkCaptcha call is
        // required here.
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/user/pwd/reset");
        builder.addParam("mobile", mobile);
        builder.addParam("captcha", captcha);
        builder.addParam("password", password);
        builder.request(callback);
    }

    /**
     * Captcha login; the mobile and captcha are sent in either branch.
     */
    public static void loginWithCaptcha(final String mobile, final String captcha, final DataResultCallback<LoginUserBean> callback) {
        RegisterRiskHelper.fetchSessionToken(new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                String deviceToken = data;
                MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/user/login/v2");
                builder.addParam("mobile", mobile);
                builder.addParam("captcha", captcha);
                builder.addParam("deviceToken", deviceToken);
                builder.request(callback);
            }

            @Override
            public void onFailed(String errorMsg) {
                MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/user/login/v2");
                builder.addParam("mobile", mobile);
                builder.addParam("captcha", captcha);
                builder.request(callback);
            }
        });
    }

    /**
     * 初始化密码
     *
     * @param password 密码
     */
    public static void initPassword(String password, final DataResultCallback<Object> callback) {
        // Only the password is sent; the account is not passed by this method.
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/user/pwd/init");
        builder.addParam("password", password);
        builder.request(callback);
    }

    /**
     * 修改性别与邀请码
     */
    public static void modifyBasicInfo(String userId, int sex, String inviteCode, final DataResultCallback<Object> callback) {
        // Targets the userId passed in rather than the one in UserInfoManager. inviteCode is added
        // even when it is null.
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/self/info-basic/modify");
        builder.addParam("userId", userId);
        builder.addParam("sex", sex);
        builder.addParam("inviteCode", inviteCode);
        builder.request(callback);
    }

    /**
     * 获取一键登录的秘钥
     */
    public static void getOneClickLoginSecret(final DataResultCallback<OneClickLoginSecretBean> callback) {
        // A GET with no parameters; the secret comes back as OneClickLoginSecretBean.
        HttpHelper.newGetRequest("/api/user/sign").request(callback);
    }

    /**
     * Requests that a captcha be sent for mobile, using a GET with the mobile and type.
     */
    public static void sendCaptcha(String mobile, int type, final DataResultCallback<Object> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/captcha");
        builder.addParam("mobile", mobile);
        builder.addParam("type", type);
        builder.request(callback);
    }
}
