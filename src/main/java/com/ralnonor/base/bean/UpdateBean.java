package com.ralnonor.base.bean;

public class UpdateBean {

    public String version; // 版本号
    public String content; // 更新内容
    public String link; // 下载链接
    /**
     * isForceUpdate defaults to false, and version, content and link stay null until assigned.
     */
    public boolean isForceUpdate; // 是否强制更新
}
