/*
 * Carries one link string, exposed read-only through getLink.
 */
package com.ralnonor.base.bean;

/**
 * 推送附带的数据：link 为点击后打开的 uri
 */
public class PushBeen {
    private String link;

    public String getLink() {
        return link;
    }
}
