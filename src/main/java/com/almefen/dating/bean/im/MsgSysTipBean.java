/*
 * Holds the display data of a system tip message.
 */
package com.almefen.dating.bean.im;

/**
 * System tip message: an icon, the tip text and a link.
 */
public class MsgSysTipBean {
    private final String icon;
    private final String content;
    private final String link;

    /**
     * Sets all three final fields in one step; there are no setters, so a tip never changes after
     * construction.
     */
    public MsgSysTipBean(String icon, String content, String link) {
        this.icon = icon;
        this.content = content;
        this.link = link;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }
}
