/*
 * Maps each web-page option to its double-underscore URL key, which getValue returns; for example,
 * NAVIGATION gives "__nav".
 */
package com.almefen.dating.enumeration.web;

public enum  EWebUrlParam {
    //样式
    STYLE("__style"),
    //自定义导航栏
    NAVIGATION("__nav"),
    //尺寸
    SIZE("__size"),
    //关闭按钮
    CLOSE("__close");

    private String value;

    EWebUrlParam(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
