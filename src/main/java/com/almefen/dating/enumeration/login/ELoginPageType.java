/*
 * Login screen states, from password or captcha login through forgotten password to the reset step
 * after the captcha passes.
 */
package com.almefen.dating.enumeration.login;

/**
 * 登录页面类型
 */
public enum ELoginPageType {
    LOGIN_BY_PWD,                       // 密码登录的页面
    LOGIN_BY_CAPTCHA,                   // 验证码登录的页面
    LOGIN_BY_CAPTCHA_CAN_NOT_BACK,      // 验证码登录且进入级联的验证码流程页面（不能后退）
    FORGOT_PWD,                         // 忘记密码的页面
    RESET_PWD;                          // 忘记密码且验证码已通过的页面
}
