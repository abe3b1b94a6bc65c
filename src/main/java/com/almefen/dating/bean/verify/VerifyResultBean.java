/*
 * Holds the verified name and ID number, read-only once filled.
 */
package com.almefen.dating.bean.verify;

/**
 * 实名认证结果：认证的姓名与证件号
 */
public class VerifyResultBean {
    private String name;
    private String idNo;

    public String getName() {
        return name;
    }

    public String getIdNo() {
        return idNo;
    }
}
