package com.almefen.dating.enumeration.common;

/**
 * 获取验证码的type
 * 0 注册,1 重置密码,10 注册+登录,6 注销
 * 7 注销-原手机号验证，8 注销-更换手机号验证
 */
public enum ECaptchaType {
    /**
     * 注册（旧版本）
     */
    REGISTER_OLD_VERSION(0),
    /**
     * 重置密码
     */
    RESET_PASSWORD(1),
    /**
     * 注册+登录
     */
    REGISTER_AND_LOGIN(10),
    /**
     * 注销
     */
    ACCOUNT_CANCELLATION(6),
    /**
     * 注销-验证原手机后收到验证码
     */
    VERIFY_OLD_PHONE_NUMBER(7),
    /**
     * 注销-验证新手机后收到验证码
     */
    VERIFY_NEW_PHONE_NUMBER(8);
    /**
     * Codes are not in declaration order (10 comes before 6), so never derive a code from
     * ordinal().
     */
    private int code;

    ECaptchaType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
