/*
 * Captcha module page modes: plain captcha login or forgotten-password recovery.
 */
package com.almefen.dating.enumeration.login;

/**
 * 验证码模块页面类型
 */
public enum ECaptchaPageType {
    LOGIN_BY_CAPTCHA,   // 正常的手机号登录退出
    FORGOT_PWD          // 忘记密码
}
