/*
 * Holds an avatar image source string and its description. Both are set at construction and can be
 * replaced through setters. toString prints both for logs.
 */
package com.ralnonor.base.bean;

public class CertifyAvatarBean {

    private String src;
    private String desc;

    public CertifyAvatarBean(String src, String desc) {
        this.src = src;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getSrc() {
        return src;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    @Override
    public String toString() {
        return "CertifyAvatarBean{" +
                "src='" + src + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
