/*
 * Groups HomeSubTagBean entries under a title, in the form the tags list of HomeDataBean carries
 * them, with its own first-one flag.
 */
package com.almefen.dating.bean.home;

import java.util.List;

public class HomeTagBean {
    private String title;
    private List<HomeSubTagBean> sub;
    /**
     * Independent of the flags on its sub-tags; setting one does not change the others, so each
     * level must be marked on its own.
     */
    private boolean isFirstOne;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HomeSubTagBean> getSub() {
        return sub;
    }

    public void setSub(List<HomeSubTagBean> sub) {
        this.sub = sub;
    }

    public boolean isFirstOne() {
        return isFirstOne;
    }

    public void setFirstOne(boolean firstOne) {
        isFirstOne = firstOne;
    }

    @Override
    public String toString() {
        return "\nHomeTagBean{" +
                "\ntitle='" + title + '\'' +
                ", \nsub=" + sub +
                ", \nisFirstOne=" + isFirstOne +
                '}';
    }
}
