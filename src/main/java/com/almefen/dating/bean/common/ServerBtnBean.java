/*
 * A mutable pair of button text and target address; both are null until set and can be replaced
 * through the setters.
 */
package com.almefen.dating.bean.common;

/**
 * 服务端下发的按钮: 文案及其跳转地址
 */
public class ServerBtnBean {
    private String title;//按钮文案
    private String url;//跳转地址

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
