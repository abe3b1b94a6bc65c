/*
 * Holds an image source string and its description. Unlike CertifyAvatarBean it has only the
 * default constructor, so both fields start null.
 */
package com.ralnonor.base.bean;

public class CertifyImageBean {

    private String src;
    private String desc;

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
        return "CertifyImageBean{" +
                "src='" + src + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
