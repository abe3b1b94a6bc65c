/*
 * Describes one titled group on the discover page, with its sub-items and a style code resolved to
 * an EDiscoverGroupType.
 */
package com.almefen.dating.bean.home;

import com.almefen.dating.enumeration.EDiscoverGroupType;

import java.util.List;

/**
 * @Describe 首页发现页面子类型
 */
public class DiscoverListBean {
    private String title;
    private int style;
    /**
     * Items under this group; each one resolves its own style separately from the group's.
     */
    private List<DiscoverItemBean> sub;

    public String getTitle() {
        return title;
    }

    /**
     * Matches style against each constant's getTypeCode(), not its ordinal as DiscoverItemBean
     * does. A code that no constant carries yields BIG_QUICK_ENTER_ROOM.
     */
    public EDiscoverGroupType getStyle() {
        for (EDiscoverGroupType type : EDiscoverGroupType.values()) {
            if (type.getTypeCode() == style) return type;
        }
        return EDiscoverGroupType.BIG_QUICK_ENTER_ROOM;
    }

    public List<DiscoverItemBean> getSub() {
        return sub;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSub(List<DiscoverItemBean> sub) {
        this.sub = sub;
    }

    @Override
    public String toString() {
        return "\nDiscoverListBean{" +
                "\ntitle='" + title + '\'' +
                ", \nstyle=" + style +
                ", \nsub=" + sub +
                '}';
    }
}
