/*
 * Holds one tips string for the verification page.
 */
package com.almefen.dating.bean.verify;

/**
 * 实名认证页的提示文案
 */
public class VerifyTipsBean {
    private String tips;

    public String getTips() {
        return tips;
    }
}
