package com.almefen.dating.enumeration.common;

import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.UserInfoManager;

/**
 * app 相关 url
 */
public enum EAppUrl {

    /**
     * 隐私政策
     */
    URL_PRIVACY_POLICY("https://pages.example/user_privacy.html?ts=" + ServerTimeSync.getServerTime()),
    /**
     * 用户协议
     */
    URL_USER_CONTRACT("https://pages.example/user_agreement.html"),
    /**
     * 什么是一键登录
     */
    URL_WHAT_IS_ONE_CLICK_LOGIN("http://help.service.example/help_quick_login.html"),
    /**
     * 实名认证协议
     */
    URL_CERTIFY_AGREEMENT("http://help.service.example/certify_agreement.html"),
    /**
     * 举报须知
     */
    URL_REPORT_NOTICE("https://pages.example/report_rules.html"),

    /**
     * 我承诺
     */
    URL_USER_PROMISE("http://static.service.example/promise.html"),

    /**
     * 推荐计划
     */
    URL_PARTNER_PLAN("https://mobile.partner.example/earn?uid="),

    /**
     * 充值说明
     */
    URL_CHARGE_AGREEMENT("https://pages.example/charge_agreement.html");

    /**
     * Set once at class initialization. The privacy-policy timestamp is captured then, so a later
     * time sync does not change that URL. The partner-plan uid is appended when the URL is read.
     */
    private final String url;

    EAppUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        if (this == URL_PARTNER_PLAN) {
            return url + UserInfoManager.getInstance().getUserId();
        }
        return url;
    }
}
