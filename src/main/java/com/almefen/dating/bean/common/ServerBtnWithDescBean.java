/*
 * Carries the data for one prompt, the texts and links that the class comment names, plus an
 * expire value. Every field is a plain value with a getter and setter and no checks, and toString
 * lists them one per line for logs.
 */
package com.almefen.dating.bean.common;

/**
 * 一个图标，一句文字，一个按钮及其跳转地址
 */
public class ServerBtnWithDescBean {
    private String desc;//描述
    private String button;//按钮文案
    private String jumpUrl;//跳转地址
    private String icon;//图标链接
    /**
     * Stored as given; its unit is not fixed here, and no method compares it with the current
     * time.
     */
    private long expire;

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    @Override
    public String toString() {
        return "\nServerBtnWithDescBean{" +
                "\ndesc='" + desc + '\'' +
                ", \nbutton='" + button + '\'' +
                ", \njumpUrl='" + jumpUrl + '\'' +
                ", \nicon='" + icon + '\'' +
                ", \nexpire=" + expire +
                '}';
    }
}
