/*
 * Read-only section data: value is kept as text, and details holds one string per explanation
 * line, or null if none was set.
 */
package com.almefen.dating.bean.financial;

import java.util.List;

/**
 * 钻石钱包中提现/礼物的一栏: 图标, 标题, 比例及其说明行
 */
public class DiamondPercentDetailBean {
    private String icon;
    private String title;
    private String value;
    private List<String> details;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public List<String> getDetails() {
        return details;
    }
}
