/*
 * Pairs a level section title with its list of option beans. setList stores the caller's list and
 * getList returns that same object, so changes through either side are shared.
 */
package com.ralnonor.base.bean;

import java.util.List;

public class CertifyDynamicOption {

    private String levelTitle;
    private List<CertifyOptionBean> list;

    public String getLevelTitle() {
        return levelTitle;
    }

    public List<CertifyOptionBean> getList() {
        return list;
    }

    public void setLevelTitle(String levelTitle) {
        this.levelTitle = levelTitle;
    }

    public void setList(List<CertifyOptionBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // List contents print through each option's own toString.
        return "CertifyDynamicOption{" +
                "levelTitle='" + levelTitle + '\'' +
                ", list=" + list +
                '}';
    }
}
