/*
 * Read-only holder for the bound mobile number; nothing in this class sets it.
 */
package com.almefen.dating.bean;

/**
 * 已绑定的手机号 (/api/user/mobile/get)
 */
public class PhoneNumberBean {
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
