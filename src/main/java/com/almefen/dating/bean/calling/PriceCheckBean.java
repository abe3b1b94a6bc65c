/*
 * Read-only: only the price tip is kept from the check.
 */
package com.almefen.dating.bean.calling;

/**
 * 通话前价格检查返回
 */
public class PriceCheckBean {
    private String tips;// 价格提示

    public String getTips() {
        return tips;
    }
}
