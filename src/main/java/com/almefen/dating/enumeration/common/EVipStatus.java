/*
 * Holds the single VIP state, whose value 1 getValue returns.
 */
package com.almefen.dating.enumeration.common;

/**
 * 用户 VIP 包含的状态
 */
public enum EVipStatus {
    /**
     * 用户是 VIP
     */
    VIP(1);

    private final int value;

    EVipStatus(int status) {
        this.value = status;
    }

    public int getValue() {
        return value;
    }
}
