/*
 * Pairs the address of a list's data request with the list's title; both values are fixed by the
 * constructor.
 */
package com.almefen.dating.bean.medium;

/**
 * function: 设置界面的数据 bean，列表的接口地址与标题
 */
public class SettingUiDataBean {
    private String url;
    private String title;

    public SettingUiDataBean(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
