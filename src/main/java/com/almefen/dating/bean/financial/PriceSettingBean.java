/*
 * Read-only; fee is kept as text, so any formatting is left to whatever supplies it.
 */
package com.almefen.dating.bean.financial;

/**
 * 钻石钱包中的通话价格设置: 图标, 标题, 价格及设置地址
 */
public class PriceSettingBean {
    private String icon;
    private String title;
    private String fee;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getFee() {
        return fee;
    }

    public String getUrl() {
        return url;
    }
}
