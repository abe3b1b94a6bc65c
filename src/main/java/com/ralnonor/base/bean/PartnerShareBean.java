/*
 * Holds one link string, read only through its getter.
 */
package com.ralnonor.base.bean;

/**
 * Description: 合伙人分享信息, the link the partner's invite is shared with.
 */
public class PartnerShareBean {
    private String link;

    public String getLink() {
        return link;
    }
}
