/*
 * Pairs each way of getting goods with its code: purchase 1, activity 2.
 */
package com.almefen.dating.enumeration.goods;

/**
 * 获取方式
 * 1 购买获取
 * 2 活动获取
 */
public enum EGoodsFetchWay {
    PURCHASE(1),
    ACTIVITY(2);
    private int code;

    EGoodsFetchWay(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
