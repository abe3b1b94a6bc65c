/*
 * Server error codes for login problems: 10059 for an invalid login and 10060 for an illegal login
 * status.
 */
package com.almefen.dating.enumeration;

/**
 * server错误码
 */
public enum EServerErrorCode {

    LOGIN_IS_INVALID(10059),

    LOGIN_STATUS_ILLEGAL(10060),

    ;

    private int code;

    private EServerErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
