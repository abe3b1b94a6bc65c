/*
 * Read-only holder for the sign value; nothing in this class sets it.
 */
package com.almefen.dating.bean;

/**
 * 一键登录SDK的密钥
 */
public class OneClickLoginSecretBean {
    private String sign;

    public String getSign() {
        return sign;
    }
}
