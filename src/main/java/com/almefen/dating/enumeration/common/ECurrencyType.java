package com.almefen.dating.enumeration.common;

/**
 * 货币类型
 */
public enum ECurrencyType {
    /**
     * 金币
     */
    GOLD_COIN,
    /**
     * 钻石
     */
    DIAMOND;
}
