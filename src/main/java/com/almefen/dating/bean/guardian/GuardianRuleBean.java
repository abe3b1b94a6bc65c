/*
 * Holds the guardian rule text, a title and a body, both read-only once filled.
 */
package com.almefen.dating.bean.guardian;

/**
 * 守护规则: the title and text shown in the guardian rule dialog.
 */
public class GuardianRuleBean {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
