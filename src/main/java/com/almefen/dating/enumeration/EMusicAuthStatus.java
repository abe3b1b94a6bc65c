/*
 * Music permission states with codes from getStatusCode: 1 while authorising, 2 once passed; no
 * constant carries 0.
 */
package com.almefen.dating.enumeration;

/**
 * 枚举，音乐权限
 */
public enum EMusicAuthStatus {

    /**
     * 认证中
     */
    AUTHING(1),

    /**
     * 认证通过
     */
    PASSED(2),
    ;

    private int statusCode;

    EMusicAuthStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
