/*
 * Password recovery kinds, separating a forgotten password from a visitor's recovery.
 */
package com.almefen.dating.enumeration.login;

/**
 * 找回密码类型
 */
public enum EFindPwdType {
    FORGOT_PWD,             // 忘记密码
    FIND_PWD                // 游客找回密码
}
