/*
 * Describes one option in a level section: a title, a placeholder string and a list of
 * CertifyListBean entries. All three are set through setters that do no checks.
 */
package com.ralnonor.base.bean;

import java.util.List;

public class CertifyOptionBean {

    private String title;
    private String placeholder;
    /**
     * Kept by reference and null until set, which toString prints as null.
     */
    private List<CertifyListBean> levelList;

    public List<CertifyListBean> getLevelList() {
        return levelList;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getTitle() {
        return title;
    }

    public void setLevelList(List<CertifyListBean> levelList) {
        this.levelList = levelList;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "CertifyOptionBean{" +
                "title='" + title + '\'' +
                ", placeholder='" + placeholder + '\'' +
                ", levelList=" + levelList +
                '}';
    }
}
