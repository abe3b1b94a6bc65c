/*
 * Holds one selectable sub-tag under a HomeTagBean, with a title, a key, and a flag marking the
 * first one.
 */
package com.almefen.dating.bean.home;

import com.almefen.dating.base.base.list.BaseSelectViewHolderBean;

public class HomeSubTagBean extends BaseSelectViewHolderBean {
    private String title;
    private String key;

    /**
     * Set only through setFirstOne, since nothing here derives it from list position. Whoever
     * builds the list must mark the first entry, and toString appends the base class output after
     * it.
     */
    private boolean isFirstOne;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isFirstOne() {
        return isFirstOne;
    }

    public void setFirstOne(boolean firstOne) {
        isFirstOne = firstOne;
    }

    @Override
    public String toString() {
        return "\nHomeSubTagBean{" +
                "\ntitle='" + title + '\'' +
                ", \nkey='" + key + '\'' +
                ", \nisFirstOne=" + isFirstOne +
                "} \n"+super.toString();
    }
}
