/*
 * Holds a URL and an optional name; getUrl returns the URL with the name appended as a name query
 * parameter.
 */
package com.almefen.dating.bean;

import com.almefen.dating.base.util.NullCheckUtils;

public class RequestUrlBean {
    private String name;
    protected String url;

    public String getName() {
        return name;
    }

    /**
     * An empty url gives "", and an empty name gives url unchanged. Otherwise the name is joined
     * with "&" if url already contains "?", and with "?" if not: "a/b" with name x gives
     * "a/b?name=x", and "a/b?c=1" gives "a/b?c=1&name=x". The name is appended as is, without
     * encoding.
     */
    public String getUrl() {
        if (NullCheckUtils.isNullOrEmpty(url)) {
            return "";
        } else if (NullCheckUtils.isNullOrEmpty(name)) {
            return url;
        } else {
            if (url.contains("?")) {
                return url + "&name=" + name;
            } else {
                return url + "?name=" + name;
            }
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "\nRequestUrlBean{" +
                "\nurl='" + url + '\'' +
                ", \nname='" + name + '\'' +
                '}';
    }
}
