/*
 * Describes one entry on the discover page: text, picture, link and request strings, an optional
 * list of user strings, a tag, and two integer codes. Those codes are stored as raw ints and read
 * back as EDiscoverItemStyle and EDiscoverRankType by matching ordinals, with a fixed fallback
 * when nothing matches. isRank derives rank display from users alone, independent of rankType.
 */
package com.almefen.dating.bean.home;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.EDiscoverItemStyle;
import com.almefen.dating.enumeration.EDiscoverRankType;

import java.util.List;

/**
 * @Describe 发现页首页的子项
 */
public class DiscoverItemBean {
    private String title;
    private String desc;
    private String pic;
    private String url;
    private String request;
    /**
     * Stored as the ordinal of an EDiscoverItemStyle constant, so reordering that enum's constants
     * changes which style an existing value maps to.
     */
    private int style;
    private List<String> users;
    private int rankType;
    private String tag;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public String getRequest() {
        return request;
    }

    /**
     * Scans the constants for one whose ordinal equals style. For example, 1 gives the second
     * constant, while -1 or any value past the last ordinal falls back to STYLE_HALF_SCREEN_WIDTH.
     */
    public EDiscoverItemStyle getStyle() {
        for (EDiscoverItemStyle iStyle : EDiscoverItemStyle.values()) {
            if (iStyle.ordinal()==style){
                return iStyle;
            }
        }
        return EDiscoverItemStyle.STYLE_HALF_SCREEN_WIDTH;
    }

    public List<String> getUsers() {
        return users;
    }

    public EDiscoverRankType getRankType() {
        for (EDiscoverRankType type : EDiscoverRankType.values()) {
            if (rankType == type.ordinal()) return type;
        }
        return EDiscoverRankType.COMMON_RANK;
    }

    public String getTag() {
        return tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    /**
     * Stores only the ordinal, which getRankType maps back to the same constant. Codes that match
     * no constant read back as COMMON_RANK, and passing null throws NullPointerException from
     * ordinal().
     */
    public void setRankType(EDiscoverRankType rankType) {
        this.rankType = rankType.ordinal();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * True when NullCheckUtils.isNullOrEmpty is false for users; rankType plays no part.
     */
    public boolean isRank() {
        return !NullCheckUtils.isNullOrEmpty(users);
    }

    @Override
    public String toString() {
        return "\nDiscoverItemBean{" +
                "\ntitle='" + title + '\'' +
                ", \ndesc='" + desc + '\'' +
                ", \npic='" + pic + '\'' +
                ", \nurl='" + url + '\'' +
                ", \nrequest='" + request + '\'' +
                ", \nstyle=" + style +
                ", \nusers=" + users +
                ", \nrankType=" + rankType +
                ", \ntag='" + tag + '\'' +
                '}';
    }
}
